/*
 * Holds no logic: code in the package sets and reads the package-private fields directly, and any
 * field stays null until it is assigned.
 */
package eu.renririo.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Cached child views of a text result row, kept as the row's tag.
 */
final class TextResultViewHolder {

    TextView primaryText;
    TextView secondaryText;
    TextView languageLabel;
    ImageButton actionButton;
    View dividingView;
}
