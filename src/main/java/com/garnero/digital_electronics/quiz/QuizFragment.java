/*
 * onCreate picks up the activity-scoped QuizViewModel and, only for the default quiz type, the
 * SharedPreferences file holding bookmarks. onCreateView checks the layout and builds the binding,
 * and onViewCreated wires the buttons, observes liveQuiz, records the start time and starts
 * QuizTimer. The public fields are the shared state that the listeners, observer and timer, each
 * given this fragment and a numeric selector, work on. nextQuestion steps through questions by
 * currentIndex. checkQuizEnd offers one pass over skipped questions and then turns Next into a
 * Finish button; a Next press in that state cancels the timer and runs finishQuiz, which computes
 * the counts, score, percentage and grade and navigates to the summary screen. While the fragment
 * is resumed the screen stays in portrait.
 */
package com.garnero.digital_electronics.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import binding.QuizBinding;
import app.quiz.ui.QuizClickListener;
import app.quiz.ui.QuizDialogListener;
import app.quiz.ui.QuizViewModel;
import app.quiz.ui.QuizTimer;
import app.ui.ObserverAdapter;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ViewFinder;
import app.dispatch.AlertDialogBuilder;
import appcompat.AlertParams;

/**
 * Runs one quiz. It shows questions in order, collects skipped ones, counts down the time, and
 * writes the result into viewModel.quizConfig before navigating on.
 */
public class QuizFragment extends Fragment {

    public QuizViewModel viewModel;
    public QuizBinding binding;
    /**
     * Position in questions of the question to show next; once it reaches questions.size() the
     * end-of-quiz checks run instead.
     */
    public int currentIndex;
    /**
     * Shown as the left side of the progress text, as in "3 / 20".
     */
    public int submittedCount;
    /**
     * Its size is reported in the skipped-questions prompt and stored as skippedCount by
     * finishQuiz.
     */
    public List skippedQuestions;
    public List questions;
    /**
     * When true, finishQuiz leaves unattemptedCount as it already is.
     */
    public boolean isTimeUp;
    /**
     * Set the first time the skipped prompt appears, so it is offered at most once; it also makes
     * showQuestion reset the option styles even at index 0.
     */
    public boolean skippedPromptShown;
    public McqQuestion currentQuestion;
    public boolean isPaused;
    public CountDownTimer quizTimer;
    /**
     * When true, finishQuiz keeps the endTime already stored instead of taking the current time.
     */
    public boolean endTimeRecorded;
    public long lastNextClickTime = 0;
    public long lastSkipClickTime = 0;
    /**
     * Assigned only for the default quiz type, where each question's bookmark is an int stored
     * under its id, 1 meaning bookmarked.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Once true, the next call to nextQuestion ends the quiz instead of advancing.
     */
    public boolean isFinished;

    public ArrayList answeredQuestions;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        // As in the other fragments, id tracks the view being looked up, so the exception names
        // the first missing one; the two label views are checked but not kept.
        int id = R.id.btn_quiz_next;
        Button nextButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_quiz_next);
        if (nextButton != null) {
            id = R.id.btn_quiz_skip;
            Button skipButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_quiz_skip);
            if (skipButton != null) {
                id = R.id.img_quiz_bookmark;
                ImageView bookmarkButton = (ImageView) ViewFinder.findChildViewById(view, R.id.img_quiz_bookmark);
                if (bookmarkButton != null) {
                    id = R.id.progress_quiz_timer;
                    ProgressBar timerProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_quiz_timer);
                    if (timerProgress != null) {
                        id = R.id.rb_quiz_option_a;
                        RadioButton optionA = (RadioButton) ViewFinder.findChildViewById(view, R.id.rb_quiz_option_a);
                        if (optionA != null) {
                            id = R.id.rb_quiz_option_b;
                            RadioButton optionB = (RadioButton) ViewFinder.findChildViewById(view, R.id.rb_quiz_option_b);
                            if (optionB != null) {
                                id = R.id.rb_quiz_option_c;
                                RadioButton optionC = (RadioButton) ViewFinder.findChildViewById(view, R.id.rb_quiz_option_c);
                                if (optionC != null) {
                                    id = R.id.rb_quiz_option_d;
                                    RadioButton optionD = (RadioButton) ViewFinder.findChildViewById(view, R.id.rb_quiz_option_d);
                                    if (optionD != null) {
                                        id = R.id.rg_quiz_options;
                                        RadioGroup optionsGroup = (RadioGroup) ViewFinder.findChildViewById(view, R.id.rg_quiz_options);
                                        if (optionsGroup != null) {
                                            id = R.id.tv_quiz_progress;
                                            TextView progressText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_quiz_progress);
                                            if (progressText != null) {
                                                id = R.id.tv_quiz_skipped_count;
                                                TextView skippedCountText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_quiz_skipped_count);
                                                if (skippedCountText != null) {
                                                    id = R.id.tv_quiz_timer_label;
                                                    if (ViewFinder.findChildViewById(view, R.id.tv_quiz_timer_label) != null) {
                                                        id = R.id.tv_quiz_skipped_label;
                                                        if (ViewFinder.findChildViewById(view, R.id.tv_quiz_skipped_label) != null) {
                                                            id = R.id.tv_quiz_question;
                                                            TextView questionText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_quiz_question);
                                                            if (questionText != null) {
                                                                id = R.id.tv_quiz_timer;
                                                                TextView timerText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_quiz_timer);
                                                                if (timerText != null) {
                                                                    // The cast requires the layout root to be a
                                                                    // LinearLayout.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    binding = new QuizBinding(root, nextButton, skipButton,
                                                                            bookmarkButton, timerProgress, optionA, optionB,
                                                                            optionC, optionD, optionsGroup, progressText,
                                                                            skippedCountText, questionText, timerText);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking once the fragment is destroyed.
        quizTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Allows free rotation when the quiz leaves the foreground; onResume locks the screen to
        // portrait again, either way up.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows submittedCount against the question count, e.g. "0 / 20". The questions LiveData must
        // already hold a list here.
        binding.progressText.setText(submittedCount + " / " + ((List) viewModel.liveQuiz.getValue()).size());
        // Bookmarks exist only for the default type, in line with onCreate, which opens the
        // preferences only for that type.
        if (!viewModel.quizConfig.quizType.equals("default")) {
            binding.bookmarkButton.setVisibility(View.GONE);
        } else {
            binding.bookmarkButton.setOnClickListener(
                    new QuizClickListener(this, 0)
            );
        }
        // Next starts disabled; nextQuestion disables it again for each new question.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(
                new QuizClickListener(this, 1)
        );
        // All four options share one listener instance with selector 2.
        QuizClickListener listener = new QuizClickListener(this, 2);
        binding.optionA.setOnClickListener(listener);
        binding.optionB.setOnClickListener(listener);
        binding.optionC.setOnClickListener(listener);
        binding.optionD.setOnClickListener(listener);
        viewModel.liveQuiz.observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(this, 7)
        );
        binding.skipButton.setOnClickListener(
                new QuizClickListener(this, 3)
        );
        viewModel.quizConfig.startTime = LocalDateTime.now();
        // Duration in milliseconds; the progress bar works in seconds, so 15 minutes gives 900000
        // ms and a bar whose max and progress are both 900.
        long total = viewModel.quizConfig.durationMinutes * 60000;
        binding.timerProgress.setMax((int) total / 1000);
        binding.timerProgress.setProgress((int) total / 1000);
        // start() returns the timer, so the running instance is kept for cancel() in nextQuestion
        // and onDestroy.
        quizTimer = new QuizTimer(this, total).start();
    }

    public void checkQuizEnd() {
        // The prompt appears only when every question has been passed, at least one was skipped
        // and it has not been shown before; 20 questions with currentIndex 20 and 3 skipped shows
        // it once.
        if (currentIndex >= questions.size() && !skippedPromptShown && skippedQuestions.size() > 0) {
            skippedPromptShown = true;
            String message =
                    "You have skipped total " + skippedQuestions.size() + " questions. Would you like to attempt those skipped questions before proceeding to finish the quiz?";
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
            AlertParams params = alertDialogBuilder.params;
            params.title = "Skipped Questions";
            params.iconId = R.mipmap.ic_launcher;
            params.message = message;
            // Not cancelable, so the user must choose Yes (selector 1) or No (selector 0).
            params.cancelable = false;
            alertDialogBuilder.setPositiveButton("Yes", new QuizDialogListener(this, 1));
            alertDialogBuilder.setNegativeButton("No", new QuizDialogListener(this, 0));
            alertDialogBuilder.create().show();
        } else {
            // With nothing skipped, or after the prompt, the quiz is over: Skip is disabled, Next
            // becomes a red Finish button and the options stop responding, so the only action left
            // ends the quiz.
            if (currentIndex >= questions.size()) {
                binding.skipButton.setEnabled(false);
                binding.nextButton.setText("Finish");
                binding.nextButton.setBackgroundColor(Color.RED);
                binding.nextButton.setTextColor(Color.WHITE);
                isFinished = true;
                binding.nextButton.setEnabled(true);

                binding.optionA.setClickable(false);
                binding.optionB.setClickable(false);
                binding.optionC.setClickable(false);
                binding.optionD.setClickable(false);
            }
        }
    }

    public void showQuestion() {
        // The first question shows the layout's fresh option styles; later ones, and the skipped
        // round, clear the checked option and reset the backgrounds and text colours left by the
        // previous answer.
        if (currentIndex > 0 || skippedPromptShown) {
            binding.optionsGroup.clearCheck();
            binding.optionA.setBackgroundResource(R.drawable.mcq_option_background);
            binding.optionA.setTextColor(Color.BLACK);
            binding.optionB.setBackgroundResource(R.drawable.mcq_option_background);
            binding.optionB.setTextColor(Color.BLACK);
            binding.optionC.setBackgroundResource(R.drawable.mcq_option_background);
            binding.optionC.setTextColor(Color.BLACK);
            binding.optionD.setBackgroundResource(R.drawable.mcq_option_background);
            binding.optionD.setTextColor(Color.BLACK);
        }
        if (viewModel.quizConfig.quizType.equals("default")) {
            // The bookmark state is keyed by the question id as a string and defaults to 0,
            // meaning not bookmarked.
            if (preferences.getInt(currentQuestion.getId() + "", 0) == 1) {
                binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_added);
            } else {
                binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_add);
            }
        }
        binding.questionText.setText(currentQuestion.getQuestionText());
        // On the difficult level the choice list is shuffled in place, so the question object
        // keeps the new order; other levels keep the stored order.
        if (viewModel.quizConfig.difficulty.equalsIgnoreCase("difficult")) {
            Collections.shuffle(currentQuestion.getChoices());
        } else {
            currentQuestion.getChoices();
        }
        // Exactly the first four choices are shown; a question with fewer than four throws here.
        binding.optionA.setText(((CharSequence) currentQuestion.getChoices().get(0)));
        binding.optionB.setText(((CharSequence) currentQuestion.getChoices().get(1)));
        binding.optionC.setText(((CharSequence) currentQuestion.getChoices().get(2)));
        binding.optionD.setText(((CharSequence) currentQuestion.getChoices().get(3)));
    }

    public void nextQuestion() {
        // The host activity must be a MainActivity for this cast to succeed.
        if (!isFinished) {
            ((MainActivity) getActivity())
                    .loadInterstitialIfDue();

            // Each advance re-enables Skip and the four options and disables Next for the new
            // question.
            binding.skipButton.setEnabled(true);
            binding.nextButton.setEnabled(false);

            binding.optionA.setClickable(true);
            binding.optionB.setClickable(true);
            binding.optionC.setClickable(true);
            binding.optionD.setClickable(true);

            // Past the last question the end-of-quiz checks take over instead of indexing beyond
            // the list.
            if (currentIndex >= questions.size()) {
                checkQuizEnd();
            } else {
                currentQuestion = (McqQuestion) questions.get(currentIndex);
                showQuestion();
            }
        } else {
            // A Next press in Finish mode stops the countdown before the result is computed.
            quizTimer.cancel();
            finishQuiz();
        }

    }

    public void finishQuiz() {
        if (!endTimeRecorded) {
            viewModel.quizConfig.endTime = LocalDateTime.now();
        }
        // Attempted counts only answered questions; skipped ones are reported separately through
        // skippedCount.
        viewModel.quizConfig.attemptedCount = viewModel.correctCount + viewModel.wrongCount;
        viewModel.quizConfig.skippedCount = skippedQuestions.size();
        viewModel.quizConfig.correctCount = viewModel.correctCount;
        viewModel.quizConfig.wrongCount = viewModel.wrongCount;
        if (!isTimeUp) {
            // Counts questions never reached: 20 questions with currentIndex 14 gives 6.
            viewModel.quizConfig.unattemptedCount = questions.size() - currentIndex;
        }
        // Marks for wrong answers are added once per wrong answer
        double marks = 0;
        for (int i = 0; i < viewModel.wrongCount; i++) {
            marks += viewModel.quizConfig.negativeMarks;
        }
        // Each correct answer counts 1. With 12 correct, 4 wrong and negativeMarks of -0.25,
        // the score is 12 + (-1.0) = 11.0.
        viewModel.quizConfig.score = viewModel.correctCount + marks;
        // Score as a share of totalMarks: 11.0 out of 20 gives 55.0, which falls in the C band
        // below.
        viewModel.quizConfig.percentage = (viewModel.quizConfig.score / (viewModel.quizConfig.totalMarks) * 100);
        // Bands: 90 and above A+, 80 A, 60 B, 50 C, anything lower F; a percentage of 70 therefore
        // gets B.
        if (viewModel.quizConfig.percentage >= 90) {
            viewModel.quizConfig.grade = "A+";
        } else if (viewModel.quizConfig.percentage >= 80) {
            viewModel.quizConfig.grade = "A";
        } else if (viewModel.quizConfig.percentage >= 60) {
            viewModel.quizConfig.grade = "B";
        } else if (viewModel.quizConfig.percentage >= 50) {
            viewModel.quizConfig.grade = "C";
        } else {
            viewModel.quizConfig.grade = "F";
        }
        Bundle bundle = new Bundle();
        // Tells the summary screen that it is showing a finished quiz.
        bundle.putBoolean("is_quiz_summary", true);
        if (
                viewModel.quizConfig.quizType.equals("mock") || viewModel.quizConfig.quizType.equals(
                        "quick"
                )
        ) {
            final NavController navController =
                    Navigation.findNavController(binding.root);
            // popUpTo mockTest, not inclusive: every destination above the mock test screen is
            // popped, so Back from the summary returns to it.
            final NavOptions options = new NavOptions(false, false, R.id.mockTest, false, false, -1, -1, -1, -1);
            navController.navigate(
                    R.id.summaryFragment,
                    bundle,
                    options
            );
        } else {
            final NavController navController =
                    Navigation.findNavController(binding.root);
            // Favorite quizzes pop back to mcqsFragment and every other type to
            // mcqCategoryFragment; in both cases that destination stays on the stack.
            final NavOptions options = new NavOptions(false, false, viewModel.quizConfig.quizType.equals("favorite") ? com.garnero.digital_electronics.R.id.mcqsFragment : R.id.mcqCategoryFragment, false, false, -1, -1, -1, -1);
            navController.navigate(R.id.summaryFragment, bundle, options);
        }
        ((MainActivity) getActivity())
                .showInterstitialThenContinue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares quizConfig, liveQuiz and the answer counts with
        // QuizResultFragment.
        viewModel = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
        if (viewModel.quizConfig.quizType.equals("default")) {
            // fileName selects the preferences file that holds the bookmarks for this quiz.
            preferences = getActivity().getSharedPreferences(viewModel.quizConfig.fileName, Context.MODE_PRIVATE);
            preferencesEditor = preferences.edit();
        }
    }
}
