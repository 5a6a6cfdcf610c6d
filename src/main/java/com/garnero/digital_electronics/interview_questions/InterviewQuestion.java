/*
 * Holds one interview question and its answer, set only in the constructor and read through
 * getters.
 */
package com.garnero.digital_electronics.interview_questions;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InterviewQuestion implements Serializable {
    /**
     * Must match the value the stored question list was written with, or deserialization fails
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 7811345277710044843L;

    private String usefulQuestionText, usefulQuestionAnswer;

    public InterviewQuestion(String usefulQuestionText, String usefulQuestionAnswer) {
        this.usefulQuestionText = usefulQuestionText;
        this.usefulQuestionAnswer = usefulQuestionAnswer;
    }

    public String getUsefulQuestionAnswer() {
		return usefulQuestionAnswer;
	}

	public String getUsefulQuestionText() {
		return usefulQuestionText;
	}
}
