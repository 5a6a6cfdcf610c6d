package com.garnero.digital_electronics;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.digital_electronics.db.QuizDatabase;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.quiz.QuizFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: starts the app as the launcher does, navigates, waits for background work, reads and taps the screen. */
public final class Ui {
    /** Starts the app as a new process would: the process-wide singletons of an earlier test are dropped first. */
    public static MainActivity start() {
        try {
            for (Field field : new Field[]{QuizDatabase.class.getDeclaredField("instance"),
                    ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
                field.setAccessible(true);
                if (field.get(null) instanceof QuizDatabase) ((QuizDatabase) field.get(null)).close();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (background threads post their results to it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static View root(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    public static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    /** The screen shown in the nav host. */
    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first column of the first row of a query on the app's database (-1 with no row). */
    public static int count(MainActivity activity, String sql) {
        try (Cursor c = QuizDatabase.getInstance(activity).query(sql, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** Presses a button of the dialog on screen; returns what the dialog showed. */
    public static String press(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = texts(d.getWindow().getDecorView()).toString();
        d.getButton(which).performClick();
        idle();
        return shown;
    }

    /** Lets the clock pass the 800 ms guard of the quiz and practice buttons. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a right (or a wrong) option of the quiz's current question. */
    public static void answer(MainActivity activity, QuizFragment quiz, boolean right) {
        for (int id : new int[]{R.id.rb_quiz_option_a, R.id.rb_quiz_option_b, R.id.rb_quiz_option_c, R.id.rb_quiz_option_d}) {
            RadioButton option = activity.findViewById(id);
            if (option.getText().toString().equals(quiz.currentQuestion.getAnswer()) == right) {
                option.performClick();
                idle();
                return;
            }
        }
    }

    /** On the quiz settings screen: picks the count, starts, answers `wrong` questions wrongly and the rest rightly, and finishes. */
    public static void take(MainActivity activity, int countPosition, int wrong) {
        ((Spinner) activity.findViewById(R.id.spinner_count)).setSelection(countPosition);
        idle();
        click(root(activity), "Start Quiz");
        press(AlertDialog.BUTTON_POSITIVE);
        QuizFragment quiz = (QuizFragment) current(activity);
        for (int n = 0; activity.findViewById(R.id.btn_quiz_next) != null; n++) {
            later();
            answer(activity, quiz, n >= wrong);
            activity.findViewById(R.id.btn_quiz_next).performClick();
            idle();
        }
    }

    /** Connects the device to Wi-Fi, or disconnects it. */
    public static void online(MainActivity activity, boolean connected) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void navigate(MainActivity activity, int destination, Bundle args) {
        activity.navController.navigate(destination, args);
        idle();
    }

    /** Cuts a question down to two choices, its answer and one other, as a true/false question has. */
    public static void keepTwoChoices(McqQuestion question) {
        List<String> choices = question.getChoices();
        String other = choices.get(0).equals(question.getAnswer()) ? choices.get(1) : choices.get(0);
        choices.retainAll(List.of(question.getAnswer(), other));
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Clicks the visible view that shows this text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
