// Stand-in for Google Play services' OnSuccessListener under the name the app uses; a real Task calls onResult too.
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface ResultListener extends OnSuccessListener<Object> {

    void onResult(Object result);

    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }
}
