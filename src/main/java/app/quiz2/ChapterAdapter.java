/*
 * Shows the chapter catalogue as numbered rows, each with a title and a randomly coloured icon.
 * Taps are handled by the ChapterViewHolder rows this adapter creates, which read its chapter
 * list, flags and stored context.
 */
package app.quiz2;

import com.garnero.digital_electronics.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lists chapters. isSolvedMcqs and isQuizMcqs are only read by each row's click handler to choose where
 * to navigate.
 */
public final class ChapterAdapter extends RecyclerView.Adapter {
    /**
     * Must contain Chapter objects, because the rows cast each entry to Chapter when binding and
     * when tapped.
     */
    public final List chapters;
    public final boolean isSolvedMcqs;
    public final boolean isQuizMcqs;
    /**
     * Set from the parent in onCreateViewHolder and null until the first row is created.
     * ChapterViewHolder passes it to a_2.g and casts it to MainActivity.
     */
    public Context context;

    public ChapterAdapter(final ArrayList chapters, final boolean isSolvedMcqs, final boolean isQuizMcqs) {
        this.chapters = chapters;
        this.isSolvedMcqs = isSolvedMcqs;
        this.isQuizMcqs = isQuizMcqs;
    }

    @Override
    public final int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
        chapterViewHolder.numberText.setText(String.valueOf(i + 1));
        String s = ((Chapter) this.chapters.get(i)).name;
        chapterViewHolder.titleText.setText(s);
        // Produces a value from 10000000 to 12345677, which is 0x989680 to 0xBC614D in hex. Every
        // result is six hex digits, so parseColor reads it as an opaque #RRGGBB colour. The colour
        // is picked again on each bind, so a row's icon colour changes when the row is rebound.
        final int nextInt = new Random().nextInt(2345678) + 10000000;
        s = "#" + Integer.toHexString(nextInt);
        final int color = Color.parseColor(s);
        chapterViewHolder.iconView.setBackgroundColor(color);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        this.context = viewGroup.getContext();
        // The cast makes the list's context implement ChapterListHost; any other context throws
        // ClassCastException here.
        ChapterListHost host = (ChapterListHost) viewGroup.getContext();
        return new ChapterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mcq_category, viewGroup, false));
    }
}
