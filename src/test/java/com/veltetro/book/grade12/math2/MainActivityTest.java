/*
 * Starts the launcher under Robolectric and checks that it lists 27 rows and that tapping the
 * first, a middle and the last row starts the matching Chapter class.
 */
package com.veltetro.book.grade12.math2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tappingARowOpensThatChapter() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is set directly as the content view, so it is the first child of the content
        // frame.
        ListView chapters = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(27, chapters.getCount());
        for (int row : new int[] {0, 13, 26}) {
            chapters.performItemClick(null, row, row);
            assertEquals("com.veltetro.book.grade12.math2.chapter.Chapter" + row,
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
