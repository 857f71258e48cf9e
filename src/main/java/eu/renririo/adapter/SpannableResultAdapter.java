/*
 * Renders one solved letter per list row with highlighted styling. getItemView inflates the
 * spannable row layout once per recycled view and caches its four child views in a
 * ResultViewHolder stored as the view's tag. It then does one of two things: for a space letter,
 * when the preference enables dividers, it shows only the dividing view; otherwise it passes the
 * letter through solveLetter and shows its styled text, helper-language label and speak button.
 * Rows that cannot be built still return a non-null view, as the @NonNull contract requires.
 */
package eu.renririo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Languages;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renreno.renririo.common.view.textview.TextStyle;

import java.util.Locale;

final class SpannableResultAdapter extends ResultListAdapter {

    SpannableResultAdapter(@NonNull Context context) {

        super(context, R.layout.layout_letter_item_spannable);
    }

    @NonNull
    @Override
    final View getItemView(final int position, @Nullable View convertView, @NonNull final ViewGroup parent) {

        // Stays null when no inflater is available, and the guard below then returns a placeholder
        // view.
        ResultViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.layout_letter_item_spannable, parent, false);

                holder = new ResultViewHolder();
                holder.spannableView = convertView.findViewById(R.id.results_textView_secondary);
                holder.labelView = convertView.findViewById(R.id.results_textView_helper);
                holder.speakButton = convertView.findViewById(R.id.results_button_speak);
                holder.dividingView = convertView.findViewById(R.id.results_dividing_view);
                convertView.setTag(holder);
            }
        } else {
            // Recycled rows were created by this method, so their tag is the holder set at
            // inflation.
            holder = (ResultViewHolder) convertView.getTag();
        }
        if (holder == null) {
            return convertView == null ? new View(getContext()) : convertView;
        }

        //Get letter on specific position
        Letter letter = getItem(position);

        //Check if letter and letter value exists
        if (letter == null || letter.value == null) {
            return convertView == null ? new View(getContext()) : convertView;
        }
        //Check if dividing line between words is activated and letter is dividing line
        if (getPreferences().isDividingLineEnabled() && " ".equals(letter.value)) {
            holder.spannableView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
            holder.speakButton.setVisibility(View.GONE);
            holder.dividingView.setVisibility(View.VISIBLE);
        } else {
            holder.spannableView.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.VISIBLE);
            holder.speakButton.setVisibility(View.VISIBLE);
            holder.dividingView.setVisibility(View.GONE);
            //Solving letter
            SolverResult solverResult = solveLetter(letter);
            //Split result output to words
            String[] words = solverResult.text.split(" ");
            //Create stylers for every word
            TextStyle[] stylers = new TextStyle[(words.length > 0) ? words.length : 1];

            //Format of output is LETTER -> WORDS in answer equals letters in word
            if (solverResult.hasMoreWordsAsAnswer && words.length == solverResult.textPart.length()) {
                //Transform text part to array of letters
                char[] letters = solverResult.textPart.toCharArray();

                for (int i = 0; i < letters.length; i++) {
                    stylers[i] = new TextStyle(((i == 0 ? "" : " ") + letters[i])
                            .toUpperCase(Locale.getDefault()));
                }

            } else {
                stylers[0] = new TextStyle(solverResult.textPart);
            }
            //Check if text part contains '(' and ')' symbols
            String resultText = (solverResult.textPart.contains("(") && solverResult.textPart.contains(")"))
                    ? solverResult.textPart + solverResult.text : solverResult.text;

            //Set result to layout
            holder.spannableView.setHighlightedText(resultText, stylers);
            //Label with helper language
            holder.labelView.setText(solverResult.helperLanguage);
            //Assign action to speaking button
            if (getSourceLanguage() != null && !getSourceLanguage().locale.equals(Languages.GREEK_LOCALE)) {
                holder.speakButton.setImageResource(R.drawable.ic_duplicate);
                holder.speakButton.setOnClickListener(new SpeakClickListener(this, getSourceLanguage(), solverResult
                        .text));
            } else {
                holder.speakButton.setImageResource(R.drawable.ic_volume_up);
                holder.speakButton.setOnClickListener(null);
            }
        }
        return convertView == null ? new View(getContext()) : convertView;
    }
}
