package eu.renririo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Language;

import java.util.ArrayList;

/**
 * Displays a list of languages with their flags and checks the preselected one.
 */
public class PreferenceImageListArrayAdapter extends ArrayAdapter<Language> {

    /**
     * The position of the item that is checked.
     */
    private final int checkedPosition;

    /**
     * Creates a new adapter for the list.
     *
     * @param context         The main activity.
     * @param list            The elements to be shown in the ListView object.
     * @param checkedPosition The position of the item that has been preselected.
     */
    public PreferenceImageListArrayAdapter(@NonNull final Context context, @NonNull final ArrayList<Language> list, final int checkedPosition) {
        super(context, R.layout.preference_image_list_item, list);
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
        // A new view is inflated on every call and convertView is not used, so no checked state
        // carries over from another row. If no inflater is available, a blank View is returned
        // instead of null.
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (inflater != null) {
            view = inflater.inflate(R.layout.preference_image_list_item, parent, false);
            Language language = this.getItem(position);
            if (language != null) {
                ImageView languageImageView = view.findViewById(R.id.preference_image_list_item_image);
                languageImageView.setImageResource(language.resIdDrawable);
                CheckedTextView languageTextView = view.findViewById(R.id.preference_image_list_item_text);
                languageTextView.setText(language.resId);
                // Only the row at checkedPosition is checked. A position outside the list checks
                // no row.
                if (position == this.checkedPosition) {
                    languageTextView.setChecked(true);
                }
            }
        }
        if (view != null) {
            return view;
        } else {
            return new View(this.getContext());
        }
    }
}
