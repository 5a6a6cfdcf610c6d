/*
 * Acts as one dialog button handler for many dialogs. The constructor stores a target object and a
 * kind code, and onClick casts the target to the type that kind expects and acts on it. The kinds
 * show a practice summary, leave a saved mock test, submit a delete task for a quiz category,
 * finish a timed quiz, build and start a quiz from the settings screen, record a single-choice
 * selection, store a chosen index, refresh a screen, or open a support page. A target of the wrong
 * type for its kind fails with ClassCastException only when the button is pressed.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.mcqs_quiz.McqsPracticeFragment;
import com.garnero.digital_electronics.mock_tests.SaveMockTestFragment;
import com.garnero.digital_electronics.quiz.QuizDetailsFragment;
import com.garnero.digital_electronics.quiz.QuizSettingsFragment;

import app.core.AppInstance;
import app.data.AppViewModel;
import app.data.QuizDetailsRepository;
import app.dialog.SingleChoiceDialog;
import app.dispatch.DeleteQuizTask;
import app.mocktest.ClickHandler;
import app.quiz.ui.QuizSettingsClickListener;
import app.quiz.ui.QuizConfig;
import app.quiz.ui.QuizViewModel;
import app.quiz.ui.QuizTimer;
import app.support.Refreshable;
import app.support.SupportLinkHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch of onClick. Values 0 to 7 have their own cases, and every other value
     * opens the support page.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind requires. For example, kind 6 needs an AtomicInteger,
     * and kind 2 needs a ClickHandler whose target is a QuizDetailsFragment.
     */
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ((McqsPracticeFragment) target).showSummary();
                break;
            }
            case 1: {
                SaveMockTestFragment fragment = (SaveMockTestFragment) target;
                // The NavOptions pop the back stack up to mockTest, which stays because the
                // inclusive flag is false. The -1 values leave every animation unset.
                NavController controller = Navigation.findNavController(fragment.binding.root);
                controller.navigate(
                        R.id.mockTestsFragment,
                        null,
                        new NavOptions(false, false, R.id.mockTest, false, false, -1, -1, -1, -1));
                ((MainActivity) fragment.getActivity()).showInterstitialThenContinue();
                break;
            }
            case 2: {
                ClickHandler handler = (ClickHandler) target;
                // The handler's own target is cast to reach the details fragment's view model and
                // category id.
                QuizDetailsFragment fragment = (QuizDetailsFragment) handler.target;
                AppViewModel viewModel = fragment.viewModel;
                int categoryId = fragment.categoryId;
                QuizDetailsRepository repository = viewModel.repository;
                // The task runs on the repository's executor. The toast below is shown at once and
                // does not wait for the task to finish.
                repository.executor.execute(
                        new DeleteQuizTask(categoryId, 5, repository));
                Toast.makeText(((QuizDetailsFragment) handler.target).getContext(),
                        "Deleted successfully!", Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            case 3: {
                ((QuizTimer) target).fragment.finishQuiz();
                break;
            }
            case 4: {
                QuizSettingsClickListener listener = (QuizSettingsClickListener) target;
                // Kind 4 first fills a fresh liveQuiz with the questions for the new quiz, then
                // navigates to the play screen.
                QuizSettingsFragment fragment = listener.target;
                // The four branches differ only in their source list. Favorite mode reads
                // questionBuffer; the others read the current value of questionsLiveData.
                if (!fragment.isFavoriteQuiz
                        && !fragment.isMockTestQuiz
                        && !fragment.isQuickRandomTest) {
                    // Default mode: take the questions from the loaded list
                    QuizViewModel quizViewModel = fragment.quizViewModel;
                    boolean rangeMode = fragment.isRangeMode;
                    // rangeStart and rangeEnd are both 1-based and inclusive, so the subList
                    // bounds are rangeStart - 1 and rangeEnd. For example, questions 3 to 7 give
                    // subList(2, 7), which holds five questions.
                    int start = fragment.rangeStart - 1;
                    int end = fragment.rangeEnd;
                    // A new MutableLiveData replaces the old object instead of taking a new value.
                    // Observers attached to the previous object therefore do not receive this
                    // quiz.
                    quizViewModel.liveQuiz = new MutableLiveData();

                    new ArrayList();
                    // getValue() must be non-null here, because copying a null list throws
                    // NullPointerException.
                    List<McqQuestion> questions = new ArrayList(quizViewModel.questionsLiveData.getValue());

                    if (rangeMode) {
                        // The copy keeps a later shuffle from reordering the backing list. When
                        // isRangeMode is set, 1 <= rangeStart <= rangeEnd <= size must hold, or
                        // subList throws IndexOutOfBoundsException.
                        questions = new ArrayList(questions.subList(start, end));
                    }

                    QuizConfig config = quizViewModel.quizConfig;
                    if (config.shuffle) {
                        // questions is always a copy, so shuffling leaves the loaded list in order.
                        Collections.shuffle(questions);
                    }

                    // Without a range, config.limit caps the count after any shuffle, so a
                    // shuffled quiz draws a random subset: 40 questions with limit 10 keep 10. A
                    // range ignores the limit and keeps every question in it. A negative limit
                    // makes Stream.limit throw IllegalArgumentException.
                    if (!rangeMode) {
                        List<McqQuestion> limited = (List) questions.stream()
                                .limit((long) config.limit)
                                .collect(java.util.stream.Collectors.toList());
                        // setValue is allowed here because dialog clicks arrive on the main
                        // thread.
                        quizViewModel.liveQuiz.setValue(limited);
                    } else {
                        quizViewModel.liveQuiz.setValue(questions);
                    }
                } else if (fragment.isFavoriteQuiz) {
                    // Favorite mode: use the cached list
                    QuizViewModel quizViewModel = fragment.quizViewModel;
                    boolean rangeMode = fragment.isRangeMode;
                    int start = fragment.rangeStart - 1;
                    int end = fragment.rangeEnd;
                    quizViewModel.liveQuiz = new MutableLiveData();

                    new ArrayList();
                    // A copy of the cached list is used, so a shuffle leaves the cache in order.
                    List<McqQuestion> questions = new ArrayList(quizViewModel.questionBuffer);

                    if (rangeMode) {
                        questions = new ArrayList(questions.subList(start, end));
                    }

                    QuizConfig config = quizViewModel.quizConfig;
                    if (config.shuffle) {
                        Collections.shuffle(questions);
                    }

                    if (!rangeMode) {
                        List<McqQuestion> limited = (List) questions.stream()
                                .limit((long) config.limit)
                                .collect(java.util.stream.Collectors.toList());
                        quizViewModel.liveQuiz.setValue(limited);
                    } else {
                        quizViewModel.liveQuiz.setValue(questions);
                    }
                } else if (fragment.isMockTestQuiz) {
                    QuizViewModel quizViewModel = fragment.quizViewModel;
                    boolean rangeMode = fragment.isRangeMode;
                    int start = fragment.rangeStart - 1;
                    int end = fragment.rangeEnd;
                    quizViewModel.liveQuiz = new MutableLiveData();

                    new ArrayList();
                    List<McqQuestion> questions = new ArrayList(quizViewModel.questionsLiveData.getValue());

                    if (rangeMode) {
                        questions = new ArrayList(questions.subList(start, end));
                    }

                    QuizConfig config = quizViewModel.quizConfig;
                    if (config.shuffle) {
                        Collections.shuffle(questions);
                    }

                    if (!rangeMode) {
                        List<McqQuestion> limited = (List) questions.stream()
                                .limit((long) config.limit)
                                .collect(java.util.stream.Collectors.toList());
                        quizViewModel.liveQuiz.setValue(limited);
                    } else {
                        quizViewModel.liveQuiz.setValue(questions);
                    }
                } else if (fragment.isQuickRandomTest) {
                    QuizViewModel quizViewModel = fragment.quizViewModel;
                    boolean rangeMode = fragment.isRangeMode;
                    int start = fragment.rangeStart - 1;
                    int end = fragment.rangeEnd;
                    quizViewModel.liveQuiz = new MutableLiveData();

                    new ArrayList();
                    List<McqQuestion> questions = new ArrayList(quizViewModel.questionsLiveData.getValue());

                    if (rangeMode) {
                        questions = new ArrayList(questions.subList(start, end));
                    }

                    QuizConfig config = quizViewModel.quizConfig;
                    if (config.shuffle) {
                        Collections.shuffle(questions);
                    }

                    if (!rangeMode) {
                        List<McqQuestion> limited = (List) questions.stream()
                                .limit((long) config.limit)
                                .collect(java.util.stream.Collectors.toList());
                        quizViewModel.liveQuiz.setValue(limited);
                    } else {
                        quizViewModel.liveQuiz.setValue(questions);
                    }
                }

                QuizSettingsFragment settingsFragment = listener.target;
                // The destination is chosen from config.quizType, not from the flags above. Only the
                // four listed modes navigate, and a null mode throws NullPointerException.
                if (settingsFragment.quizViewModel.quizConfig.quizType.equals("default")
                        || settingsFragment.quizViewModel.quizConfig.quizType.equals("favorite")) {
                    // Default and favorite quizzes pop the stack up to mcqCategoryFragment, while
                    // mock and quick quizzes pop it up to mockTest. Neither pop removes that
                    // destination itself.
                    NavController ctrl = Navigation.findNavController(
                            settingsFragment.binding.root);
                    ctrl.navigate(
                            R.id.quizPlayFragment,
                            null,
                            new NavOptions(false, false, R.id.mcqCategoryFragment, false, false, -1, -1, -1, -1));
                } else if (settingsFragment.quizViewModel.quizConfig.quizType.equals("mock")
                        || settingsFragment.quizViewModel.quizConfig.quizType.equals("quick")) {
                    NavController ctrl = Navigation.findNavController(
                            settingsFragment.binding.root);
                    ctrl.navigate(
                            R.id.quizPlayFragment,
                            null,
                            new NavOptions(false, false, R.id.mockTest, false, false, -1, -1, -1, -1));
                }
                break;
            }
            case 5: {
                // Kind 5 commits the tapped item as the dialog's selection, sets pendingIndex to
                // -1 and closes the dialog. For list dialogs, which is the tapped item's position.
                SingleChoiceDialog holder = (SingleChoiceDialog) target;
                holder.selectedIndex = which;
                holder.pendingIndex = -1;
                dialog.dismiss();
                break;
            }
            case 6: {
                ((AtomicInteger) target).set(which);
                break;
            }
            case 7: {
                ((Refreshable) target).refresh();
                break;
            }
            default: {
                // Any kind below 0 or above 7 lands here and opens the support page through the
                // app's intent launcher, using the context that the SupportLinkHolder holds.
                AppInstance.instance.intentLauncher.open(
                        ((SupportLinkHolder) target).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}
