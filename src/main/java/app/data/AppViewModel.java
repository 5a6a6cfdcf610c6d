package app.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.v_2;

import com.google.android.gms.internal.ads.Sc;

/**
 * Holds two v_2 fields and one Sc that is built once per view model.
 */
public final class AppViewModel extends AndroidViewModel {

    public final Sc adService;
    public v_2 wordDao;
    public v_2 dao;

    public AppViewModel(Application application)
    {
        super(application);
        // Sc gets the Application, not an Activity, so it does not depend on any one screen.
        adService = new Sc(application);
    }

}
