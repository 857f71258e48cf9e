/*
 * Shows the outcome of an examination. On each resume, the container's entries and language go
 * into a list adapter, and the adapter's user inputs are then sorted into empty, correct and
 * wrong. The three counts are shown as percentages of all inputs. onResume relies on onViewCreated
 * having set up the adapter and the views.
 */
package eu.renririo.fragment.examination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renririo.adapter.ExamResultListAdapter;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.listener.ExamContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.utility.TextUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This fragment shows the result of the examination done.
 */

@SuppressWarnings("ConstantConditions")
public class ResultFragment extends BaseFragment {

    /**
     * fragment components
     */

    @Nullable
    private ExamResultListAdapter adapter;

    @Nullable
    private TextView correctText;

    @Nullable
    private TextView emptyText;

    @Nullable
    private TextView wrongText;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context, no adapter or views are set up, and onResume then skips both the list
        // and the counts.
        if (getContext() == null) {
            return;
        }

        adapter = new ExamResultListAdapter(getContext());

        ((ListView) view.findViewById(R.id.ResultListViewLetters)).setAdapter(adapter);

        correctText = view.findViewById(R.id.ResultTextViewCorrectCount);
        emptyText = view.findViewById(R.id.ResultTextViewEmptyCount);
        wrongText = view.findViewById(R.id.ResultTextViewWrongCount);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // load stored entries into adapter
        if (adapter != null && getContainer() != null && ((ExamContainer) getContainer()).getWords() != null) {
            // The entries are read from the container on every resume, so the list reflects what
            // the container holds at that moment.
            List<ScoreDatabaseEntry> words = ((ExamContainer) getContainer()).getWords();
            Language language = ((ExamContainer) getContainer()).getLanguage();
            adapter.setEntries(words, language);
        }

        if (correctText == null || emptyText == null || wrongText == null) {
            return;
        }

        // update progress information
        double correctCounter = 0;
        double emptyCounter = 0;
        double wrongCounter = 0;


        // check number of correct, empty and incorrect inputs
        List<String> userInputs = adapter != null ? adapter.getUserInputs() : new ArrayList<>();

        // Inputs and adapter items are paired by index, so input i is judged against item i.
        for (int i = 0; i < userInputs.size(); i++) {
            String letterInput = userInputs.get(i);

            if (TextUtil.isEmpty(letterInput)) {
                emptyCounter++;
            } else {
                // A null item counts toward the total but toward none of the three counters, so
                // the percentages may then add up to less than 100.
                Letter letter = adapter.getItem(i);
                // Only the solved text has its whitespace removed; the input is compared exactly
                // as entered.
                if (letter != null) {
                    // Matching ignores case and whitespace, so "A" and "a" both count as correct.
                    if (adapter.solveLetter(letter).text.replaceAll("\\s+", "").equalsIgnoreCase(letterInput)) {
                        correctCounter++;
                    } else {
                        wrongCounter++;
                    }
                }
            }
        }

        // format the percentages in the user's locale
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
        // "#.##" keeps at most two decimals and drops trailing zeros. With 3 inputs and 2 correct,
        // 200/3 = 66.666… prints as 66.67, and 7 correct of 10 prints as 70. The locale's symbols
        // set the decimal separator.
        NumberFormat format = new DecimalFormat("#.##", decimalFormatSymbols);
        double total = userInputs.size();

        // The %% adds a literal percent sign, giving for example 66.67% or, with a comma
        // separator, 66,67%.
        correctText.setText(String.format(Locale.getDefault(), "%s%%", format.format(correctCounter * 100.0 / total)));
        emptyText.setText(String.format(Locale.getDefault(), "%s%%", format.format(emptyCounter * 100.0 / total)));
        wrongText.setText(String.format(Locale.getDefault(), "%s%%", format.format(wrongCounter * 100.0 / total)));
    }

}
