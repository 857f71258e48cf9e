package eu.renririo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.renririo.fragment.BaseFragment;
import eu.renririo.fragment.main.MainFragment;
import eu.renreno.renririo.common.model.KeyValue;

import java.util.ArrayList;

/**
 * This is the adapter class for the view pager for switching between the different solving
 * options.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * List with the fragments to display to the user.
     */
    @NonNull
    private final ArrayList<KeyValue> fragments;

    /**
     * Creates a new view pager adapter for the given manager.
     */
    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    /**
     * Adds a fragment to the list and associate it with a title.
     *
     * @param fragment The fragment associated with the title.
     * @param title    The title to associate.
     */
    public final void addFragment(@Nullable MainFragment fragment, @Nullable String title) {
        // A page missing its title or its fragment is dropped, so getCount counts only complete
        // pairs.
        if (title != null && fragment != null) {
            fragments.add(new KeyValue(title, fragment));
        }
    }

    @Override
    @NonNull
    public final BaseFragment getItem(int position) {
        BaseFragment fragment;
        // An empty list yields a new fallback fragment instead of an index error. A stored pair
        // without a value does the same.
        if (fragments.isEmpty()) {
            fragment = new HelpFragment();
        } else {
            KeyValue keyValue = fragments.get(position);
            if (keyValue.getValue() != null) {
                fragment = (BaseFragment) keyValue.getValue();
            } else {
                fragment = new SolverFragment();
            }
        }
        return fragment;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public final int getCount() {
        return fragments.size();
    }

    /**
     * This method may be called by the ViewPager to obtain a title string to describe the specified
     * page.
     *
     * @param position The position of the title requested
     * @return A title for the requested page.
     */
    @Override
    @NonNull
    public final CharSequence getPageTitle(int position) {
        // Titles are the keys stored by addFragment, and the position must be below getCount.
        return (CharSequence) fragments.get(position).getKey();
    }
}
