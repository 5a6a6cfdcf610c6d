/*
 * Shows a course's chapters as a list. The "path" argument picks a hard-coded chapter table, and
 * that table goes to a MixedListAdapter. Each entry holds an icon, a title and an HTML file under
 * that folder. An unknown path only logs and leaves the list empty. onCreate must run first,
 * because onCreateView uses the activity-scoped title model that it fetches.
 */
package com.garnero.digital_electronics.ui.chapters;

import content.Chapter;

import app.ui.TitleViewModel;

import app.quiz.MixedListAdapter;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import androidx.fragment.app.Fragment;

public class ChaptersFragment extends Fragment {

    private TitleViewModel viewModel;
    /**
     * Stays null until a known path matches, which the null check before the adapter setup relies
     * on.
     */
    private Chapter[] chapters;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_chapters, container, false);

        viewModel.setTitle("Chapters");

        // The fragment must be created with arguments holding a "path" string. A missing bundle or
        // a null value makes this line or the switch throw.
        String path = this.getArguments().getString("path");

        switch (path) {

            case "digi_elec":
                // For "digi_elec" the files resolve to "digi_elec/digi_elec_ch1.html" through
                // "digi_elec/digi_elec_ch10.html".
                String base = path + "/";

                chapters = new Chapter[] {
                        new Chapter(R.drawable.chapter_introduction, "Introduction", base+"digi_elec_ch1.html"),
                        new Chapter(R.drawable.chapter_no_sys, "Digital Number System", base+"digi_elec_ch2.html"),
                        new Chapter(R.drawable.chapter_codes, "Binary Codes", base+"digi_elec_ch3.html"),
                        new Chapter(R.drawable.chapter_boollogic, "Boolean Laws & Simplification Boolean Function", base+"digi_elec_ch4.html"),
                        new Chapter(R.drawable.chapter_logic, "Digital Logic Gates I", base+"digi_elec_ch5.html"),
                        new Chapter(R.drawable.chapter_logic_2, "Digital Logic Gates II", base+"digi_elec_ch6.html"),
                        new Chapter(R.drawable.chapter_circuit_1, "Combinational Logic Circuit I", base+"digi_elec_ch7.html"),
                        new Chapter(R.drawable.chapter_electronics, "Combinational Logic Circuit II", base+"digi_elec_ch8.html"),
                        new Chapter(R.drawable.chapter_circuit, "Sequential Logic Circuit I", base+"digi_elec_ch9.html"),
                        new Chapter(R.drawable.chapter_logic_1, "Sequential Logic Circuit II", base+"digi_elec_ch10.html")
                };
                break;

            default: Log.d("ChaptersFragment", "No matching chapters!");
        }

        // With no match the recycler view gets no adapter or layout manager, so it shows nothing.
        if (chapters != null) {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            MixedListAdapter mixedListAdapter = new MixedListAdapter(0);
            // The chapter array is handed over through the adapter's public data field before the
            // adapter is attached to the view.
            mixedListAdapter.data = chapters;
            recyclerView.setAdapter(mixedListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the provider to the activity gives this fragment the same TitleViewModel
        // instance as other fragments of that activity, so the title set in onCreateView is shared
        // beyond this fragment.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        this.viewModel = provider.get(TitleViewModel.class);
    }
}
