package eu.renririo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a language spinner item.
 */
final class SpinnerViewHolder {

    /**
     * The image view to be displayed to the user. Image will be displayed as flag to the
     * language that is provided by the spinner.
     */
    ImageView flagView;

    /**
     * The View to be displayed to the user. Text will be displayed as name to the language
     * that is provided by the spinner.
     */
    TextView nameView;
}
