/*
 * Shows past quiz attempts as cards in a RecyclerView. The constructor can compute the highest
 * score in the list through ScoreExtractor. onCreateViewHolder inflates the result layout, checks
 * that each required child view exists, and wraps the found views in a ResultBinding on a
 * ResultViewHolder. It also stores the parent's Context in context, which onBindViewHolder later
 * needs for color lookups. onBindViewHolder fills that binding from the attempt at the given
 * position: a rank or best marker, a cup chosen by grade, percent and score text colored by the
 * percentage, the count fields, the start and finish times, and the time taken between them.
 */
package app.quiz.ui;

import util.ViewFinder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.QuizAttempt;

import com.garnero.digital_electronics.R;

import databinding.ResultBinding;


import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ResultsAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent on every onCreateViewHolder call and null before the first one.
     * onBindViewHolder reads it for ContextCompat.getColor, so binding relies on a holder having
     * been created first.
     */
    public Context context;

    /**
     * Attempts in display order; the rank label is the position plus one, so this list's order
     * decides the ranks shown.
     */
    public final List<QuizAttempt> items;
    /**
     * When false, bestScore is never computed and the rank and unranked views keep the visibility
     * they have in the layout.
     */
    public final boolean showBestScore;
    /**
     * The highest score among items, computed once in the constructor, so later score changes in
     * the list are not reflected.
     */
    public int bestScore;

    public ResultsAdapter(List<QuizAttempt> items, boolean showBestScore) {
        this.items = items;
        this.showBestScore = showBestScore;
        if (showBestScore) {
            // The stream takes the largest score. For example, scores 4, 9 and 7 give 9, and an
            // empty list gives 0 through orElse.
            bestScore = items.stream()
                    .mapToInt(new ScoreExtractor())
                    .max()
                    .orElse(0);
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the list's current size on each call.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ResultViewHolder instances.
        ResultViewHolder rvHolder = (ResultViewHolder) holder;
        ResultBinding b = rvHolder.binding;

        // Ranks start at one, so position 0 shows "#1". The text is set even when the label is
        // hidden below.
        b.rankLabel.setText("#" + (position + 1));
        // Both views are made visible first so a recycled holder hidden for another row is reset,
        // and then exactly one of the two is hidden.
        if (showBestScore) {
            // The best attempt shows the unranked layout instead of its rank number
            b.rankLabel.setVisibility(View.VISIBLE);
            b.unrankedLabel.setVisibility(View.VISIBLE);
            // A best of 0 marks no row, so every row shows its rank. Ties all count as best:
            // scores 5, 8, 8 hide the rank on the second and third rows.
            if (bestScore > 0 && bestScore == (items.get(position)).score) {
                b.rankLabel.setVisibility(View.GONE);
            } else {
                b.unrankedLabel.setVisibility(View.GONE);
            }
        }

        // Grades match exactly and case-sensitively, so any other string such as "a" or "F" falls
        // to Failed. A null grade throws NullPointerException at the switch on a String.
        String grade = (items.get(position)).grade;
        switch (grade) {
            case "A":
                b.cupIcon.setImageResource(R.drawable.gold);
                b.titleText.setText("Gold Cup");
                break;

            case "B":
                b.cupIcon.setImageResource(R.drawable.silver);
                b.titleText.setText("Silver Cup");
                break;

            case "C":
                b.cupIcon.setImageResource(R.drawable.bronze);
                b.titleText.setText("Bronze Cup");
                break;

            case "A+":
                b.cupIcon.setImageResource(R.drawable.best);
                b.titleText.setText("Best");
                break;

            default:
                b.cupIcon.setImageResource(R.drawable.failed);
                b.titleText.setText("Failed");
        }


        // A percentage of zero or below picks red, and any value above zero, even a fraction,
        // picks green. Percent and score text share the color.
        double percentage = (items.get(position)).percentage;
        int resourceId;
        if (percentage <= 0) {
            resourceId = android.R.color.holo_red_dark;
        } else {
            resourceId = R.color.green_opaque;
        }

        int color = ContextCompat.getColor(context, resourceId);
        b.percentText.setTextColor(color);

        color = ContextCompat.getColor(context, resourceId);
        b.scoreText.setTextColor(color);

        // Both views are taken before the try so the catch block can fill them too.
        TextView startedAt = b.startedText;
        TextView finishedAt = b.finishedText;

        String percent = String.valueOf((items.get(position)).percentage);
        b.percentText.setText(percent);

        // scoreText shows the points field, while the best marker above compares the separate
        // score field.
        String score = String.valueOf((items.get(position)).points);
        b.scoreText.setText(score);

        String attempted = String.valueOf((items.get(position)).attempted);
        b.answeredText.setText(attempted);

        // Only a timed value of exactly 1 shows "Yes"; 0 and every other value show "No".
        String timed = (items.get(position)).timed == 1 ? "Yes" : "No";
        b.completedText.setText(timed);

        String quizType = (items.get(position)).quizType;
        b.categoryText.setText(quizType);

        String total = String.valueOf((items.get(position)).totalQuestions);
        b.totalText.setText(total);

        String correct = String.valueOf((items.get(position)).correct);
        b.correctText.setText(correct);

        String wrong = String.valueOf((items.get(position)).wrong);
        b.wrongText.setText(wrong);

        String skipped = String.valueOf((items.get(position)).skipped);
        b.skippedText.setText(skipped);

        String unattempted = String.valueOf((items.get(position)).unattempted);
        b.unansweredText.setText(unattempted);

        // attemptsText shows marksPerQuestion, and retriesText below shows negativeMarks; the
        // pairing follows these assignments, not the view names.
        String marksPerQuestion = String.valueOf((items.get(position)).marksPerQuestion);
        b.attemptsText.setText(marksPerQuestion);

        String negativeMarks = String.valueOf((items.get(position)).negativeMarks);
        b.retriesText.setText(negativeMarks);

        try {
            // RFC 1123 output needs a zone offset, so each LocalDateTime is placed in the device's
            // default zone before formatting.
            DateTimeFormatter formatter = DateTimeFormatter.RFC_1123_DATE_TIME;
            String formattedDateTime = formatter.format((items.get(position)).startedAt.atZone(ZoneId.systemDefault()));
            startedAt.setText(String.valueOf(formattedDateTime));

            formattedDateTime = formatter.format((items.get(position)).finishedAt.atZone(ZoneId.systemDefault()));
            finishedAt.setText(String.valueOf(formattedDateTime));

        } catch (Exception e) {
            // If formatting either time throws, both views fall back to LocalDateTime's ISO text,
            // replacing a start time that was already formatted.
            startedAt.setText((items.get(position)).startedAt.toString());
            finishedAt.setText((items.get(position)).finishedAt.toString());
        }

        LocalDateTime startedTime = (items.get(position)).startedAt;
        LocalDateTime finishedTime = (items.get(position)).finishedAt;
        // The difference is in milliseconds and is split like the timer's countdown text. For
        // example, 5,405,000 ms gives 1 hour, 90−60=30 minutes and 5405−5400=5 seconds, shown as
        // "01:30:05". Hours do not wrap at 24.
        long timeDiff = ChronoUnit.MILLIS.between(startedTime, finishedTime);
        String duration = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(timeDiff),
                TimeUnit.MILLISECONDS.toMinutes(timeDiff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeDiff)),
                TimeUnit.MILLISECONDS.toSeconds(timeDiff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeDiff)));
        b.durationText.setText(duration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here on every call, because onBindViewHolder uses it for color
        // lookups.
        context = parent.getContext();

        // The layout is inflated with attachToRoot false because RecyclerView adds the item view
        // to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.result, parent, false);
        // missingId always holds the ID of the view being checked, so the exception below names the first
        // missing one.
        int missingId = R.id.cupIcon;
        // Lookups run in a fixed order, and the first null stops the chain and falls through to
        // the exception at the end.
        ImageView cupIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.cupIcon);
        if (cupIcon != null) {
            missingId = R.id.unrankedLabel;
            ConstraintLayout unrankedLabel = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.unrankedLabel);
            if (unrankedLabel != null) {
                // The label_ views are only checked for presence and are not kept, because
                // ResultBinding takes just cupIcon, unrankedLabel and the text views.
                missingId = R.id.label_attempts;
                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_attempts) != null) {
                    missingId = R.id.label_answered;
                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_answered) != null) {
                        missingId = R.id.label_category;
                        if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_category) != null) {
                            missingId = R.id.label_completed;
                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_completed) != null) {
                                missingId = R.id.label_correct;
                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_correct) != null) {
                                    missingId = R.id.label_duration;
                                    // For example, if label_duration is absent, missingId still
                                    // holds its ID when the chain stops, and none of the later
                                    // views are looked up.
                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_duration) != null) {
                                        missingId = R.id.label_finished;
                                        if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_finished) != null) {
                                            missingId = R.id.label_percent;
                                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_percent) != null) {
                                                missingId = R.id.label_retries;
                                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_retries) != null) {
                                                    missingId = R.id.label_score;
                                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_score) != null) {
                                                        missingId = R.id.label_skipped;
                                                        if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_skipped) != null) {
                                                            missingId = R.id.label_started;
                                                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_started) != null) {
                                                                missingId = R.id.label_total;
                                                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_total) != null) {
                                                                    missingId = R.id.label_unanswered;
                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_unanswered) != null) {
                                                                        missingId = R.id.label_wrong;
                                                                        if ((TextView) ViewFinder.findChildViewById(inflate, R.id.label_wrong) != null) {
                                                                            // From here on, each view found is kept, because all
                                                                            // of them are passed to the ResultBinding
                                                                            // constructor.
                                                                            missingId = R.id.textWrong;
                                                                            TextView wrongText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textWrong);
                                                                            if (wrongText != null) {
                                                                                missingId = R.id.textAttempts;
                                                                                TextView attemptsText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textAttempts);
                                                                                if (attemptsText != null) {
                                                                                    missingId = R.id.textCategory;
                                                                                    TextView categoryText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textCategory);
                                                                                    if (categoryText != null) {
                                                                                        missingId = R.id.textFinished;
                                                                                        TextView finishedText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textFinished);
                                                                                        if (finishedText != null) {
                                                                                            missingId = R.id.textCompleted;
                                                                                            TextView completedText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textCompleted);
                                                                                            if (completedText != null) {
                                                                                                missingId = R.id.textAnswered;
                                                                                                TextView answeredText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textAnswered);
                                                                                                if (answeredText != null) {
                                                                                                    missingId = R.id.textScore;
                                                                                                    TextView scoreText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textScore);
                                                                                                    if (scoreText != null) {
                                                                                                        missingId = R.id.rankLabel;
                                                                                                        TextView rankLabel = (TextView) ViewFinder.findChildViewById(inflate, R.id.rankLabel);
                                                                                                        if (rankLabel != null) {
                                                                                                            missingId = R.id.textTitle;
                                                                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textTitle);
                                                                                                            if (titleText != null) {
                                                                                                                missingId = R.id.textPercent;
                                                                                                                TextView percentText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textPercent);
                                                                                                                if (percentText != null) {
                                                                                                                    missingId = R.id.textSkipped;
                                                                                                                    TextView skippedText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textSkipped);
                                                                                                                    if (skippedText != null) {
                                                                                                                        missingId = R.id.textStarted;
                                                                                                                        TextView startedText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textStarted);
                                                                                                                        if (startedText != null) {
                                                                                                                            missingId = R.id.textDuration;
                                                                                                                            TextView durationText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textDuration);
                                                                                                                            if (durationText != null) {
                                                                                                                                missingId = R.id.textCorrect;
                                                                                                                                TextView correctText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textCorrect);
                                                                                                                                if (correctText != null) {
                                                                                                                                    missingId = R.id.textTotal;
                                                                                                                                    TextView totalText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textTotal);
                                                                                                                                    if (totalText != null) {
                                                                                                                                        missingId = R.id.textUnanswered;
                                                                                                                                        TextView unansweredText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textUnanswered);
                                                                                                                                        if (unansweredText != null) {
                                                                                                                                            missingId = R.id.textRetries;
                                                                                                                                            TextView retriesText = (TextView) ViewFinder.findChildViewById(inflate, R.id.textRetries);
                                                                                                                                            if (retriesText != null) {
                                                                                                                                                // The layout's root must be a CardView, or these
                                                                                                                                                // casts throw ClassCastException. The binding
                                                                                                                                                // arguments follow the same order as the lookups
                                                                                                                                                // above.
                                                                                                                                                ResultViewHolder resultViewHolder = new ResultViewHolder((CardView) inflate);
                                                                                                                                                resultViewHolder.binding = new ResultBinding((CardView) inflate, cupIcon, unrankedLabel, wrongText, attemptsText, categoryText, finishedText, completedText, answeredText, scoreText, rankLabel, titleText, percentText, skippedText, startedText, durationText, correctText, totalText, unansweredText, retriesText);
                                                                                                                                                return resultViewHolder;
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of that ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
