package eu.renririo.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.renreno.renririo.common.view.SpannableTextView;

/**
 * Holds the views of a result list item.
 */
final class ResultViewHolder {

    /**
     * The image button which is displayed to the user.
     */
    ImageButton speakButton;

    /**
     * The label view to be displayed to the user.
     */
    TextView labelView;

    /**
     * The dividing line between words.
     */
    View dividingView;

    /**
     * The spannable view to be displayed to the user.
     */
    SpannableTextView spannableView;
}
