package eu.renririo.adapter;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Language;

import java.util.Locale;

/**
 * This listener will be executed when the speak out text-to-speech object has initialized. It
 * will show a Toast depending on the resulting status.
 */
final class SpeechInitListener implements TextToSpeech.OnInitListener {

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
     * The speak click listener to which this instance belongs to.
     */
    final SpeakClickListener owner;

    /**
     * Creates a new speech listener with the given language and text.
     *
     * @param owner    The speak click listener to which this instance belongs to.
     * @param language The current language of the speak out text.
     * @param text     The current speak out text.
     */
    SpeechInitListener(SpeakClickListener owner, Language language, String text) {
        this.owner = owner;
        this.language = language;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        // The engine is read from the adapter when the callback runs, so this is the one stored by
        // the latest click.
        final ResultListAdapter adapter = this.owner.adapter;
        // Nothing is spoken if the engine is gone, no language is given, or initialization failed.
        // Only the not-available message is shown.
        if (adapter.getTextToSpeech() == null || language == null || status != TextToSpeech.SUCCESS) {
            Toast.makeText(adapter.getContext(), R.string.result_message_speak_not_available, Toast.LENGTH_SHORT).show();
            return;
        } else if (adapter.getTextToSpeech().isLanguageAvailable(language.locale) < TextToSpeech.LANG_AVAILABLE) {
            adapter.getTextToSpeech().setLanguage(Locale.getDefault());
            Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.result_message_speak_not_supported, adapter.getContext().getString(language.resId)), Toast.LENGTH_SHORT).show();
        } else {
            adapter.getTextToSpeech().setLanguage(language.locale);
        }
        // Every path that gets past the first check shows the info message before speaking.
        Toast.makeText(adapter.getContext(), R.string.result_message_speak_info, Toast.LENGTH_SHORT).show();
        // The speak call depends on the API level. Versions before 21 use the deprecated
        // signature, adding the text to the queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adapter.getTextToSpeech().speak(text, TextToSpeech.QUEUE_ADD, null, null);
        } else {
            //noinspection deprecation
            adapter.getTextToSpeech().speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }
}
