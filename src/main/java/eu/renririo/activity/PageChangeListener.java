package eu.renririo.activity;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Listener that forwards the selected page to the main activity.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * The activity the listener is applied to.
     */
    final MainActivity activity;

    /**
     * Creates a new listener for page changes and applies it to the given activity.
     *
     * @param activity The activity the listener is applied to.
     */
    PageChangeListener(@NonNull MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectItem(position);
    }
}
