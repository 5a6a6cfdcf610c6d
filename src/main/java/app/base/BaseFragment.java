package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The app's fragment base over androidx Fragment: keeps the arguments at onCreate. */
public class BaseFragment extends Fragment {
    public Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }
}
