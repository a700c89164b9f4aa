/*
 * Runs the app under Robolectric as a device would and reports what the screen shows; the other
 * tests reuse its helpers. settle lets background work finish and runs the callbacks posted to the
 * main thread; screen renders the editor as text. The start test types the note file named by the
 * note system property, prints screen and writes the drawn window to a PNG file.
 */
package com.quaretec.calc;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the host's part for the app, as a device would. Starts App and MainActivity, types the
 * note given by -Dnote=FILE, prints the screen and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Setup creates, starts and resumes the activity, so the layout and its views exist before
        // any typing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        EditText input = activity.findViewById(R.id.input);
        // With no note property the default is empty and the screen is printed as loaded.
        String note = System.getProperty("note", "");
        if (!note.isEmpty()) {
            input.setText(new String(Files.readAllBytes(Paths.get(note)), StandardCharsets.UTF_8));
            // Cursor goes to the end after typing, as if the note had been typed by hand.
            input.setSelection(input.length());
            settle();
        }
        System.out.println(screen(activity));
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Opening the file throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the background work finish and runs what it posted to the main thread. */
    public static void settle() throws InterruptedException {
        // Thirty rounds of a 50 ms sleep then a main-looper idle give about 1.5 s for work on
        // other threads to post its results and for the looper to run them.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each input line beside the result that stands on its visual line, then the buttons and bars. */
    public static String screen(MainActivity activity) {
        EditText input = activity.findViewById(R.id.input);
        // Splitting with -1 keeps trailing empty results, so the array indexes line up with visual
        // lines.
        String[] results = ((TextView) activity.findViewById(R.id.output)).getText().toString().split("\n", -1);
        Layout layout = input.getLayout();
        StringBuilder out = new StringBuilder("---- screen ----\n");
        int offset = 0;
        for (String line : input.getText().toString().split("\n", -1)) {
            // The input line's start offset picks its visual line, so a line wrapped over two
            // visual lines moves the next line's result index by two; with no layout yet, every
            // result is empty.
            int visual = layout == null ? -1 : layout.getLineForOffset(offset);
            String result = visual >= 0 && visual < results.length ? results[visual] : "";
            // Lines are left-aligned and padded to 28 characters before " | "; EditorTest splits
            // results on that separator and stops at the variables line.
            out.append(String.format("%-28s | %s%n", line, result));
            // Adds 1 for the newline removed by split: with lines "ab" and "c", the second starts
            // at offset 3.
            offset += line.length() + 1;
        }
        out.append("variables:");
        for (int id : new int[] {R.id.variable_1, R.id.variable_2, R.id.variable_3}) {
            out.append(" [").append(((TextView) activity.findViewById(id)).getText()).append("]");
        }
        out.append("\npurchase controls: ").append(shown(activity, R.id.action_purchase))
                .append("\nrating bar: ").append(shown(activity, R.id.rate_bar)).append("\n");
        return out.toString();
    }

    static String shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
