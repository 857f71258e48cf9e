package com.google.android.material.transition.platform;

import android.speech.tts.TextToSpeech;

public final class c {

    /**
     * Adds the text to the speech queue with the API 21 signature.
     */
    public static void b(TextToSpeech textToSpeech, String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}
