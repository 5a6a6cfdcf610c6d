/*
 * Shows the outcome of a finished quiz or practice run as a pie chart with one slice for each
 * non-zero count. onCreate picks the mode from the is_quiz_summary argument; when that key is
 * present it fetches the activity-scoped QuizViewModel and stores a QuizAttempt once per result.
 * onCreateView inflates the matching layout, checks that the required views exist, calls
 * setupChart for the shared styling and fills the chart from either quizConfig or the practice
 * arguments. In quiz mode it then sets the grade label, icon, score and percentage, and wires both
 * buttons. onCreate must run first, since later steps read isQuizSummary and viewModel.
 */
package com.garnero.digital_electronics.mcqs_quiz;


import util.ViewFinder;
import app.dispatch.DispatchTask;

import app.data.QuizAttempt;
import app.data.AppViewModel;
import app.data.QuizDetailsRepository;

import app.quiz.ui.QuizViewModel;

import app.quiz2.SummaryClickListener;

import chartdata.PieChartData;
import chartdata.PieChartDataSet;
import chartdata.PieChartEntry;

import formatter.PercentValueFormatter;

import chartlegend.ChartLegend;

import colors.ColorParser;

import binding.QuizSummaryBinding;

import app.base.BaseFragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend$LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend$LegendOrientation;
import com.github.mikephil.charting.components.Legend$LegendVerticalAlignment;
import com.garnero.digital_electronics.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Draws a result pie chart in one of two modes. In a full quiz, is_quiz_summary is true and the
 * data comes from the QuizViewModel obtained from the activity. In an MCQ practice run, the
 * counts come from the arguments.
 */
public class McqsSummaryFragment extends BaseFragment {

    /**
     * Set only in quiz mode; it holds the views checked in onCreateView, and the grade and score
     * code writes to it.
     */
    public QuizSummaryBinding binding;
    /**
     * Null in practice mode, because onCreate returns before fetching it when is_quiz_summary is
     * absent.
     */
    public QuizViewModel viewModel;
    /**
     * Stays false unless the is_quiz_summary argument is present and true.
     */
    public boolean isQuizSummary;
    /**
     * Assigned in onCreateView before setupChart, which styles it.
     */
    public PieChart pieChart;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The labelled block lets the quiz path leave with break once the chart is filled, which
        // skips both the missing-view throw and the practice path below.
        chartSetup:
        {
            // Each check sets checkedViewId before looking up the view, so the exception below names the first
            // missing view. The card views and layouts are only checked for presence and are not
            // kept.
            if (isQuizSummary) {
                view = inflater.inflate(R.layout.fragment_quiz_summary, container, false);
                // checkedViewId holds the id of the view being checked, reported if it is missing
                int checkedViewId = R.id.closeButton;
                Button closeButton = (Button) ViewFinder.findChildViewById(view, R.id.closeButton);
                if (closeButton != null) {
                    checkedViewId = R.id.continueButton;
                    Button continueButton = (Button) ViewFinder.findChildViewById(view, R.id.continueButton);
                    if (continueButton != null) {
                        checkedViewId = R.id.incorrectCardView;
                        if ((CardView) ViewFinder.findChildViewById(view, R.id.incorrectCardView) != null) {
                            checkedViewId = R.id.noOfAttemptedCardView;
                            if ((CardView) ViewFinder.findChildViewById(view, R.id.noOfAttemptedCardView) != null) {
                                checkedViewId = R.id.noOfUnAttemptedCardView;
                                if ((CardView) ViewFinder.findChildViewById(view, R.id.noOfUnAttemptedCardView) != null) {
                                    checkedViewId = R.id.performanceIcon;
                                    ImageView gradeIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.performanceIcon);
                                    if (gradeIcon != null) {
                                        checkedViewId = R.id.pieChartLayout;
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.pieChartLayout) != null) {
                                            checkedViewId = R.id.pieChartSummary;
                                            if ((PieChart) ViewFinder.findChildViewById(view, R.id.pieChartSummary) != null) {
                                                checkedViewId = R.id.title;
                                                TextView gradeText = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                                if (gradeText != null) {
                                                    checkedViewId = R.id.txtAttemptedCount;
                                                    TextView scoreText = (TextView) ViewFinder.findChildViewById(view, R.id.txtAttemptedCount);
                                                    if (scoreText != null) {
                                                        checkedViewId = R.id.txtPercentage;
                                                        TextView percentageText = (TextView) ViewFinder.findChildViewById(view, R.id.txtPercentage);
                                                        if (percentageText != null) {
                                                            // The root of fragment_quiz_summary must be a
                                                            // RelativeLayout for this cast and for the binding.
                                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                                            binding = new QuizSummaryBinding(rootLayout, closeButton, continueButton, gradeIcon, gradeText, scoreText, percentageText);

                                                            // The chart is looked up again from the root instead
                                                            // of being kept from the presence check above.
                                                            pieChart = rootLayout.findViewById(R.id.pieChartSummary);
                                                            setupChart();

                                                            // colors is kept parallel to entries: each entry
                                                            // added below adds its color at the same index, so
                                                            // every slice keeps its own color even when other
                                                            // counts are zero and left out.
                                                            ArrayList<Integer> colors = new ArrayList<Integer>();
                                                            ArrayList<PieChartEntry> entries = new ArrayList<PieChartEntry>();

                                                            // Only positive counts get a slice, so no zero-width
                                                            // slices are drawn; for example, 6 correct, 0
                                                            // skipped, 3 wrong and 1 unattempted give three
                                                            // slices in that order.
                                                            if (viewModel.quizConfig.correctCount > 0) {
                                                                entries.add(new PieChartEntry(viewModel.quizConfig.correctCount, "Correct"));
                                                                colors.add(ColorParser.parse("#2ecc71"));
                                                            }
                                                            if (viewModel.quizConfig.skippedCount > 0) {
                                                                entries.add(new PieChartEntry(viewModel.quizConfig.skippedCount, "Skipped"));
                                                                colors.add(ColorParser.parse("#f1c40f"));
                                                            }
                                                            if (viewModel.quizConfig.wrongCount > 0) {
                                                                entries.add(new PieChartEntry(viewModel.quizConfig.wrongCount, "Wrong"));
                                                                colors.add(ColorParser.parse("#e74c3c"));
                                                            }
                                                            if (viewModel.quizConfig.unattemptedCount > 0) {
                                                                entries.add(new PieChartEntry(viewModel.quizConfig.unattemptedCount, "Un-Attempted"));
                                                                colors.add(ColorParser.parse("#3498db"));
                                                            }

                                                            PieChartDataSet dataSet = new PieChartDataSet(entries, "Quiz Summary");
                                                            dataSet.colors = colors;
                                                            PieChartData data = new PieChartData(dataSet);

                                                            // The data holds the single data set built above,
                                                            // and value drawing and the percent formatter are
                                                            // applied to every set it contains.
                                                            Iterator drawIterator = data.dataSets.iterator();
                                                            while (drawIterator.hasNext()) {
                                                                PieChartDataSet dataSetIterated = (PieChartDataSet) drawIterator.next();
                                                                dataSetIterated.drawValues = true;
                                                            }

                                                            PercentValueFormatter valueFormatter = new PercentValueFormatter(pieChart);
                                                            Iterator formatterIterator = data.dataSets.iterator();
                                                            while (formatterIterator.hasNext()) {
                                                                PieChartDataSet dataSetIterated = (PieChartDataSet) formatterIterator.next();
                                                                dataSetIterated.valueFormatter = valueFormatter;
                                                            }

                                                            data.calcMinMax();
                                                            data.notifyDataChanged();
                                                            pieChart.setData(data);
                                                            pieChart.invalidate();
                                                            pieChart.a();

                                                            // Both buttons get a SummaryClickListener that holds
                                                            // this fragment and a distinct integer, 0 or 1.
                                                            binding.primaryButton.setOnClickListener(new SummaryClickListener(McqsSummaryFragment.this, 0));
                                                            binding.secondaryButton.setOnClickListener(new SummaryClickListener(McqsSummaryFragment.this, 1));
                                                            break chartSetup;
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
                // Reached only when a lookup returned null; checkedViewId then names that view,
                // for example R.id.continueButton when the close button was found but the continue
                // button was not.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(checkedViewId)));
            }

            // Only reached in practice mode, because the quiz path either breaks out of the block
            // or throws.
            view = inflater.inflate(R.layout.fragment_performance_summary, container, false);
            if ((PieChart) ViewFinder.findChildViewById(view, R.id.pieChartMcqsPracticeSummary) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pieChartMcqsPracticeSummary)));
            }

            // fragment_performance_summary must have a LinearLayout root for this cast.
            LinearLayout layout = (LinearLayout) view;
            pieChart = layout.findViewById(R.id.pieChartMcqsPracticeSummary);
            setupChart();

            int correctCount = 0, wrongCount = 0, skippedCount = 0;
            // This is always true here, so the counts come from the arguments that
            // McqsPracticeFragment.showSummary sets.
            if (!isQuizSummary) {
                correctCount = arguments.getInt("correct_questions");
                wrongCount = arguments.getInt("wrong_questions");
                // Skipped is the remainder of the total: 10 questions with 6 correct and 3 wrong
                // give 1 skipped; a missing key reads as 0, and a negative result gets no slice.
                skippedCount = arguments.getInt("total_questions") - (correctCount + wrongCount);
            }
            ArrayList<Integer> colors = new ArrayList<Integer>();
            ArrayList<PieChartEntry> entries = new ArrayList<PieChartEntry>();

            // Practice mode has no unattempted slice; colors follow the same order as entries, as
            // in the quiz path.
            if (correctCount > 0) {
                entries.add(new PieChartEntry(correctCount, "Correct"));
                colors.add(ColorParser.parse("#2ecc71"));
            }
            if (skippedCount > 0) {
                entries.add(new PieChartEntry(skippedCount, "Skipped"));
                colors.add(ColorParser.parse("#f1c40f"));
            }
            if (wrongCount > 0) {
                entries.add(new PieChartEntry(wrongCount, "Wrong"));
                colors.add(ColorParser.parse("#e74c3c"));
            }

            PieChartDataSet dataSet = new PieChartDataSet(entries, "MCQs Summary");
            dataSet.colors = colors;
            PieChartData data = new PieChartData(dataSet);

            Iterator drawIterator = data.dataSets.iterator();
            while (drawIterator.hasNext()) {
                PieChartDataSet dataSetIterated = (PieChartDataSet) drawIterator.next();
                dataSetIterated.drawValues = true;
            }

            PercentValueFormatter valueFormatter = new PercentValueFormatter(pieChart);
            Iterator formatterIterator = data.dataSets.iterator();
            while (formatterIterator.hasNext()) {
                PieChartDataSet dataSetIterated = (PieChartDataSet) formatterIterator.next();
                dataSetIterated.valueFormatter = valueFormatter;
            }

            data.calcMinMax();
            data.notifyDataChanged();
            pieChart.setData(data);
            pieChart.invalidate();
            pieChart.a();
        }

        // Runs in quiz mode only, after the chart block, where binding was set.
        if (isQuizSummary) {
            // Any grade other than A, A+, B or C falls to the default, and only the default also
            // turns the label red.
            switch (viewModel.quizConfig.grade) {
                case "A":
                    binding.gradeText.setText("Excellent");
                    binding.gradeIcon.setImageResource(R.drawable.ic_smile_winner);
                    break;
                case "A+":
                    binding.gradeText.setText("Remarkable");
                    binding.gradeIcon.setImageResource(R.drawable.ic_smile_very_happy);
                    break;
                case "B":
                    binding.gradeText.setText("Good");
                    binding.gradeIcon.setImageResource(R.drawable.ic_smile_happy);
                    break;
                case "C":
                    binding.gradeText.setText("Average");
                    binding.gradeIcon.setImageResource(R.drawable.ic_smile_sad);
                    break;
                default:
                    binding.gradeText.setText("Try Again!");
                    binding.gradeText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_light));
                    binding.gradeIcon.setImageResource(R.drawable.ic_smile_very_sad);
                    break;
            }

            // A score of zero or below turns both the score and the percentage red; the text is
            // set in either case.
            if (viewModel.quizConfig.score <= 0) {
                binding.scoreText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_light));
                binding.percentageText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_light));
            }
            binding.scoreText.setText(String.valueOf(viewModel.quizConfig.score));
            // %.2f uses the default locale, so 66.666 shows as 66.67%, and some locales show a
            // comma instead of a period.
            binding.percentageText.setText(String.format("%.2f", viewModel.quizConfig.percentage) + "%");
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The center label comes from the arguments in practice mode and from quizConfig.name in quiz
     * mode, so onCreate must have set isQuizSummary and viewModel before this runs.
     */
    public final void setupChart() {
        String attemptedCategory;
        if (!isQuizSummary) {
            attemptedCategory = arguments.getString("category_name");
        } else {
            attemptedCategory = viewModel.quizConfig.name;
        }

        pieChart.setDrawHoleEnabled(true);
        // With percent values on, each slice shows its share of the total: counts of 6, 1 and 3
        // show as 60%, 10% and 30%.
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(10.0f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setCenterText(attemptedCategory);
        pieChart.setCenterTextSize(12f);
        pieChart.getDescription().enabled = false;

        ChartLegend legend = pieChart.getLegend();
        // In portrait the legend is laid out horizontally and centered; in landscape it is stacked
        // vertically at the top right.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legend.horizontalAlignment = Legend$LegendHorizontalAlignment.CENTER;
            legend.orientation = Legend$LegendOrientation.HORIZONTAL;
        } else {
            legend.verticalAlignment = Legend$LegendVerticalAlignment.TOP;
            legend.horizontalAlignment = Legend$LegendHorizontalAlignment.RIGHT;
            legend.orientation = Legend$LegendOrientation.VERTICAL;
        }
        // With drawInside off, the legend is placed outside the chart area, so it does not overlap
        // the slices.
        legend.drawInside = false;
        legend.enabled = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Practice runs from McqsPracticeFragment.showSummary pass no is_quiz_summary key, so they
        // return here with viewModel null and isQuizSummary false.
        if (arguments == null || !arguments.containsKey("is_quiz_summary")) {
            return;
        }

        // Once the key is present, the attempt below is saved whatever the key's value is.
        viewModel = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
        isQuizSummary = arguments.getBoolean("is_quiz_summary");
        // resultSaved lives on the activity-scoped QuizViewModel, so it outlasts this fragment,
        // and recreating the screen, for example after rotation, does not store the same attempt
        // again.
        if (!viewModel.resultSaved) {
            // AppViewModel is scoped to this fragment, unlike QuizViewModel, and is used here only
            // for its repository.
            AppViewModel sqlLiteViewModel = new ViewModelProvider(this).get(AppViewModel.class);
            // timed is stored as 1 or 0. Score and percentage are rounded to at most two decimals
            // with US symbols, so the text always uses a period and parses back in any locale:
            // 66.6666 becomes 66.67, and 12.5 stays 12.5.
            QuizAttempt attempt = new QuizAttempt(viewModel.quizConfig.id, viewModel.quizConfig.name,
                    viewModel.quizConfig.categoryId, viewModel.quizConfig.quizType,
                    viewModel.quizConfig.timed ? 1 : 0, viewModel.quizConfig.totalQuestions,
                    viewModel.quizConfig.timePerQuestion, viewModel.quizConfig.startTime,
                    viewModel.quizConfig.endTime, viewModel.quizConfig.marksPerQuestion,
                    viewModel.quizConfig.negativeMarks, viewModel.quizConfig.attemptedCount,
                    viewModel.quizConfig.unattemptedCount, viewModel.quizConfig.skippedCount,
                    viewModel.quizConfig.correctCount, viewModel.quizConfig.wrongCount,
                    Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(viewModel.quizConfig.score)),
                    Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(viewModel.quizConfig.percentage)),
                    viewModel.quizConfig.grade);

            // Store the attempt on the repository's background executor
            QuizDetailsRepository repository = sqlLiteViewModel.repository;
            DispatchTask insertTask = new DispatchTask(repository, 12, attempt);
            repository.executor.execute(insertTask);

            // Setting the flag inside this check is what limits the save to once per result.
            viewModel.resultSaved = true;
        }
    }
}
