/*
 * Routes clicks for many unrelated screens and widgets through one listener type. The constructor
 * fixes an integer kind and a target object, and onClick casts target to the type that kind
 * expects before acting. Kinds 0 to 4 drive the quiz and mock-test screens: chapter selection, the
 * category-count check, opening the create screen, saving a mock test and confirming quiz record
 * deletion. The remaining kinds forward clicks to dialog buttons, preferences, action modes,
 * toolbars and navigation menus. Several branches also cast the clicked view, so each kind has to
 * be attached to the matching widget type, or the first click fails with ClassCastException.
 */
package app.mocktest;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.preference.Preference;

import androidx.appcompat.view.ActionMode;
import app.data.MockTestRepository;
import app.data.QuestionRepository;
import app.data.ReportRepository;
import app.data.RepositoryTask;
import app.dispatch.AlertDialogBuilder;
import app.dispatch.DispatchTask;
import app.dispatch.IdDispatchTask;
import app.model.MockTestQuestion;
import app.quiz2.Chapter;
import app.quiz2.MultiClickListener;
import quiz.ChapterSelectionAdapter;
import app.tasks.RenameTask;
import app.ui.CancelClickListener;
import app.ui.ObserverAdapter;
import appcompat.AlertController;
import appcompat.AlertParams;
import androidx.appcompat.view.menu.MenuItemImpl;
import com.google.android.material.navigation.NavigationBarItemView;
import navbar.NavBarMenuView;
import navigation.NavMenuAdapter;
import navigation.NavMenuPresenter;

import mocktest.MockTestViewModel;
import com.google.android.material.internal.NavigationMenuItemView;
import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;
import com.garnero.digital_electronics.mock_tests.MockTestsFragment;
import com.garnero.digital_electronics.mock_tests.SaveMockTestFragment;
import com.garnero.digital_electronics.quiz.QuizDetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Click listener shared by several views; {@code kind} selects the action and the type of {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 10 each have their own case, and any other value falls to
     * the navigation-bar case.
     */
    public final int kind;
    /**
     * Cast differently per kind: ChoiceViewHolder for 0, CustomRandomMockTestFragment for 1,
     * ObserverAdapter for 2, SaveMockTestFragment for 3, QuizDetailsFragment for 4,
     * AlertController for 5, Preference for 6, ActionMode for 8, Toolbar for 9, NavMenuPresenter
     * for 10 and NavBarMenuView otherwise.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Adds or removes the chapter of the clicked card from the selection
                boolean checked = ((CheckBox) view).isChecked();
                // The holder's current adapter position picks the chapter, and the position is
                // read again for each list and map access.
                ChoiceViewHolder holder = (ChoiceViewHolder) this.target;
                // The list holds Chapter objects and the map is keyed by categoryId; both are
                // changed together so they describe the same selection.
                if (checked) {
                    ((List) holder.adapter.selectedItems).add((Chapter) holder.adapter.data.get(holder.getAdapterPosition()));
                    holder.adapter.selectedMap.put(((Chapter) holder.adapter.data.get(holder.getAdapterPosition())).categoryId, Boolean.TRUE);
                } else {
                    ((List) holder.adapter.selectedItems).remove(holder.adapter.data.get(holder.getAdapterPosition()));
                    holder.adapter.selectedMap.remove(Integer.valueOf(((Chapter) holder.adapter.data.get(holder.getAdapterPosition())).categoryId));
                }
                // The button is enabled only while at least one chapter is selected: checking the
                // first card gives size 1 and enables it, and unchecking the last gives 0 and
                // disables it.
                int size = ((List) holder.adapter.selectedItems).size();
                ChapterSelectionAdapter adapter = holder.adapter;
                View button;
                boolean enabled;
                if (size > 0) {
                    button = adapter.button;
                    enabled = true;
                } else {
                    button = adapter.button;
                    enabled = false;
                }
                button.setEnabled(enabled);
                return;
            }
            case 1: {
                CustomRandomMockTestFragment fragment = (CustomRandomMockTestFragment) this.target;
                // The allowed range is 2 to 15 categories inclusive. With 0 or 1 selected the
                // minimum message is shown, with 16 or more the maximum message, and with, for
                // example, 5 the number-of-questions dialog opens.
                int size = fragment.selectedItems.size();
                boolean invalid = true;
                String message;
                if (size <= 1) {
                    message = "Select minimum 2 categories at least!";
                } else if (fragment.selectedItems.size() > 15) {
                    message = "Maximum 15 categories can be selected!";
                } else {
                    message = "";
                    invalid = false;
                }
                if (invalid) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                    builder.setDefaultTitle();
                    AlertParams params = builder.params;
                    params.iconId = R.mipmap.ic_launcher;
                    params.message = message;
                    params.cancelable = false;
                    // The alert's only button is OK, handled by CancelClickListener kind 5.
                    builder.setPositiveButton("OK", new CancelClickListener(5));
                    builder.create().show();
                } else {
                    // The dialog fragment is shown on the parent fragment manager under a fixed
                    // tag.
                    new NumberOfQuestionsDialogFragment().show(fragment.getParentFragmentManager(), "CustomRandomMockTestFra");
                }
                return;
            }
            case 2: {
                final ObserverAdapter observerAdapter = (ObserverAdapter) this.target;
                ((AppCompatActivity) ((MockTestsFragment) observerAdapter.target).getActivity()).getSupportActionBar().hide();
                Navigation.findNavController(((MockTestsFragment) observerAdapter.target).binding.root).navigate(R.id.createMockTestFragment, null, null);
                return;
            }
            case 3: {
                SaveMockTestFragment fragment = (SaveMockTestFragment) this.target;
                // The soft keyboard is hidden, through the root view's window token, only when the
                // title field has focus.
                if (fragment.binding.titleInput.hasFocus()) {
                    Context context = fragment.getActivity();
                    View root = fragment.binding.root;
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                if (android.support.v4.media.session.a_2.g(fragment.getActivity())) {
                    Context context;
                    String message;
                    // Checks run in order and only the first failing one shows its toast: fewer
                    // than 10 selected questions, then an empty trimmed title, then a trimmed
                    // title shorter than 5. A title of only spaces trims to length 0 and gets the
                    // empty-title message; "  Quiz " trims to "Quiz", length 4, and gets the
                    // minimum-length message.
                    if (fragment.viewModel.selectedCount.getValue().intValue() < 10) {
                        context = fragment.requireContext();
                        message = "Select at least 10 questions!";
                    } else if (fragment.binding.titleInput.getText().toString().trim().length() == 0) {
                        context = fragment.requireContext();
                        message = "Title field cannot be empty!";
                    } else {
                        if (fragment.binding.titleInput.getText().toString().trim().length() >= 5) {
                            MockTestViewModel viewModel = fragment.viewModel;
                            // An existing title means an existing mock test is being edited
                            if (viewModel.mockTestTitle != null) {
                                String title = fragment.binding.titleInput.getText().toString().trim();
                                // A rename is queued on both the mock test and report repositories
                                // only when the trimmed title differs from the stored one.
                                if (!fragment.viewModel.mockTestTitle.equals(title)) {
                                    int mockTestId = fragment.viewModel.mockTestId;
                                    MockTestRepository mockTestRepository = fragment.viewModel.mockTestRepository;
                                    mockTestRepository.executor.execute(new RenameTask(mockTestRepository, title, mockTestId, 3, false));
                                    int reportMockTestId = fragment.viewModel.mockTestId;
                                    ReportRepository reportRepository = fragment.viewModel.reportRepository;
                                    reportRepository.executor.execute(new RenameTask(reportRepository, title, reportMockTestId, 2, false));
                                }
                                // The remaining edit steps run whether or not the title changed.
                                // The report repository gets the selected count with the mock test
                                // id, the question repository gets a task built from that id, and
                                // then a list of the current selections.
                                int count = viewModel.selectedCount.getValue();
                                int mockTestId = fragment.viewModel.mockTestId;
                                ReportRepository reportRepository = viewModel.reportRepository;
                                reportRepository.executor.execute(new RepositoryTask(reportRepository, count, mockTestId, 0));
                                int questionsMockTestId = fragment.viewModel.mockTestId;
                                QuestionRepository questionRepository = fragment.viewModel.questionRepository;
                                questionRepository.executor.execute(new IdDispatchTask(questionsMockTestId, 3, questionRepository));
                                ArrayList records = new ArrayList<>();
                                // Each value in selectedQuestions becomes one MockTestQuestion
                                // with its category and question ids, tagged with the mock test
                                // id; the keys are only used to look the values up.
                                for (String key : (Set<String>) fragment.viewModel.selectedQuestions.keySet()) {
                                    records.add(new MockTestQuestion(fragment.viewModel.selectedQuestions.get(key).categoryId,
                                            fragment.viewModel.selectedQuestions.get(key).questionId, fragment.viewModel.mockTestId));
                                }
                                QuestionRepository repository = fragment.viewModel.questionRepository;
                                DispatchTask task = new DispatchTask(repository, 10, records);
                                repository.executor.execute(task);
                                // The success message is shown as soon as the tasks have been
                                // handed to the executors.
                                fragment.showMessage("Mock test edited successfully!");
                                return;
                            }
                            // A new mock test needs an id first, so countObserver receives the
                            // stored mock test count and continues the save from there.
                            viewModel.getMockTestCount().observe(fragment.getViewLifecycleOwner(), fragment.countObserver);
                            return;
                        }
                        context = fragment.requireContext();
                        message = "Title must be minimum 5 characters in length!";
                    }
                    // Only the three validation failures reach this point; both save paths return
                    // earlier.
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(81, 0, 250);
                    toast.show();
                }
                return;
            }
            case 4: {
                // Builds a confirmation dialog for deleting this quiz's records. Yes passes this
                // handler, and with it its QuizDetailsFragment target, to MultiClickListener kind
                // 2; No uses CancelClickListener kind 8.
                AlertDialogBuilder builder = new AlertDialogBuilder(((QuizDetailsFragment) this.target).getActivity());
                AlertParams params = builder.params;
                params.title = "Delete Quiz Records";
                params.iconId = R.mipmap.ic_launcher;
                params.message = "Are you sure you want to delete all records for this quiz?";
                params.cancelable = false;

                builder.setPositiveButton("Yes", new MultiClickListener(this, 2));
                builder.setNegativeButton("No", new CancelClickListener(8));

                builder.create().show();
                return;
            }
            case 5: {
                final AlertController controller = (AlertController) this.target;
                Message source;
                Message message;
                // The clicked view is matched against the three dialog buttons. A button with no
                // stored Message, or a view that is none of them, sends no message of its own.
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    // Message.obtain(source) returns a copy, so the stored Message is not consumed
                    // and stays available for later clicks.
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                    message = Message.obtain(source);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, a message with what 1 and the dialog as its object
                // is then sent to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 6:
                ((Preference) this.target).performClick();
                return;
            case 7: {
                final com.google.android.gms.ads.internal.overlay.b_2 overlay = (com.google.android.gms.ads.internal.overlay.b_2) this.target;
                overlay.J = 2;
                overlay.o.finish();
                return;
            }
            case 8:
                ((ActionMode) this.target).finish();
                return;
            case 9: {
                // Collapses the expanded action view, if any.
                ((Toolbar) this.target).collapseActionView();
                return;
            }
            case 10: {
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                final NavMenuPresenter presenter = (NavMenuPresenter) this.target;
                NavMenuAdapter adapter = presenter.adapter;
                boolean checkedItemChanged = true;
                if (adapter != null) {
                    // Adapter updates are suspended while the menu performs the item action and
                    // are resumed afterwards.
                    adapter.updateSuspended = true;
                }
                final MenuItemImpl itemData = itemView.getItemData();
                final boolean performed = presenter.menu.performItemAction(itemData, presenter, 0);
                // The item becomes the checked one only if it exists, is checkable and its action
                // was performed. Otherwise checkedItemChanged is false and the menu view is not
                // refreshed.
                if (itemData != null && itemData.isCheckable() && performed) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    checkedItemChanged = false;
                }
                // presenter.adapter is read again, so the flag is cleared on whichever adapter the
                // presenter holds after the action.
                NavMenuAdapter adapterAfter = presenter.adapter;
                if (adapterAfter != null) {
                    adapterAfter.updateSuspended = false;
                }
                if (checkedItemChanged) {
                    presenter.updateMenuView(false);
                }
                return;
            }
            default: {
                // Every kind other than 0 to 10 lands here. When the menu does not perform the
                // item action, the item is marked checked directly.
                final MenuItemImpl itemData = ((NavigationBarItemView) view).getItemData();
                final NavBarMenuView menuView = (NavBarMenuView) this.target;
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
        }
    }
}
