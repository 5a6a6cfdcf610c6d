/*
 * Listens for the Play in-app review request started elsewhere. Only when that request succeeded
 * does it pass the resulting ReviewInfo to ReviewManager.launchReviewFlow on the stored activity.
 * A failed request ends here silently.
 */
package app;

import androidx.annotation.NonNull;

import com.garnero.digital_electronics.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/** Once a review flow has been granted, launches it on the activity. */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    private final MainActivity activity;
    private final ReviewManager reviewManager;

    public ReviewCompleteListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // getResult throws on a failed task, so the success check must come before it.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
