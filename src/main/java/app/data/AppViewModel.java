package app.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

/**
 * Holds the two cached top-scores LiveData and the quiz_details repository, built once per
 * view model.
 */
public final class AppViewModel extends AndroidViewModel {

    public final QuizDetailsRepository repository;
    public LiveData topScores;
    public LiveData mockTopScores;

    public AppViewModel(Application application)
    {
        super(application);
        // The repository gets the Application, not an Activity, so it does not depend on any one screen.
        repository = new QuizDetailsRepository(application);
    }

}
