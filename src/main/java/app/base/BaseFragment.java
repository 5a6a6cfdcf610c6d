package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The app's fragment base over androidx Fragment: the arguments kept at onCreate and short names its callers use. */
public class BaseFragment extends Fragment {
    public Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    public void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
