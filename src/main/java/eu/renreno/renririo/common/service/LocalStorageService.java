/*
 * Singleton over the app's default SharedPreferences that stores the last exam position and reads
 * strings and booleans by key. The context passed to the first getInstance call decides which
 * preferences are used, and later contexts are ignored. Writes go through apply, so they are saved
 * in the background without blocking the caller.
 */
package eu.renreno.renririo.common.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import eu.renreno.renririo.common.utility.TextUtil;

public final class LocalStorageService {

    /**
     * The instance keeps only the SharedPreferences obtained from the context, not the context
     * itself.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LocalStorageService instance = null;

    @NonNull
    public static LocalStorageService getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (LocalStorageService.class) {
                if (instance == null) {
                    instance = new LocalStorageService(context);
                }
            }
        }

        return instance;
    }

    @NonNull
    final private SharedPreferences sharedPreferences;

    private LocalStorageService(@NonNull Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Removes every key in the default preferences file, including keys written by other code that
     * uses the same file.
     */
    public final void clear() {
        SharedPreferences.Editor data = sharedPreferences.edit();
        data.clear();
        data.apply();
    }

    public final int getLastExamPosition() {
        // Returns 0 when no position has been stored yet.
        return !TextUtil.isEmpty("pref_exam_last_position") ? sharedPreferences.getInt("pref_exam_last_position", 0) : 0;
    }

    @Nullable
    public final String getString(@Nullable String key, @Nullable String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public final boolean getBoolean(@Nullable String key) {
        // A null or empty key returns false without a lookup, and a missing key also reads as
        // false.
        return !TextUtil.isEmpty(key) && sharedPreferences.getBoolean(key, false);
    }

    public final void setLastExamPosition(int position) {
        if (!TextUtil.isEmpty("pref_exam_last_position")) {
            SharedPreferences.Editor data = sharedPreferences.edit();
            data.putInt("pref_exam_last_position", position);
            data.apply();
        }
    }
}
