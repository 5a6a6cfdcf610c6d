/*
 * Shows one checkable row per chapter for choosing chapters of a custom random mock test. Row
 * state comes from selectedMap keyed by category id, and QuizFilter swaps data for search results;
 * the fragment sets the fields before the list is shown.
 */
package quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ViewHolderBinding;
import app.mocktest.ChoiceViewHolder;
import app.quiz2.Chapter;

import com.garnero.digital_electronics.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Chapter rows with a check box for the custom random mock test. The selection lists and the start
 * button are the fragment's own; ChoiceViewHolder's ClickHandler updates them.
 */
public final class ChapterSelectionAdapter extends RecyclerView.Adapter {
    public QuizFilter filter;
    public List data;
    /**
     * QuizFilter kind 3 reads this as the full chapter list and writes its matches to data, so
     * this list must keep every chapter.
     */
    public ArrayList filteredData;
    public ArrayList selectedItems;
    public Button button;
    /**
     * Keyed by category id; a row is checked when its chapter's id is a key here.
     */
    public HashMap selectedMap;

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered list, not the full one.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false);
        // The holder gets this adapter so its click handling can reach the selection fields and
        // button.
        return new ChoiceViewHolder(this, new ViewHolderBinding((CardView) view, view.findViewById(R.id.checkBox), view.findViewById(R.id.titleText)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Chapter chapter = (Chapter) data.get(position);
        ((ChoiceViewHolder) holder).binding.titleText.setText(chapter.name);
        ((ChoiceViewHolder) holder).binding.checkBox.setChecked(selectedMap.containsKey(chapter.categoryId));
    }
}
