package eu.renririo.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import eu.renreno.renririo.common.utility.Preferences;

/**
 * This class provide the different adapters for the result list.
 */
public class ResultListAdapterProvider {

    /**
     * Only instance of the provider.
     */
    private static volatile ResultListAdapterProvider instance;

    /**
     * Private constructor to avoid instantiation of other classes.
     */
    private ResultListAdapterProvider() {
    }

    /**
     * Creates a new result list adapter for the given context using the values from preferences.
     *
     * @param context The parent context.
     * @return The new created result list adapter.
     */
    @NonNull
    public static ResultListAdapter create(@NonNull Context context) {
        Preferences preferences = Preferences.getInstance(context);
        // Appearance "1" selects the plain text adapter. Any other value, including null, selects
        // the spannable adapter.
        if ("1".equals(preferences.getSolvingLayoutAppearance())) {
            return new TextResultAdapter(context);
        } else {
            return new SpannableResultAdapter(context);
        }
    }

    /**
     * Gets the instance of the provider. If no instance exists, it is newly created and then
     * returned.
     *
     * @return the instance of the provider
     */
    @NonNull
    public static ResultListAdapterProvider getInstance() {
        // Double-checked locking. The volatile field makes the instance created inside the lock
        // visible to other threads. The second check stops a second creation when two threads pass
        // the first check together.
        if (instance == null) {
            synchronized (ResultListAdapterProvider.class) {
                if (instance == null) {
                    instance = new ResultListAdapterProvider();
                }
            }
        }
        return instance;
    }
}
