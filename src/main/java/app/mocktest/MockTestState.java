package app.mocktest;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.MockTestRepository;

/** Keeps the live list of saved mock tests (MockTestsFragment) across view recreation. */
public class MockTestState extends AndroidViewModel {
    public final MockTestRepository repository;
    public LiveData mockTestsLiveData;

    public MockTestState(Application application) {
        super(application);
        repository = new MockTestRepository(application);
    }
}
