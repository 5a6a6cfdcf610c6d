package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped toolbar title: fragments set it, MainActivity observes state (ObserverAdapter kind 0).
 * The mock test and quiz screens clear the activity's store, so every instance shares one state.
 */
public class TitleViewModel extends ViewModel {
    private static final MutableLiveData<String> STATE = new MutableLiveData<>();
    public final MutableLiveData<String> state = STATE;

    public void setTitle(String title) {
        state.setValue(title);
    }
}
