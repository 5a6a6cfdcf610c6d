package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Activity-scoped toolbar title: fragments set it, MainActivity observes state (ObserverAdapter kind 0). */
public class TitleViewModel extends ViewModel {
    public final MutableLiveData<String> state = new MutableLiveData<>();

    public void setTitle(String title) {
        state.setValue(title);
    }
}
