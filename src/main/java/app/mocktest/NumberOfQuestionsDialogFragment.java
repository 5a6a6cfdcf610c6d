/*
 * Dialog fragment in which the user picks a number of questions from a spinner, with two action
 * buttons. onCreate sets a Material dialog style first. onCreateView then inflates the layout,
 * binds its four required children, titles the dialog, fills the spinner and attaches
 * NumberOfQuestionsClickListener kinds 0 and 1 to the two actions. If any child is missing, it
 * throws instead of returning a view.
 */
package app.mocktest;

import com.garnero.digital_electronics.R;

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

public class NumberOfQuestionsDialogFragment extends DialogFragment {
    public NumberOfQuestionsBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_number_of_questions, container, false);
        // Id of the first required child that could not be found
        int missingId = R.id.spinner_number_of_questions;
        // Children are looked up in a fixed order: spinner, label, first action, second action.
        // missingId is moved to the next id just before each lookup, so when a lookup returns null
        // it names that child.
        Spinner spinner = (Spinner) ViewFinder.findChildViewById(view, R.id.spinner_number_of_questions);
        if (spinner != null) {
            missingId = R.id.tv_number_of_questions_label;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.tv_number_of_questions_label) != null) {
                missingId = R.id.tv_dialog_action_1;
                TextView firstAction = (TextView) ViewFinder.findChildViewById(view, R.id.tv_dialog_action_1);
                if (firstAction != null) {
                    missingId = R.id.tv_dialog_action_2;
                    TextView secondAction = (TextView) ViewFinder.findChildViewById(view, R.id.tv_dialog_action_2);
                    if (secondAction != null) {
                        binding = new NumberOfQuestionsBinding((ConstraintLayout) view, spinner, firstAction, secondAction);
                        // requireDialog throws IllegalStateException when the fragment has no
                        // dialog.
                        requireDialog().setTitle("NUMBER OF QUESTIONS");

                        // The spinner choices are the multiples of 10 from 50 to 100 inclusive,
                        // because range excludes 101: 50, 60, 70, 80, 90, 100.
                        final Integer[] source = IntStream.range(50, 101).boxed().filter(x -> x % 10 == 0).toArray(Integer[]::new);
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
        // Reached only after a failed lookup; the exception message carries the resource name of
        // the missing child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, before the dialog is created, so the style applies to
        // it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog);
    }
}
