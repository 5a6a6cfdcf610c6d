package B3;

import android.view.View;

import util.ViewFinder;

/** Child-view lookup under the short name the quiz screens call. */
public class a_2 {
    public static View v(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
