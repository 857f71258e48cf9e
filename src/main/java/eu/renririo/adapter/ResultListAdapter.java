package eu.renririo.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.Solver;

import java.util.ArrayList;

/**
 * Displays the solutions of an specified letter.
 */
public abstract class ResultListAdapter extends ArrayAdapter<Letter> {

    /**
     * The contained preferences. The values are intended to be used directly.
     */
    @NonNull
    private final Preferences preferences;

    /**
     * The source language of the letter that is solved.
     */
    @Nullable
    private Language sourceLanguage;

    /**
     * The target language to which the letter is solved
     */
    @Nullable
    private Language targetLanguage;

    /**
     * Use for the speak out functionality.
     */
    @Nullable
    private TextToSpeech textToSpeech;

    /**
     * Creates a new result list adapter for the given context and layout.
     *
     * @param context        The context to which the adapter belongs to.
     * @param resource       The resource id of the layout to inflate.
     */
    ResultListAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        preferences = Preferences.getInstance(context);
    }

    /**
     * Returns the text-to-speech object used for speaking out.
     *
     * @return The text-to-speech object or null.
     */
    TextToSpeech getTextToSpeech() {
        return textToSpeech;
    }

    /**
     * Sets the text-to-speech object used for speaking out.
     *
     * @param textToSpeech The text-to-speech object.
     */
    void setTextToSpeech(TextToSpeech textToSpeech) {
        this.textToSpeech = textToSpeech;
    }

    /**
     * List rows and drop-down rows both come from getItemView, so a subclass implements a single
     * method.
     */
    @Override
    @NonNull
    public final View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Returns an adapted list item view.
     *
     * @param position    The position of the item within the adapter data set of the ResultListAdapter whose view we want.
     * @param convertView The old view to reuse, if possible. Note that you should check that this view is non-null and of an appropriate type before using.
     * @param parent      The parent that this view will eventually be attached to.
     * @return A view corresponding to the data at the specified position.
     */
    @NonNull
    abstract View getItemView(int position, @Nullable View convertView, @NonNull ViewGroup parent);

    /**
     * Returns the source language of the letter that is solved.
     *
     * @return the source language of the letter that is solved.
     */
    @Nullable
    final Language getSourceLanguage() {
        return sourceLanguage;
    }

    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Indicates whether the item at the specified position is enabled.
     *
     * @param position Index of the item.
     * @return Always false, no item is enabled.
     */
    @Override
    public final boolean isEnabled(int position) {
        return false;
    }

    /**
     * Returns the contained preferences.
     *
     * @return The contained preferences.
     */
    @NonNull
    final Preferences getPreferences() {
        return preferences;
    }

    /**
     * Solves the given letter and returns the result.
     *
     * @param letter The letter that should be solved.
     * @return The result of solving the given letter.
     */
    @NonNull
    public final SolverResult solveLetter(@NonNull final Letter letter) {
        // Solving uses the languages stored by the last replaceItems call, and either one may be
        // null.
        return Solver.solve(this.getContext(), letter, sourceLanguage, targetLanguage);
    }

    /**
     * Shutdown speech and free all resources.
     */
    public final void shutdownSpeech() {
        // stop ends speech in progress before shutdown frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Replaces the all elements of the ResultListAdapter and updates the source and target
     * language.
     *
     * @param items          The items to be listed.
     * @param sourceLanguage The language of the letter that is solved.
     * @param targetLanguage The language to which the letter is solved.
     */
    public final void replaceItems(@Nullable ArrayList<Letter> items, @Nullable Language sourceLanguage, @Nullable Language targetLanguage) {
        // The languages are stored before the items change, so rows drawn after the change are
        // solved with the new languages.
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.clear();
        if (items != null) {
            this.addAll(items);
        }
        this.notifyDataSetChanged();
    }
}
