/*
 * Finishes setting up MainActivity's TextToSpeech once the engine reports its status: status 0
 * sets English and attaches a SpeechProgressListener, and any other status only logs a failure.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.garnero.digital_electronics.MainActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final MainActivity activity;

    public TtsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInit(int i) {
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            mainActivity.textToSpeech.setLanguage(Locale.ENGLISH);
            mainActivity.textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener());
            return;
        }
        Log.i("TextToSpeech", "Initialization Failed");
    }
}
