/*
 * Backs a RecyclerView with one of three row kinds, chosen once by the viewType field: 0 shows
 * chapters from a ChapterItem array, 1 shows multiple-choice questions from a List of McqQuestion,
 * and any other value shows score history from a List of HistoryItem. onCreateViewHolder inflates
 * the layout for that kind. For questions and history it also checks every required child view
 * before wrapping them in a binding. onBindViewHolder then fills the row from data at the given
 * position. The untyped context field is shared: the chapter and history branches set it to the
 * parent Context, while the question branch reads it as an Integer array of chosen answers that
 * the caller must assign before binding.
 */
package app.quiz;

import util.ViewFinder;
import app.data.HistoryItem;
import binding.ChoiceLayoutBinding;

import app.quiz.ui.ChoiceViewHolder;
import ui.ScoreViewHolder;

import scores.ScoreBinding;

import chapters.ChapterItem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view-type argument that RecyclerView passes in is ignored throughout; every method switches
 * on the viewType field instead, so one adapter instance only ever produces one row kind.
 */
public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The adapter can display a list of chapters, a list of questions or a score history. */
    public final int viewType;
    /** The parent context, or for the question list the selected choice of each question. */
    public Object context;
    /**
     * Row source, cast on each use according to viewType: a ChapterItem array for 0 and a List for
     * the other kinds. Only the List constructor sets it, so after the int constructor it stays
     * null until assigned, and counting or binding would then throw.
     */
    public Object data;

    /**
     * Any int is accepted; values other than 0 and 1 take the history branch in every switch.
     */
    public MixedListAdapter(int viewType) {
        super();

        this.viewType = viewType;
    }

    /**
     * Fixes viewType to 2, which falls into the default history branch of every switch.
     */
    public MixedListAdapter(List data) {
        super();

        this.viewType = 2;
        this.data = data;
    }

    // region Inherited methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;
        switch (this.viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_chapter_item, parent, false);
                // Stored so that ChapterViewHolder can later cast it to MainActivity when a
                // chapter is clicked.
                context = parent.getContext();
                // The hosting context has to be a QuizHost
                final QuizHost host = (QuizHost) parent.getContext();
                // The holder keeps this adapter so that its click handler can reach data and
                // context.
                return new ChapterViewHolder(this, view);
            }
            case 1: {
                parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_layout, parent, false);
                // Look up each required child view, remembering the first one that is missing
                int missingId = R.id.choice1;
                // Each missingId assignment comes before its lookup, so when a check fails,
                // missingId names exactly the view that was absent. The four choice buttons are
                // only checked for presence here; binding later reaches them as children of
                // choicesGroup.
                if ((RadioButton) ViewFinder.findChildViewById(view, R.id.choice1) != null) {
                    missingId = R.id.choice2;
                    if ((RadioButton) ViewFinder.findChildViewById(view, R.id.choice2) != null) {
                        missingId = R.id.choice3;
                        if ((RadioButton) ViewFinder.findChildViewById(view, R.id.choice3) != null) {
                            missingId = R.id.choice4;
                            if ((RadioButton) ViewFinder.findChildViewById(view, R.id.choice4) != null) {
                                missingId = R.id.choicesGroup;
                                final RadioGroup choicesGroup = (RadioGroup) ViewFinder.findChildViewById(view, R.id.choicesGroup);
                                if (choicesGroup != null) {
                                    missingId = R.id.questionText;
                                    final TextView questionView = (TextView) ViewFinder.findChildViewById(view, R.id.questionText);
                                    if (questionView != null) {
                                        missingId = R.id.questionNumber;
                                        final TextView numberView = (TextView) ViewFinder.findChildViewById(view, R.id.questionNumber);
                                        if (numberView != null) {
                                            // The inflated layout's root must be a CardView, or
                                            // this cast throws.
                                            final CardView root = (CardView) view;
                                            final ChoiceLayoutBinding binding = new ChoiceLayoutBinding(root, choicesGroup, questionView, numberView);
                                            // The binding is set on the holder after it is
                                            // constructed, and onBindViewHolder reads every view
                                            // for this row through that field.
                                            final ChoiceViewHolder choiceHolder = new ChoiceViewHolder(root);
                                            choiceHolder.binding = binding;
                                            return choiceHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only through a failed check. getResourceName turns the remembered id
                // into its resource name, so the message points to the layout entry that is
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Stored because the history branch of onBindViewHolder reads it as a Context to
                // resolve the score colors.
                context = parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
                // Look up each required child view, remembering the first one that is missing
                int missingId = R.id.historyIcon1;
                // Same chaining as the question branch: the four icons and five captions are only
                // checked, while the views from historyOffset onward are kept and passed to the
                // binding.
                if ((ImageView) ViewFinder.findChildViewById(view, R.id.historyIcon1) != null) {
                    missingId = R.id.historyIcon2;
                    if ((ImageView) ViewFinder.findChildViewById(view, R.id.historyIcon2) != null) {
                        missingId = R.id.historyIcon3;
                        if ((ImageView) ViewFinder.findChildViewById(view, R.id.historyIcon3) != null) {
                            missingId = R.id.historyIcon4;
                            if ((ImageView) ViewFinder.findChildViewById(view, R.id.historyIcon4) != null) {
                                missingId = R.id.historyCaption1;
                                if ((TextView) ViewFinder.findChildViewById(view, R.id.historyCaption1) != null) {
                                    missingId = R.id.historyCaption2;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.historyCaption2) != null) {
                                        missingId = R.id.historyCaption3;
                                        if ((TextView) ViewFinder.findChildViewById(view, R.id.historyCaption3) != null) {
                                            missingId = R.id.historyCaption4;
                                            if ((TextView) ViewFinder.findChildViewById(view, R.id.historyCaption4) != null) {
                                                missingId = R.id.historyCaption5;
                                                if ((TextView) ViewFinder.findChildViewById(view, R.id.historyCaption5) != null) {
                                                    missingId = R.id.historyOffset;
                                                    final TextView offsetView = (TextView) ViewFinder.findChildViewById(view, R.id.historyOffset);
                                                    if (offsetView != null) {
                                                        missingId = R.id.historyTotal;
                                                        final TextView totalView = (TextView) ViewFinder.findChildViewById(view, R.id.historyTotal);
                                                        if (totalView != null) {
                                                            missingId = R.id.historyLimit;
                                                            final TextView limitView = (TextView) ViewFinder.findChildViewById(view, R.id.historyLimit);
                                                            if (limitView != null) {
                                                                missingId = R.id.historyWeight;
                                                                final TextView weightView = (TextView) ViewFinder.findChildViewById(view, R.id.historyWeight);
                                                                if (weightView != null) {
                                                                    missingId = R.id.historyRatio;
                                                                    final TextView ratioView = (TextView) ViewFinder.findChildViewById(view, R.id.historyRatio);
                                                                    if (ratioView != null) {
                                                                        missingId = R.id.historyCount;
                                                                        final TextView countView = (TextView) ViewFinder.findChildViewById(view, R.id.historyCount);
                                                                        if (countView != null) {
                                                                            missingId = R.id.historyNumber;
                                                                            final TextView numberView = (TextView) ViewFinder.findChildViewById(view, R.id.historyNumber);
                                                                            if (numberView != null) {
                                                                                missingId = R.id.historyTimestamp;
                                                                                final TextView timestampView = (TextView) ViewFinder.findChildViewById(view, R.id.historyTimestamp);
                                                                                if (timestampView != null) {
                                                                                    missingId = R.id.historyIndex;
                                                                                    final TextView indexView = (TextView) ViewFinder.findChildViewById(view, R.id.historyIndex);
                                                                                    if (indexView != null) {
                                                                                        missingId = R.id.historyLabel;
                                                                                        final TextView labelView = (TextView) ViewFinder.findChildViewById(view, R.id.historyLabel);
                                                                                        if (labelView != null) {
                                                                                            // The history layout's root must also be a CardView
                                                                                            // for this cast to succeed.
                                                                                            final CardView root = (CardView) view;
                                                                                            final ScoreBinding binding = new ScoreBinding(root, offsetView, totalView,
                                                                                                    limitView, weightView, ratioView, countView, numberView,
                                                                                                    timestampView, indexView, labelView);
                                                                                            // Unlike the question holder, this one receives the
                                                                                            // adapter and its binding through the constructor.
                                                                                            return new ScoreViewHolder(this, binding);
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
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by the same final field as in onCreateViewHolder, so each cast
        // below matches the holder type that method built for this adapter.
        switch (this.viewType) {
            case 0:
                final ChapterViewHolder realChapterHolder = (ChapterViewHolder) holder;
                // position indexes the ChapterItem array directly, matching the length reported by
                // getItemCount.
                final ChapterItem item = ((ChapterItem[]) data)[position];
                realChapterHolder.imageView.setImageResource(item.imageRes);
                realChapterHolder.titleView.setText(item.title);
                break;
            case 1:
                final ChoiceViewHolder realQuestionHolder = (ChoiceViewHolder) holder;
                final TextView numberTextView = realQuestionHolder.binding.numberView;
                // Question numbers are one-based: position 0 shows "1".
                numberTextView.setText(String.valueOf(position + 1));
                final TextView questionText = realQuestionHolder.binding.questionView;
                final List questions = (List) data;
                questionText.setText(((McqQuestion) questions.get(position)).getQuestionText());

                // Runs once per choice, reading choicesGroup children by the same index. The group
                // must have at least as many RadioButton children as the question has choices.
                // Each pass first resets visibility, text, background and color, so a recycled row
                // loses the previous question's highlight before the new one is applied. Buttons
                // past the question's choices are hidden after the loop.
                for (int i = 0; i < ((McqQuestion) questions.get(position)).getChoices().size(); i++) {
                    final RadioGroup choicesGroup = realQuestionHolder.binding.choicesGroup;
                    ((RadioButton) choicesGroup.getChildAt(i)).setVisibility(View.VISIBLE);
                    ((RadioButton) choicesGroup.getChildAt(i)).setText((CharSequence) ((McqQuestion) questions.get(position)).getChoices().get(i));
                    ((RadioButton) choicesGroup.getChildAt(i)).setBackgroundResource(R.drawable.answer_button_bg);
                    ((RadioButton) choicesGroup.getChildAt(i)).setTextColor(Color.BLACK);
                    // Selected choice of this question, null while it is unanswered
                    final Integer selected = ((Integer[]) context)[position];
                    // An unanswered question shows the right answer: the button whose text equals
                    // getAnswer gets the revealed_answer background and white text, and the others
                    // keep the reset style.
                    if (selected == null) {
                        // Correctness is decided by comparing the button's text with the answer
                        // string, so the two must match exactly.
                        if (((RadioButton) choicesGroup.getChildAt(i)).getText().toString().equals(((McqQuestion) questions.get(position)).getAnswer())) {
                            ((RadioButton) choicesGroup.getChildAt(i)).setBackgroundResource(R.drawable.revealed_answer);
                            ((RadioButton) choicesGroup.getChildAt(i)).setTextColor(Color.WHITE);
                        }
                    } else {
                        // selected is unboxed for comparison with the child index. For example,
                        // with the answer at index 1 and index 2 selected, index 2 gets
                        // incorrect_choice with white text, index 1 gets correct_choice through
                        // the else branch below, and index 0 keeps the reset style.
                        if (i == selected) {
                            // A correct pick keeps the black text set above and only changes its
                            // background.
                            if (((RadioButton) choicesGroup.getChildAt(i)).getText().toString().equals(((McqQuestion) questions.get(position)).getAnswer())) {
                                ((RadioButton) choicesGroup.getChildAt(i)).setBackgroundResource(R.drawable.correct_choice);
                            } else {
                                ((RadioButton) choicesGroup.getChildAt(i)).setBackgroundResource(R.drawable.incorrect_choice);
                                ((RadioButton) choicesGroup.getChildAt(i)).setTextColor(Color.WHITE);
                            }
                        } else {
                            // The right answer is still marked when another choice was picked, so
                            // both the wrong pick and the correct one are visible.
                            if (((RadioButton) choicesGroup.getChildAt(i)).getText().toString().equals(((McqQuestion) questions.get(position)).getAnswer())) {
                                ((RadioButton) choicesGroup.getChildAt(i)).setBackgroundResource(R.drawable.correct_choice);
                            }
                        }
                    }
                }
                // Starts at the question's choice count. For example, 3 choices in a group of 4
                // buttons hides index 3, which a recycled row may have left visible.
                for (int i = ((McqQuestion) questions.get(position)).getChoices().size(); i < realQuestionHolder.binding.choicesGroup.getChildCount(); i++) {
                    realQuestionHolder.binding.choicesGroup.getChildAt(i).setVisibility(View.GONE);
                }
                break;

            default:
                // For history rows, data holds HistoryItem entries and context holds the Context
                // stored when the holder was created.
                final ScoreViewHolder realScoreHolder = (ScoreViewHolder) holder;
                final TextView dateTextView = realScoreHolder.binding.numberView;
                // Row labels are one-based with a hash sign: position 4 shows "#5".
                dateTextView.setText("#" + (position + 1));
                final List scores = (List) data;
                final TextView _weightView = realScoreHolder.binding.weightView;
                final TextView _totalView = realScoreHolder.binding.totalView;
                final TextView _percentView = realScoreHolder.binding.ratioView;
                final TextView timestampView = realScoreHolder.binding.timestampView;
                final double score = ((HistoryItem) scores.get(position)).score;
                // A score of zero or below is drawn in the platform's dark red and any higher
                // score in the app's correct color; for example, 0.0 is red and 0.5 is not.
                final int color = (score <= 0) ? android.R.color.holo_red_dark : R.color.correct;
                // ContextCompat.getColor needs a Context, so this relies on the history branch of
                // onCreateViewHolder having stored one.
                _weightView.setTextColor(ContextCompat.getColor((Context) context, color));
                _percentView.setTextColor(ContextCompat.getColor((Context) context, color));
                // Set the score and ratio
                _weightView.setText(String.valueOf(((HistoryItem) scores.get(position)).score));
                _percentView.setText(String.valueOf(((HistoryItem) scores.get(position)).percentage));
                // Set the count and index
                realScoreHolder.binding.countView.setText(String.valueOf(((HistoryItem) scores.get(position)).bronzeCups));
                realScoreHolder.binding.indexView.setText(String.valueOf(((HistoryItem) scores.get(position)).best));
                // Set the timestamp
                try {
                    // Formats the timestamp in the device's default time zone as an RFC 1123
                    // date-time string. If that throws, the catch writes the timestamp's toString
                    // instead.
                    timestampView.setText(
                            String.valueOf(
                                    DateTimeFormatter.RFC_1123_DATE_TIME.format(
                                            ((HistoryItem) scores.get(position)).timestamp.atZone(ZoneId.systemDefault())

                                    )
                            )
                    );
                } catch (final Exception e) {
                    timestampView.setText(((HistoryItem) scores.get(position)).timestamp.toString());
                }
                // Set the offset, limit, label and total
                realScoreHolder.binding.offsetView.setText(String.valueOf(((HistoryItem) scores.get(position)).goldCups));
                realScoreHolder.binding.limitView.setText(String.valueOf(((HistoryItem) scores.get(position)).silverCups));
                realScoreHolder.binding.labelView.setText(String.valueOf(((HistoryItem) scores.get(position)).title));
                // numberOfQuestions fills the total view.
                _totalView.setText(String.valueOf(((HistoryItem) scores.get(position)).numberOfQuestions));

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts come from the same field that binding reads, so data must be set, and be of the
        // type the viewType expects, before the list is laid out.
        switch (this.viewType) {
            case 0:
                // A null data or a data object of the wrong type throws here rather than yielding
                // an empty list.
                return ((ChapterItem[]) data).length;
            case 1:
                return ((List) data).size();
            default:
                return ((List) data).size();
        }
    }
    // endregion
}
