/*
 * Shows glossary words in a RecyclerView and lets each row's bookmark toggle a favourite. entryMap
 * is the in-memory set of favourites keyed "wordId:categoryId". A tap changes the map at once and
 * queues the matching add or remove on the WordStore, then rebinds the row so its icon follows the
 * map without waiting for the database.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.WordStore;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.glossary.Glossary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quiz.QuizFilter;

/**
 * Glossary words with their meaning and a favourite toggle. entryMap holds "wordId:categoryId" of
 * every favourite; a tap adds or removes the word through the store and updates the map at once.
 */
public final class GlossaryAdapter extends RecyclerView.Adapter {
    public List items;
    /**
     * Copy of the list as passed in, kept apart from items, which is public and can be reassigned.
     */
    public final ArrayList allItems;
    public final WordStore store;
    public final Map entryMap;
    public final QuizFilter filter = new QuizFilter(this, 6);

    public GlossaryAdapter(List items, WordStore store, Map entryMap) {
        this.items = items;
        this.allItems = new ArrayList(items);
        this.store = store;
        // A null map is replaced by an empty one, so every word starts unmarked.
        this.entryMap = entryMap != null ? entryMap : new HashMap();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_glossary_word, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        view.findViewById(R.id.img_favorite).setOnClickListener(v -> {
            Glossary word = (Glossary) items.get(holder.getAdapterPosition());
            String key = word.wordId + ":" + word.categoryId;
            // The map's own remove is the membership test: word 5 of category 1 gives key "5:1".
            // If that key is present it is dropped and deleted from the store; otherwise it is
            // stored with value 0 and added.
            if (entryMap.remove(key) != null) {
                store.remove(word.wordId, word.categoryId);
            } else {
                entryMap.put(key, 0);
                store.add(word.wordId, word.categoryId);
            }
            // Rebinding runs onBindViewHolder, which reads the updated map to pick the filled or
            // the plain bookmark.
            notifyItemChanged(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glossary word = (Glossary) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(word.word);
        ((TextView) holder.itemView.findViewById(R.id.tv_meaning)).setText(word.meaning);
        boolean favorite = entryMap.containsKey(word.wordId + ":" + word.categoryId);
        ((ImageView) holder.itemView.findViewById(R.id.img_favorite)).setImageResource(favorite ? R.drawable.ic_filled_bookmark : R.drawable.ic_simple_bookmark);
    }
}
