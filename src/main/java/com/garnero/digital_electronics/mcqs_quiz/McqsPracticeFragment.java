/*
 * Runs a practice session over one chapter of multiple-choice questions. onCreateView reads the
 * chapter asset, unseals each question with a DES cipher, wires every control to
 * McqsPracticeClickListener and calls showQuestion for the first entry. The public fields hold the
 * session state, and the listener can read and change them because it is given this fragment.
 * Bookmarks are stored in a SharedPreferences file named after the chapter file, keyed by question
 * id. showSummary turns the counts into arguments for the summary screen and navigates there, and
 * the screen is held in portrait while resumed.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import util.McqCipherUtil;

import app.dispatch.AlertDialogBuilder;

import app.ui.CancelClickListener;

import app.ui.TitleViewModel;

import app.quiz2.McqsPracticeClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import appcompat.AlertParams;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class McqsPracticeFragment extends BaseFragment {

    public TitleViewModel viewModel;
    public TextView counterView, titleView, questionTextView;
    public RadioGroup optionGroup;
    public RadioButton optionA, optionB, optionC, optionD;
    public Button previousButton, nextButton;
    /**
     * The entry of questions at currentIndex that showQuestion displays; showQuestion reads it
     * without a check, so it must be set before each call.
     */
    public McqQuestion currentQuestion;
    public ArrayList<McqQuestion> questions;
    /**
     * Zero-based position in questions; the counter shows it one-based, so index 0 of 20 reads
     * "Question: 1/20".
     */
    public int currentIndex;
    /**
     * Running tallies that showSummary reports; the summary screen counts questions that are in
     * neither tally as skipped.
     */
    public int correctCount, wrongCount;
    public boolean answered, quizFinished;
    public String chapterFileName;
    /**
     * Per-chapter file opened in onCreateView; a value of 1 under a question's id marks that
     * question as bookmarked.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public ImageView bookmarkIcon;
    public View rootView;
    public int categoryId;
    public long lastNextClickTime = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mcqs_practice, container, false);

        // viewModel is already set here because onCreate runs before onCreateView.
        if (arguments != null && arguments.containsKey("category_name")) {
            viewModel.setTitle(arguments.getString("category_name"));
        }

        counterView = rootView.findViewById(R.id.counterView);
        titleView = rootView.findViewById(R.id.titleView);
        questionTextView = rootView.findViewById(R.id.questionTextView);
        optionGroup = rootView.findViewById(R.id.optionGroup);
        optionA = rootView.findViewById(R.id.optionA);
        optionB = rootView.findViewById(R.id.optionB);
        optionC = rootView.findViewById(R.id.optionC);
        optionD = rootView.findViewById(R.id.optionD);
        previousButton = rootView.findViewById(R.id.previousButton);
        previousButton.setEnabled(false);
        // Every control gets a McqsPracticeClickListener that holds this fragment and a distinct
        // integer from 0 to 4, so one listener class serves all of them; the four options share
        // one instance with 2.
        previousButton.setOnClickListener(new McqsPracticeClickListener(McqsPracticeFragment.this, 0));
        nextButton = rootView.findViewById(R.id.nextButton);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new McqsPracticeClickListener(McqsPracticeFragment.this, 1));

        McqsPracticeClickListener optionClickListener = new McqsPracticeClickListener(McqsPracticeFragment.this, 2);
        optionA.setOnClickListener(optionClickListener);
        optionB.setOnClickListener(optionClickListener);
        optionC.setOnClickListener(optionClickListener);
        optionD.setOnClickListener(optionClickListener);

        ImageView backIcon = rootView.findViewById(R.id.backIcon);
        backIcon.setOnClickListener(new McqsPracticeClickListener(McqsPracticeFragment.this, 3));
        bookmarkIcon = rootView.findViewById(R.id.bookmarkIcon);
        bookmarkIcon.setOnClickListener(new McqsPracticeClickListener(McqsPracticeFragment.this, 4));

        // Starting with an empty list means a failed load below leaves an empty list instead of
        // null, and the isEmpty check relies on that.
        questions = new ArrayList<McqQuestion>();

        if (arguments != null) {
            chapterFileName = arguments.getString("mcq_chapter_file_name");
            categoryId = arguments.getInt("category_id");
        }
        String filePath = "mcqs_2/" + chapterFileName;

        // The chapter asset holds a serialized list of DES-sealed questions
        try {
            AssetManager assetManager = getContext().getAssets();
            InputStream inputStream = assetManager.open(filePath);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            List<SealedObject> encryptedQuestions = (List<SealedObject>) objectInputStream.readObject();

            // One cipher, initialised once with the key from McqCipherUtil, opens every
            // SealedObject; the cast to McqQuestion throws if an entry holds another type.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());

            List<McqQuestion> decryptedQuestions = new ArrayList<McqQuestion>();
            for (SealedObject sealedObject : encryptedQuestions) {
                Object decryptedObject = sealedObject.getObject(cipher);
                McqQuestion question = (McqQuestion) decryptedObject;
                decryptedQuestions.add(question);
            }
            // The cast holds because decryptedQuestions was built as an ArrayList.
            questions = (ArrayList<McqQuestion>) decryptedQuestions;

            objectInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // A missing asset, a wrong key or a wrong type is only logged; questions then stays
            // the empty list, unless only the closing of the streams failed.
            e.printStackTrace();
        }

        // The file has the same name as the asset, so bookmarks are kept per chapter, and
        // SolvedMcqsFragment opens the same file for this chapter.
        preferences = getActivity().getSharedPreferences(chapterFileName, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // With no questions nothing is shown and currentQuestion stays null.
        if (!questions.isEmpty()) {
            // currentIndex is still 0 here, so this shows the first question.
            currentQuestion = questions.get(currentIndex);
            showQuestion();
        }

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing the portrait lock on pause lets the next screen rotate; onResume locks it
        // again when this screen returns.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        // The note shows only when dialog_shown already exists and is at most 2, and each showing
        // adds 1: a stored 0 shows it three times, writing 1, 2 and 3, after which 3 fails the
        // test; without the key the note never appears here.
        if (sharedPreferences.contains("dialog_shown") && sharedPreferences.getInt("dialog_shown", 3) <= 2) {
            int dialogShownCount = sharedPreferences.getInt("dialog_shown", 3) + 1;

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("dialog_shown", dialogShownCount);
            editor.apply();

            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
            AlertParams dialogParams = alertDialogBuilder.params;
            dialogParams.title = "Random MCQs Options";
            dialogParams.iconId = R.mipmap.ic_launcher;
            dialogParams.message = "Note: All of the MCQs options will be presented randomly!";
            dialogParams.cancelable = false;
            alertDialogBuilder.setPositiveButton("OK", new CancelClickListener(3));
            alertDialogBuilder.create().show();
        }
    }


    public final void showSummary() {
        // The division is in doubles: 7 correct of 10 gives 70.0; with no questions it is 0.0/0.0,
        // which is NaN.
        double correctInPercentage = (double) correctCount;
        Bundle summaryArgs = new Bundle();
        summaryArgs.putString("category_name", arguments.getString("category_name"));
        // The bundle has no is_quiz_summary key, so McqsSummaryFragment takes its practice path
        // and reads these counts.
        summaryArgs.putInt("total_questions", questions.size());
        summaryArgs.putInt("correct_questions", correctCount);
        summaryArgs.putInt("wrong_questions", wrongCount);
        summaryArgs.putDouble("percentage", (correctInPercentage / (double) questions.size()) * 100);

        Navigation.findNavController(rootView).navigate(R.id.summaryFragment, summaryArgs, new NavOptions(
                        false, false, R.id.mcqsPracticeFragment, false, false,
                        -1, -1, -1, -1
                )
        );
        ((MainActivity) getActivity()).showInterstitialThenContinue();

    }

    /**
     * Redraws the screen from currentQuestion and currentIndex, so callers must update both first.
     */
    public final void showQuestion() {
        counterView.setText("Question: " + (currentIndex + 1) + "/" + questions.size());

        // At index 0 the check is not cleared and the default background and black text are not
        // restored, so the options keep their current state.
        if (currentIndex > 0) {
            optionGroup.clearCheck();
            optionA.setBackgroundResource(R.drawable.mcq_option_background);
            optionA.setTextColor(Color.BLACK);
            optionB.setBackgroundResource(R.drawable.mcq_option_background);
            optionB.setTextColor(Color.BLACK);
            optionC.setBackgroundResource(R.drawable.mcq_option_background);
            optionC.setTextColor(Color.BLACK);
            optionD.setBackgroundResource(R.drawable.mcq_option_background);
            optionD.setTextColor(Color.BLACK);
        }

        // The key is the question id as text, read with a default of 0, so an id that was never
        // stored shows the add-bookmark icon.
        if (preferences.getInt("" + currentQuestion.getId(), 0) == 1)
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
        else
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_add);

        questionTextView.setText(currentQuestion.getQuestionText());
        // Shuffles the question's own choice list in place, so the order changes on every display
        // and the new order stays on the object; the four get calls below need at least four
        // choices or they throw.
        Collections.shuffle(currentQuestion.getChoices());
        optionA.setText((CharSequence) currentQuestion.getChoices().get(0));
        optionB.setText((CharSequence) currentQuestion.getChoices().get(1));
        optionC.setText((CharSequence) currentQuestion.getChoices().get(2));
        optionD.setText((CharSequence) currentQuestion.getChoices().get(3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so the title set in onCreateView is seen by
        // anything else that gets TitleViewModel from the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
