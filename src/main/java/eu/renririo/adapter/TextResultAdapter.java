/*
 * Renders one solved letter per list row as plain text in two text views. getItemView inflates the
 * text row layout once per recycled view and keeps its five child views in a TextResultViewHolder
 * set as the view's tag. For a space letter, when dividers are enabled in preferences, only the
 * dividing view is shown. Otherwise the letter goes through solveLetter: its text part is broken
 * into three-letter lines for the primary view, and the answer, helper-language label and speak
 * button fill the rest. A non-null view is returned even when the row cannot be built.
 */
package eu.renririo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Languages;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renreno.renririo.common.utility.TextUtil;

final class TextResultAdapter extends ResultListAdapter {

    TextResultAdapter(@NonNull Context context) {

        super(context, R.layout.layout_letter_item_text);
    }

    @NonNull
    @Override
    final View getItemView(final int position, @Nullable View convertView, @NonNull final ViewGroup parent) {

        // Stays null when no inflater is available, and the guard below then returns a placeholder
        // view.
        TextResultViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.layout_letter_item_text, parent, false);

                holder = new TextResultViewHolder();

                holder.primaryText = convertView.findViewById(R.id.results_textView_primary);
                holder.secondaryText = convertView.findViewById(R.id.results_textView_secondary);
                holder.languageLabel = convertView.findViewById(R.id.results_textView_helper);
                holder.actionButton = convertView.findViewById(R.id.results_button_speak);
                holder.dividingView = convertView.findViewById(R.id.results_dividing_view);

                convertView.setTag(holder);
            }

        } else {

            // Recycled rows were inflated here, so the tag is the holder created then.
            holder = (TextResultViewHolder) convertView.getTag();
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
            holder.primaryText.setVisibility(View.GONE);
            holder.secondaryText.setVisibility(View.GONE);
            holder.languageLabel.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);
            holder.dividingView.setVisibility(View.VISIBLE);
        } else {
            holder.primaryText.setVisibility(View.VISIBLE);
            holder.secondaryText.setVisibility(View.VISIBLE);
            holder.languageLabel.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.dividingView.setVisibility(View.GONE);
            //Solving letter
            SolverResult solverResult = solveLetter(letter);
            //Get text field for part of text
            TextView textViewPrimary = holder.primaryText;
            //Set solving text in layout
            String textPart = solverResult.textPart;

            //If text part has 3 or more letters => split it to new lines by 3 letters
            if (!TextUtil.isEmpty(textPart) && textPart.length() >= 3) {

                int r = textPart.length();
                StringBuilder builder = new StringBuilder();

                // Each pass prepends the separator, except before the first group, and then the
                // next group from the end; Math.max keeps the start index at zero for a final
                // short group.
                while (r > 0) {

                    if (builder.length() > 0) {
                        builder.insert(0, "-\n");
                    }
                    builder.insert(0, textPart.substring(Math.max(0, r - 3), r));

                    r = r - 3;
                }
                textPart = builder.toString();
            }

            textViewPrimary.setText(textPart);

            //Textview for text results
            TextView textViewSecondary = holder.secondaryText;
            textViewSecondary.setText(solverResult.text);
            //Label with helper language
            holder.languageLabel.setText(solverResult.helperLanguage);
            //Assign action to speaking button
            if (getSourceLanguage() != null && !getSourceLanguage().locale.equals(Languages.GREEK_LOCALE)) {
                holder.actionButton.setImageResource(R.drawable.ic_duplicate);
                holder.actionButton.setOnClickListener(new SpeakClickListener(this, getSourceLanguage(), solverResult
                        .text));
            } else {
                holder.actionButton.setImageResource(R.drawable.ic_volume_up);
                holder.actionButton.setOnClickListener(null);
            }
        }
        return convertView == null ? new View(getContext()) : convertView;
    }
}
