package eu.renririo.adapter;

import android.widget.TextView;

/**
 * Holds the views of an exam result list item.
 */
final class ExamViewHolder {

    /**
     * The letter view to be displayed to the user.
     */
    TextView letterView;

    /**
     * The result view to be displayed to the user.
     */
    TextView resultView;

    /**
     * The input view to be displayed to the user.
     */
    TextView inputView;
}
