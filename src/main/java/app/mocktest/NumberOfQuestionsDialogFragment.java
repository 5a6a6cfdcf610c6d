package app.mocktest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.NumberOfQuestionsBinding;

import androidx.fragment.app.DialogFragment;
import java.util.stream.IntStream;
import util.ViewFinder;

/**
 * Dialog for picking how many questions a custom random mock test gets.
 */
public class NumberOfQuestionsDialogFragment extends DialogFragment {
    public NumberOfQuestionsBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Each lookup below first records its id in missingId, so the exception names the first
        // required view that is absent.
        View view = inflater.inflate(2131427501, container, false);
        // Id of the first required child that could not be found
        int missingId = 2131231379;
        Spinner spinner = (Spinner) ViewFinder.findChildViewById(view, 2131231379);
        if (spinner != null) {
            missingId = 2131231427;
            // This view only has to exist; it is not kept in the binding.
            if ((TextView) ViewFinder.findChildViewById(view, 2131231427) != null) {
                missingId = 2131231454;
                TextView firstAction = (TextView) ViewFinder.findChildViewById(view, 2131231454);
                if (firstAction != null) {
                    missingId = 2131231455;
                    TextView secondAction = (TextView) ViewFinder.findChildViewById(view, 2131231455);
                    if (secondAction != null) {
                        binding = new NumberOfQuestionsBinding((ConstraintLayout) view, spinner, firstAction, secondAction);
                        requireDialog().setTitle("NUMBER OF QUESTIONS");

                        // The range end is exclusive, so this yields 50, 60, 70, 80, 90 and 100.
                        final Integer[] source = (Integer[]) IntStream.range(50, 101).boxed().filter(x -> x % 10 == 0).toArray(Integer[]::new);
                        final ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, source);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.spinner.setAdapter(adapter);

                        binding.firstAction.setOnClickListener(new NumberOfQuestionsClickListener(this, 0));
                        binding.secondAction.setOnClickListener(new NumberOfQuestionsClickListener(this, 1));

                        return binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Style and theme are set after super.onCreate and before the dialog is created, so they apply
     * to it.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, android.R.style.Theme_Material_Dialog);
    }
}
