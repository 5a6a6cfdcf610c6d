/*
 * Serializable data for one multiple-choice question: its text, ordered choices, the answer stored
 * as a choice's text, an id and a favorite flag. The fragments decrypt these objects from assets,
 * so the fixed serialVersionUID has to match the stored data.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class McqQuestion implements Serializable {

    private static final long serialVersionUID = -808236258179679843L;

    private int id;
    private String questionText;
    private String answer;
    private int favorite;
    private ArrayList<String> choices = new ArrayList();

    /**
     * num is 1-based: num 2 stores choices.get(1). Choices must be added first, and 0 or a number
     * past the list size throws IndexOutOfBoundsException.
     */
    public void setAnswer(int num) {
        setAnswer(this.choices.get(num - 1));
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public McqQuestion(String questionText) {
        this.questionText = questionText;
    }

    public void addChoice(String choice) {
        this.choices.add(choice);
    }

    public String getAnswer() {
        return this.answer;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this question.
     */
    public List<String> getChoices() {
        return this.choices;
    }

    public int getFavorite() {
        return this.favorite;
    }

    public int getId() {
        return this.id;
    }

    public String getQuestionText() {
        return this.questionText;
    }


    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "McqQuestion{questionText='" + this.questionText + '\'' + ", answer='" + this.answer + '\'' + ", choices=" + this.choices + '}';
    }
}
