/*
 * Generates the app's asset files from the line script tools/assets.txt. It first compiles the
 * app's model classes with three tiny Android placeholder types into a temp directory, loads them
 * through a class loader and builds every object by reflection, so the serialized streams name the
 * app's own classes. Each script line starts with a kind word: mcq gives one file of sealed
 * questions per line, note one encrypted HTML page, interview one question list, and glossary 27
 * word lists. Lines with any other first word are skipped, and every file is written by write.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.SecretKeySpec;
import javax.tools.ToolProvider;

/**
 * Writes src/main/assets from tools/assets.txt (run from the repo root: java tools/MakeAssets.java).
 * The sample data is the project's own. The model classes are compiled from src/main/java, so the
 * streams carry their exact names and serialVersionUIDs; the keys are those of McqCipherUtil and
 * crypto.NotesKey.
 */
public class MakeAssets {
    static final String M = "src/main/java/com/garnero/digital_electronics/", A = "src/main/assets/";

    public static void main(String[] args) throws Exception {
        Path tmp = Files.createTempDirectory("assets");
        // compile-time stand-ins for the few Android names the model classes mention
        String[][] stubs = {{"Keep", "package androidx.annotation; public @interface Keep {}"},
                {"Context", "package android.content; public class Context { public android.content.res.AssetManager getAssets() { return null; } }"},
                {"AssetManager", "package android.content.res; public class AssetManager { public java.io.InputStream open(String n) { return null; } }"}};
        // The classes go to tmp, the same directory the class loader below reads, and the
        // placeholder sources are appended to this argument list next.
        List<String> src = new ArrayList<>(List.of("-XDsuppressNotes", "-d", tmp.toString(), M + "model/Notes.java",
                M + "mcqs_quiz/McqQuestion.java", M + "interview_questions/InterviewQuestion.java", M + "glossary/Glossary.java"));
        for (String[] s : stubs) {
            Path f = tmp.resolve(s[0] + ".java");
            Files.writeString(f, s[1]);
            src.add(f.toString());
        }
        // A nonzero result means a compile error, so the run stops before any asset is written.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, src.toArray(new String[0])) != 0)
            throw new IllegalStateException("model classes do not compile");
        // The classes exist only in tmp, so they must be loaded from there rather than by name
        // from this program's own class path.
        ClassLoader cl = new URLClassLoader(new URL[] {tmp.toUri().toURL()});
        Class<?> mcq = cl.loadClass("com.garnero.digital_electronics.mcqs_quiz.McqQuestion");
        Class<?> notes = cl.loadClass("com.garnero.digital_electronics.model.Notes");
        Class<?> iq = cl.loadClass("com.garnero.digital_electronics.interview_questions.InterviewQuestion");
        Class<?> gl = cl.loadClass("com.garnero.digital_electronics.glossary.Glossary");

        // A DES key must be 8 bytes and an AES key 16 bytes (AES-128), which these ASCII strings
        // give. Each cipher is set up once and reused for every item, because each encryption ends
        // with doFinal, which resets it.
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("DigElec1".getBytes(StandardCharsets.US_ASCII), "DES"));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("DigElecNotesKey1".getBytes(StandardCharsets.US_ASCII), "AES"));

        // The two counters number mcq lines and note lines separately, in file order, starting at
        // 1.
        int chapter = 0, note = 0;
        for (String line : Files.readAllLines(Paths.get("tools/assets.txt"))) {
            // The first word picks the kind and f[1] holds the rest of the line. A line with no
            // space has no f[1], so a known kind word on its own throws.
            String[] f = line.split(" ", 2);
            if (f[0].equals("mcq")) {
                // The rest of an mcq line is the file name and then the number of questions.
                String[] p = f[1].split(" ");
                chapter++;
                ArrayList<SealedObject> list = new ArrayList<>();
                for (int q = 1; q <= Integer.parseInt(p[1]); q++) {
                    Object o = mcq.getConstructor(String.class).newInstance(
                            "Question " + q + " of chapter " + chapter + ": pick the right option.");
                    // An id of chapter * 100 + q gives 307 for question 7 of chapter 3, and ids
                    // stay distinct across chapters only while a chapter has at most 99 questions.
                    mcq.getMethod("setId", int.class).invoke(o, chapter * 100 + q);
                    for (char c = 'A'; c <= 'D'; c++) mcq.getMethod("addChoice", String.class).invoke(o, "Option " + c);
                    // The answer cycles through 1 to 4: q = 1 gives 1, q = 4 gives 4 and q = 5
                    // gives 1 again.
                    mcq.getMethod("setAnswer", int.class).invoke(o, (q - 1) % 4 + 1);
                    // Each question is sealed on its own, and the list of sealed objects is then
                    // serialized as a whole.
                    list.add(new SealedObject((Serializable) o, des));
                }
                write("mcqs_2/" + p[0], list);
            } else if (f[0].equals("note")) {
                note++;
                // Only & is escaped in the title, so a title holding < or > reaches the page
                // unescaped.
                String html = "<html><body><h2>Chapter " + note + ": " + f[1].replace("&", "&amp;") + "</h2><p>Sample notes of chapter "
                        + note + ". Digital circuits work with two levels, 0 and 1.</p></body></html>";
                // The encrypted bytes are turned into Base64 text so they fit the String that the
                // Notes constructor takes.
                String text = Base64.getEncoder().encodeToString(aes.doFinal(html.getBytes(StandardCharsets.UTF_8)));
                write("notes/digi_elec_ch" + note, notes.getConstructor(String.class).newInstance(text));
            } else if (f[0].equals("interview")) {
                ArrayList<Object> list = new ArrayList<>();
                for (int q = 1; q <= Integer.parseInt(f[1]); q++)
                    list.add(iq.getConstructor(String.class, String.class).newInstance("Interview question " + q + "?", "Sample answer " + q + "."));
                // The file name is fixed, so a second interview line overwrites the first one's
                // file.
                write("interview_qs_2/interview_qs.txt", list);
            } else if (f[0].equals("glossary")) {
                // Letter 0 stands for numbers and letters 1 to 26 for A to Z. For example, letter
                // 3 gives start "C", words "C-term 1" and up, and the file c_gl.txt.
                for (int letter = 0; letter <= 26; letter++) {
                    String start = letter == 0 ? "1" : String.valueOf((char) ('A' + letter - 1));
                    ArrayList<Object> list = new ArrayList<>();
                    for (int w = 1; w <= Integer.parseInt(f[1]); w++) {
                        Object o = gl.getConstructor().newInstance();
                        // These are public fields of the model class, set directly instead of
                        // through setters.
                        gl.getField("wordId").set(o, w);
                        gl.getField("categoryId").set(o, letter);
                        gl.getField("word").set(o, start + "-term " + w);
                        gl.getField("meaning").set(o, "Sample meaning of " + start + "-term " + w + ".");
                        list.add(o);
                    }
                    write("glossary/" + (letter == 0 ? "num" : start.toLowerCase()) + "_gl.txt", list);
                }
            }
        }
    }

    /**
     * Missing folders are created first, and Files.newOutputStream replaces any file already at
     * that path.
     */
    static void write(String name, Object o) throws IOException {
        Path p = Paths.get(A + name);
        Files.createDirectories(p.getParent());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(p))) {
            out.writeObject(o);
        }
    }
}
