package eu.renririo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.view.SpannableTextView;
import eu.renreno.renririo.common.view.textview.TextStyle;

/**
 * Displays the available layouts with a sample and checks the preselected one.
 */
public class PreferenceLayoutArrayAdapter extends ArrayAdapter<Integer> {

    /**
     * The position of the item that is checked.
     */
    private final int checkedPosition;

    /**
     * Creates a new adapter for the list.
     *
     * @param context         The main activity.
     * @param items           The elements to be shown in the ListView object.
     * @param checkedPosition The position of the item that has been preselected.
     */
    public PreferenceLayoutArrayAdapter(@NonNull final Context context, @NonNull final Integer[] items, final int checkedPosition) {
        super(context, R.layout.preference_layout_item, items);
        this.checkedPosition = checkedPosition;
    }

    /**
     * Creates the interface layout. This is easier to set for each item.
     *
     * @param position    The position of the item within the adapter's data set whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using.
     * @param parent      The parent that this view will eventually be attached to.
     * @return The created interface layout.
     */
    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new view is inflated on every call, so no checked or hidden state carries over from
        // another row. A blank View replaces null when no inflater is available.
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (inflater != null) {
            view = inflater.inflate(R.layout.preference_layout_item, parent, false);
            CheckedTextView layoutTextView = view.findViewById(R.id.preference_layout_item_text);
            TextView layoutDescriptionTextView = view.findViewById(R.id.preference_layout_item_description);
            SpannableTextView layoutSampleTextView = view.findViewById(R.id.preference_layout_item_sample);
            // Only the position decides the row: 0 is the classic layout, and every later position
            // is the modern one. The Integer item values are not read.
            if (position > 0) {
                layoutTextView.setText(R.string.term_modern);
                layoutDescriptionTextView.setText("A");
                layoutSampleTextView.setText(R.string.preference_layout_sample);
            } else {
                // The classic row hides the description and renders the sample through a
                // TextStyle. The modern row shows the description and plain sample text.
                layoutTextView.setText(R.string.term_classic);
                layoutDescriptionTextView.setVisibility(View.GONE);
                TextStyle style = new TextStyle("A");
                layoutSampleTextView.setHighlightedText(getContext().getString(R.string.preference_layout_sample), style);
            }
            // Only the row at checkedPosition is checked.
            if (position == this.checkedPosition) {
                layoutTextView.setChecked(true);
            }
        }
        if (view != null) {
            return view;
        } else {
            return new View(this.getContext());
        }
    }
}
