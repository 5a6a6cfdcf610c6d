/*
 * Counts down from the given number of milliseconds, ticking once every 1000 ms. On each tick it
 * writes the remaining time as hours:minutes:seconds into timerText and the remaining whole
 * seconds into timerProgress. When the countdown ends, it sets endTimeRecorded, stores the current
 * time as the quiz config's endTime, and shows a non-cancelable "Timeout!" dialog. That dialog's
 * Ok button is handled by a MultiClickListener built with this timer and 3.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import app.dispatch.AlertDialogBuilder;

import app.quiz2.MultiClickListener;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.quiz.QuizFragment;

import java.time.LocalDateTime;

import java.util.concurrent.TimeUnit;

public final class QuizTimer extends CountDownTimer {
    public final QuizFragment fragment;

    public QuizTimer(QuizFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        // The flag and the end time are both set before the dialog is built, so they are already
        // in place when it appears.
        fragment.endTimeRecorded = true;
        fragment.viewModel.quizConfig.endTime = LocalDateTime.now();

        new AlertDialogBuilder(fragment.getContext())
                .setTitle("Quiz Finished!")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("Timeout!")
                .setCancelable(false)
                .setPositiveButton("Ok", new MultiClickListener(this, 3))
                .create()
                .show();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each field subtracts the larger units. For example, 3,725,000 ms gives hours 1, minutes
        // 62−60=2 and seconds 3725−3720=5, shown as " 1:02:05": %2d pads the hour with a space,
        // not a zero.
        String time = String.format("%2d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );
        fragment.binding.timerText.setText(time);
        // Remaining seconds are truncated, so 3,725,999 ms sets progress to 3725.
        fragment.binding.timerProgress.setProgress((int) (millisUntilFinished / 1000));
    }
}
