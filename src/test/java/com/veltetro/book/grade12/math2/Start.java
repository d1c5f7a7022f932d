/*
 * Runs the Phone scenario through JUnitCore from a plain main method, prints each failure's trace
 * and exits with 0 on success or 1 otherwise. The scenario starts the launcher on a very tall
 * screen, taps the chosen chapter and builds that chapter's activity from the captured Intent. It
 * then drains the main looper and prints one line per row: the label and the URL read from Glide's
 * tag for page rows, and the headline for ad rows. Last, it reports whether a dialog is showing.
 */
package com.veltetro.book.grade12.math2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here (not a test): Robolectric stands in for the phone. Opens the launcher,
 * taps chapter -Dchapter=N (default 1), lets it load and prints what its screen shows.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Glide keeps a row's request on its view; the request names the URL it loads. */
    private static final Pattern MODEL = Pattern.compile("model=(.*?), ");

    /** A screen tall enough to show a whole chapter at once. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "h20000dp")
    public static class Phone {
        @Test
        public void run() throws ClassNotFoundException {
            // Read from -Dchapter; a missing or unparsable value gives 1.
            int chapter = Integer.getInteger("chapter", 1);
            MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView chapters = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println(launcher.getTitle() + ": " + chapters.getCount() + " chapters; tapping \""
                    + chapters.getItemAtPosition(chapter) + "\"");
            // Robolectric records the started Intent instead of launching it, so the next steps
            // build the activity by hand from that Intent.
            chapters.performItemClick(null, chapter, chapter);
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
            // Runs the tasks posted to the main looper, such as the ad loads, before the rows are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = screen.findViewById(R.id.recycler_view);
            System.out.println(screen.getClass().getSimpleName() + " shows " + rows.getAdapter().getItemCount() + " rows:");
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                // Relies on the tall screen laying out every row, because a position that is not
                // laid out has no holder and this returns null.
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                if (row instanceof ImageView) {
                    // Glide keeps its request under this tag, and the request's text includes the
                    // model URL that MODEL extracts; "?" is printed when it does not match.
                    Matcher url = MODEL.matcher(String.valueOf(row.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)));
                    System.out.printf("%3d  page  %-6s %s%n", i, row.getContentDescription(), url.find() ? url.group(1) : "?");
                } else {
                    System.out.printf("%3d  ad    %s%n", i, ((TextView) row.findViewById(R.id.ad_headline)).getText());
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("offline dialog: " + (dialog != null && dialog.isShowing() ? "shown" : "not shown"));
        }
    }
}
