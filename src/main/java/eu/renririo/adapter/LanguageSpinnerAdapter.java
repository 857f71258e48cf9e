package eu.renririo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.LanguageComparator;

import java.util.ArrayList;

/**
 * This Adapter is responsible for filling the language spinner with data.
 */
public class LanguageSpinnerAdapter extends ArrayAdapter<Language> {

    /**
     * The LayoutInflater turns layout XML into the corresponding views.
     */
    @NonNull
    private final LayoutInflater inflater;

    /**
     * The position of the currently selected language, or -1 if there is none.
     */
    private int selectedPosition = -1;

    /**
     * Creates a new adapter for the spinner and sorts the elements. All elements will be
     * represented by the layout main_solver_spinner_item.
     *
     * @param context The main activity.
     * @param list    The languages to be shown in the spinner.
     */
    public LanguageSpinnerAdapter(@NonNull Context context, @NonNull ArrayList<Language> list) {
        // The languages are sorted at construction with LanguageComparator, so every position
        // refers to the sorted order.
        super(context, R.layout.main_solver_spinner_item, list);
        inflater = LayoutInflater.from(context);
        sort(new LanguageComparator(context));
    }

    /**
     * Creates the interface layout. This is easier to set for each item.
     *
     * @param position    The position of the item within the adapter's data set whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using.
     * @param parent      The parent that this view will eventually be attached to.
     * @param isCollapsed Whether the name is shown in a single line.
     * @return The created interface layout.
     */
    @NonNull
    private View createView(int position, @Nullable View convertView, @NonNull ViewGroup parent, boolean isCollapsed) {
        // Reused views carry the holder that was set as their tag at creation.
        SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_solver_spinner_item, parent, false);
            holder = new SpinnerViewHolder();
            holder.flagView = convertView.findViewById(R.id.main_solver_spinner_flag);
            holder.nameView = convertView.findViewById(R.id.main_solver_spinner_name);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        if (holder != null) {
            Language language = this.getItem(position);
            if (language != null) {
                holder.flagView.setImageResource(language.resIdDrawable);
                holder.nameView.setText(language.resId);
            }
            // Only the collapsed spinner view is forced onto one line. Drop-down rows keep the
            // layout's setting.
            if (isCollapsed) {
                holder.nameView.setSingleLine(true);
            }
        }
        return convertView;
    }

    /**
     * Looks up the position of the given language, stores it as the selected position and
     * returns it.
     *
     * @param object The language to look up.
     * @return The position of the given language.
     */
    public final int findLanguagePosition(@Nullable Language object) {
        // ArrayAdapter returns -1 for a null or unlisted language, and getSelectedLanguage treats
        // -1 as no selection.
        selectedPosition = super.getPosition(object);
        return selectedPosition;
    }

    /**
     * Returns the currently selected language. If no language was selected null will be returned.
     *
     * @return The currently selected language.
     */
    @Nullable
    public final Language getSelectedLanguage() {
        return selectedPosition < 0 ? null : this.getItem(selectedPosition);
    }

    @Override
    @NonNull
    public final View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent, false);
    }

    /**
     * Overridden so that every position lookup by any caller also updates the selected position.
     */
    @Override
    public final int getPosition(@Nullable Language item) {
        return findLanguagePosition(item);
    }

    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The position last drawn in the collapsed view is recorded as the selection.
        selectedPosition = position;
        return createView(position, convertView, parent, true);
    }
}
