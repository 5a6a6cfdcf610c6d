package e0;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;

/** The same fragment base under the short names its subclasses call (t = arguments). */
public class r_2 extends BaseFragment {
    public Bundle t;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t = arguments;
    }

    public Context l() {
        return getContext();
    }

    public FragmentActivity j() {
        return getActivity();
    }

    public FragmentActivity Q() {
        return requireActivity();
    }

    public void W() {
        setHasOptionsMenu(true);
    }
}
