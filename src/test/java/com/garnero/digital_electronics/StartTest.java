/*
 * Starts the app through Ui.start, which idles the main looper, then checks the toolbar title and
 * that the dashboard shows both "MCQs" and "Mock Test". It then saves a PNG drawing of the whole
 * window and a text file listing the title and every visible text under target/start.
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

/** The start: the launcher intent brings MainActivity up on the dashboard; writes target/start/home.png and home.txt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startsOnTheDashboard() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        List<String> texts = Ui.texts(root);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Digital Electronics", String.valueOf(toolbar.getTitle()));
        // The failure message is the whole list of collected texts, so a missing label shows what
        // the screen held instead.
        assertTrue(texts.toString(), texts.contains("MCQs") && texts.contains("Mock Test"));

        File dir = new File("target/start");
        dir.mkdirs();
        // The decor view's size follows the configured w360dp-h640dp screen at xhdpi density, and
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each collected text goes on its own line after the title, in the depth-first order
        // Ui.texts walks the views.
        try (PrintWriter out = new PrintWriter(new File(dir, "home.txt"), "UTF-8")) {
            out.println("Title: " + toolbar.getTitle());
            texts.forEach(out::println);
        }
    }
}
