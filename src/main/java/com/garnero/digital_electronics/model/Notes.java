/*
 * Serializable holder of one mutable string, read and replaced through a getter and setter; @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.garnero.digital_electronics.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Notes implements Serializable {
    private static final long serialVersionUID = 4195120617935617076L;

    private String notesHTML;

    public Notes(String notesHTML) {
        this.notesHTML = notesHTML;
    }

    public String getNotesHTML() {
        return notesHTML;
    }

    public void setNotesHTML(String notesHTML) {
        this.notesHTML = notesHTML;
    }
}
