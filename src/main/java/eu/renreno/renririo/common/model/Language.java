/*
 * Immutable description of one language: string resource ids for its name, shortcut, script
 * letters and a special text, a drawable id, an optional XML fragment, a list of sequences, a
 * multi-word-answer flag and a locale. Instances can only be made through the nested Builder,
 * whose setters are package-private, so only this package can configure a language. build()
 * replaces a null sequence array and a null locale with defaults, so the fields marked non-null
 * get values. The sequences array given to the builder is stored as is.
 */
package eu.renreno.renririo.common.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Locale;

public final class Language {
    /**
     * Non-negative. ImageListPreference stores this id, as a string, as a list entry value.
     */
    @IntRange(from = 0)
    public final int id;
    @StringRes
    public final int resId;
    @StringRes
    public final int resIdShortcut;
    @DrawableRes
    public final int resIdDrawable;
    @Nullable
    public final String xmlPart;
    @StringRes
    public final int scriptLettersResId;
    /**
     * Never null after build(), but it may be empty.
     */
    @NonNull
    public final String[] sequences;
    public final boolean hasMoreWordsAsAnswer;
    @StringRes
    public final int specialId;
    @NonNull
    public final Locale locale;

    /**
     * Private, so Builder.build() is the only way to get an instance.
     */
    private Language(@IntRange(from = 0) final int id,
                     @StringRes final int resId,
                     @StringRes final int resIdShortcut,
                     @DrawableRes final int resIdDrawable,
                     @Nullable final String xmlPart,
                     @StringRes final int scriptLettersResId,
                     @NonNull final String[] sequences,
                     boolean hasMoreWordsAsAnswer,
                     @StringRes final int specialId,
                     @NonNull final Locale locale) {
        this.id = id;
        this.resId = resId;
        this.resIdShortcut = resIdShortcut;
        this.resIdDrawable = resIdDrawable;
        this.xmlPart = xmlPart;
        this.scriptLettersResId = scriptLettersResId;
        this.sequences = sequences;
        this.hasMoreWordsAsAnswer = hasMoreWordsAsAnswer;
        this.specialId = specialId;
        this.locale = locale;
    }

    /**
     * Unset fields keep Java defaults: ids 0, the flag false, references null. Setters may be
     * called in any order and more than once; the last call wins.
     */
    public static class Builder {
        @IntRange(from = 0)
        private int id;
        @StringRes
        private int resId;
        @StringRes
        private int resIdShortcut;
        @DrawableRes
        private int resIdDrawable;
        @Nullable
        private String xmlPart;
        @StringRes
        private int scriptLettersResId;
        @Nullable
        private String[] sequences;
        private boolean hasMoreWordsAsAnswer;
        @StringRes
        private int specialId;
        @Nullable
        private Locale locale;

        @NonNull
        public Language build() {
            if (sequences == null) {
                sequences = new String[0];
            }

            // The default locale is read when build() runs, so a later change of the default does
            // not reach this instance.
            if (locale == null) {
                locale = Locale.getDefault();
            }

            return new Language(id,
                    resId, resIdShortcut, resIdDrawable,
                    xmlPart,
                    scriptLettersResId,
                    sequences,
                    hasMoreWordsAsAnswer,
                    specialId,
                    locale);
        }

        /**
         * Like the other setters, this returns the builder so calls can be chained.
         */
        Builder hasMoreWordsAsAnswer(boolean hasMoreWordsAsAnswer) {
            this.hasMoreWordsAsAnswer = hasMoreWordsAsAnswer;
            return this;
        }

        @NonNull
        Builder id(@IntRange(from = 0) int id) {
            this.id = id;
            return this;
        }

        @NonNull
        Builder locale(@Nullable Locale locale) {
            this.locale = locale;
            return this;
        }

        @NonNull
        Builder resId(@StringRes int resId) {
            this.resId = resId;
            return this;
        }

        @NonNull
        Builder resIdDrawable(@DrawableRes int resIdDrawable) {
            this.resIdDrawable = resIdDrawable;
            return this;
        }

        @NonNull
        Builder resIdShortcut(@StringRes int resIdShortcut) {
            this.resIdShortcut = resIdShortcut;
            return this;
        }

        @NonNull
        Builder scriptLettersResId(@StringRes int scriptLettersResId) {
            this.scriptLettersResId = scriptLettersResId;
            return this;
        }

        /**
         * Varargs: sequences("a", "b") stores a two-element array, sequences() stores an empty
         * one, and sequences((String[]) null) stores null, which build() then replaces with an
         * empty array.
         */
        @NonNull
        Builder sequences(@Nullable String... sequences) {
            this.sequences = sequences;
            return this;
        }

        @NonNull
        Builder specialId(@StringRes int specialId) {
            this.specialId = specialId;
            return this;
        }

        @NonNull
        Builder xmlPart(@Nullable String xmlPart) {
            this.xmlPart = xmlPart;
            return this;
        }
    }

}
