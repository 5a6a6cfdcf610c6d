/*
 * Reaches the favourite words fragment through two wrappers, DispatchTask.target then
 * ObserverAdapter.target, and builds a GlossaryAdapter over its favoriteList, wordStore and
 * favoriteMap. That adapter is then installed on the words list with a vertical
 * LinearLayoutManager.
 */
package app.deferred;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.DispatchTask;
import app.ui.ObserverAdapter;
import app.ui.GlossaryAdapter;

import com.garnero.digital_electronics.favorite_words.FavoriteWordsFragment;

/**
 * Kind 10, posted to the favourite words screen once its favoriteList is filled: shows that list.
 */
public final class DeferredTask implements Runnable {
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // Any other wrapper chain in target makes these casts throw ClassCastException.
        FavoriteWordsFragment fragment = (FavoriteWordsFragment) ((ObserverAdapter) ((DispatchTask) target).target).target;
        // If the fragment's view has gone since the task was posted, there is no list to fill, so
        // the run ends.
        if (fragment.getView() == null) return;
        fragment.adapter = new GlossaryAdapter(fragment.favoriteList, fragment.wordStore, fragment.favoriteMap);
        fragment.binding.wordsList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        fragment.binding.wordsList.setAdapter(fragment.adapter);
    }
}
