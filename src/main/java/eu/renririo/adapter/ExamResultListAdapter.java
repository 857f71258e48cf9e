package eu.renririo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renreno.renririo.common.utility.Solver;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter lists the exam letters with their solution and the input of the user.
 */
public class ExamResultListAdapter extends ResultListAdapter {

    /**
     * The inputs of the user without whitespace, in the order of the listed letters.
     */
    @NonNull
    private final ArrayList<String> userInputs;

    /**
     * Creates a new exam result adapter for the given context.
     *
     * @param context The parent context
     */
    public ExamResultListAdapter(@NonNull final Context context) {
        super(context, R.layout.exam_result_item);
        userInputs = new ArrayList<>();
    }

    @Override
    @NonNull
    final View getItemView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The holder stays null if no inflater is available. A blank View is then returned, so the
        // list never receives null.
        ExamViewHolder holder = null;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(this.getContext());
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.exam_result_item, parent, false);
                holder = new ExamViewHolder();
                holder.letterView = convertView.findViewById(R.id.result_item_letter);
                holder.resultView = convertView.findViewById(R.id.result_item_solution);
                holder.inputView = convertView.findViewById(R.id.exam_result_user_input);
                convertView.setTag(holder);
            }
        } else {
            // Reused rows carry the holder that was set as their tag at creation.
            holder = (ExamViewHolder) convertView.getTag();
        }
        if (holder != null) {
            final Letter letter = this.getItem(position);
            if (letter != null) {
                // The solver text is the expected answer. It is compared with the input ignoring
                // case and whitespace, so "Abc" matches "a bc": green on a match, red otherwise.
                final SolverResult solverResult = this.solveLetter(letter);
                holder.letterView.setText(Solver.capitalize(letter.value));
                holder.resultView.setText(solverResult.text);
                // userInputs must hold an entry at every letter position. setEntries adds inputs
                // and letters in the same order.
                holder.inputView.setText(userInputs.get(position));
                if (holder.resultView.getText().toString().replaceAll("\\s+", "").equalsIgnoreCase(holder.inputView.getText().toString())) {
                    holder.inputView.setTextColor(Color.GREEN);
                } else {
                    holder.inputView.setTextColor(Color.RED);
                }
            }
        }
        if (convertView != null) {
            return convertView;
        } else {
            return new View(this.getContext());
        }
    }

    /**
     * Returns the inputs of the user in the order of the listed letters.
     *
     * @return The inputs of the user in the order of the listed letters.
     */
    @NonNull
    public final ArrayList<String> getUserInputs() {
        return this.userInputs;
    }

    /**
     * Replaces the listed letters by those of the given exam entries and records the inputs of
     * the user.
     *
     * @param exams          The exams to be listed.
     * @param sourceLanguage The language of the letter that is solved.
     */
    public final void setEntries(@Nullable final List<ScoreDatabaseEntry> exams, @Nullable final Language sourceLanguage) {
        // A null list gives no letters. A null input is recorded as empty, and all whitespace is
        // removed, so " a b\tc " becomes "abc" and spacing does not count in the comparison.
        final ArrayList<Letter> entries = new ArrayList<>();
        this.userInputs.clear();
        if (exams != null) {
            for (final ScoreDatabaseEntry entry : exams) {
                final String word;
                if (entry.getInput() != null) {
                    word = entry.getInput();
                } else {
                    word = "";
                }
                this.userInputs.add(word.replaceAll("\\s+", ""));
                entries.add(new Letter(entry.getLetter()));
            }
        }
        this.replaceItems(entries, sourceLanguage, null);
    }
}
