/*
 * Reads app settings from LocalStorageService through one shared, lazily created instance, mapping
 * each setting to a fixed key: boolean flags, string options and the saved exam index. The default
 * language comes from the device locale, is mapped to a SpellingPool alphabet id, and is used only
 * when no value is stored. reset clears the store through LocalStorageService.
 */
package eu.renreno.renririo.common.utility;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.service.LocalStorageService;

/**
 * Manages app preferences.
 */
public final class Preferences
{
    /**
     * Taken once, from the context passed on the first getInstance call.
     */
    @NonNull
    private final LocalStorageService localStorage;
    @NonNull
    private final Resources           resources;

    @SuppressWarnings ("FieldMayBeFinal")
    @Nullable
    private static volatile Preferences instance;

    private Preferences(@NonNull final Context context)
    {
        // The Resources of the first caller's context are kept. getDefaultLanguage reads their
        // configuration again on each call.
        resources = context.getResources();
        localStorage = LocalStorageService.getInstance(context);
    }

    @NonNull
    public static Preferences getInstance(@NonNull final Context context)
    {
        // Double-checked locking as in the other singletons. A context given after the first call
        // has no effect.
        if (instance == null)
        {
            synchronized (Preferences.class)
            {
                if (instance == null)
                {
                    instance = new Preferences(context);
                }
            }
        }

        return instance;
    }




    /**
     * Resets all preferences.
     */
    public final void reset()
    {
        // Delegates entirely to the store's clear; the getters then return whatever defaults the
        // store supplies.
        localStorage.clear();
    }

    /**
     * @return Tells, if real numbers support is enabled.
     */
    public final boolean isRealNumbersEnabled()
    {
        return localStorage.getBoolean("pref_real_numbers_enabled");
    }

    /**
     * @return Tells, if sequence of letters support is enabled.
     */
    public final boolean isSequenceOfLettersEnabled()
    {
        return localStorage.getBoolean("pref_sequence_of_letters_enabled");
    }

    /**
     * @return Tells, if the dividing line is enabled.
     */
    public final boolean isDividingLineEnabled()
    {
        return localStorage.getBoolean("pref_dividing_line_enabled");
    }

    /**
     * @return Default language.
     */
    public final int getDefaultLanguage()
    {
        final String language;
        // Before API 24 (N) the configuration holds one locale field; from N on, the first entry
        // of the locale list is the preferred locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            language = resources.getConfiguration().locale.getLanguage();
        }
        else
        {
            language = resources.getConfiguration().getLocales().get(0).getLanguage();
        }
        int internalLanguageId;
        // Only the language codes "ru" and "de" get their own alphabet. Any other code, for
        // example "fr", falls back to the NATO alphabet id.
        switch (language)
        {
            case "ru":
                internalLanguageId = SpellingPool.getInstance().getIdByResId(R.string.tx_lang_russian);
                break;
            case "de":
                internalLanguageId = SpellingPool.getInstance().getIdByResId(R.string.tx_lang_german);
                break;
            default:
                internalLanguageId = SpellingPool.getInstance().getIdByResId(R.string.tx_lang_nato);
                break;
        }
        // The id from the locale is passed as a string default, so it applies only when nothing is
        // stored under this key. Ids are list positions in SpellingPool.
        final String defaultLanguageId = localStorage.getString("pref_default_language", String.valueOf(internalLanguageId));

        // A null result gives id 0, which is the first alphabet in SpellingPool.
        return defaultLanguageId != null ? Integer.parseInt(defaultLanguageId) : 0;
    }

    /**
     * @return Tells, if switching tabs is enabled.
     */
    public final boolean isTabSwitchEnabled()
    {
        return localStorage.getBoolean("pref_switch_tabs");
    }

    /**
     * Saves the given index.
     */
    public final void setLastExamPosition(final int newValue)
    {
        // getLastExamPosition reads this value back.
        localStorage.setLastExamPosition(newValue);
    }

    /**
     * @return The saved index.
     */
    public final int getLastExamPosition()
    {
        return localStorage.getLastExamPosition();
    }

    /**
     * @return The solving layout appearance.
     */
    @NonNull
    public final String getSolvingLayoutAppearance()
    {
        // The default "0" is the value Solver checks before wrapping a letter in brackets and
        // adding a space after it.
        final String savedString = localStorage.getString("pref_solving_layout_appearance", "0");

        return savedString != null ? savedString : "";
    }

    /**
     * @return Default sort option.
     */
    @NonNull
    public final String getDefaultSortOption()
    {
        // Empty when nothing is stored, and also when the store returns null.
        final String savedString = localStorage.getString("pref_default_sort_option", "");

        return savedString != null ? savedString : "";
    }
}
