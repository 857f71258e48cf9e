package eu.renririo.adapter;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.Language;

/**
 * Click listener that speaks the text out in the given language.
 */
final class SpeakClickListener implements View.OnClickListener {

    /**
     * The adapter to which this listener belongs to.
     */
    final ResultListAdapter adapter;

    /**
     * The current language of the speak out text.
     */
    @Nullable
    private final Language language;

    /**
     * The current speak out text.
     */
    @Nullable
    private final String text;

    /**
     * Creates a new speak click listener with the given language and text.
     *
     * @param adapter  The adapter to which this listener belongs to.
     * @param language The current language of the speak out text.
     * @param text     The current speak out text.
     */
    SpeakClickListener(ResultListAdapter adapter, Language language, String text) {
        this.adapter = adapter;
        this.language = language;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Any earlier engine is stopped and shut down first. A new click therefore interrupts
        // speech in progress, and the adapter keeps only one engine.
        adapter.shutdownSpeech();
        TextToSpeech textToSpeech = new TextToSpeech(this.adapter.getContext(), new SpeechInitListener(this, language, text));
        // The engine is stored right away. Speaking happens later in SpeechInitListener, once
        // initialization has finished.
        this.adapter.setTextToSpeech(textToSpeech);
    }
}
