/*
 * Receives the start, finish and error callbacks for each utterance and ignores all three;
 * TtsInitListener registers it on the engine.
 */
package app.ui;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {
    @Override
    public final void onDone(String utteranceId) {
    }

    @Override
    public final void onError(String utteranceId) {
    }

    @Override
    public final void onStart(String utteranceId) {
    }
}
