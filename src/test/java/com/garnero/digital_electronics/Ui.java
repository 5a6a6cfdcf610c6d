package com.garnero.digital_electronics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.garnero.digital_electronics.db.QuizDatabase;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
