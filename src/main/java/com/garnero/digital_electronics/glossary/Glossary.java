package com.garnero.digital_electronics.glossary;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One glossary word. The assets glossary/num_gl.txt and glossary/a_gl.txt .. z_gl.txt each hold a
 * serialized ArrayList of them; categoryId is the letter (0 = digits, 1 = 'a', ...) and wordId the
 * 1-based place in its file, the pair a favourite is stored under.
 */
public class Glossary implements Serializable {
    private static final long serialVersionUID = 1L;

    public int wordId;
    public int categoryId;
    public String word;
    public String meaning;

    /** Reads one letter file; a missing or unreadable file gives an empty list. */
    public static ArrayList load(Context context, String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(context.getAssets().open("glossary/" + fileName))) {
            return (ArrayList) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }
}
