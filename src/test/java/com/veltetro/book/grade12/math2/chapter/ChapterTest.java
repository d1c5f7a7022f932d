/*
 * Drives Chapter1 under Robolectric with a shadowed ConnectivityManager. The online test binds
 * every row by hand and drains the main looper so the posted ad loads finish. It then checks the
 * page, page, ad pattern against PAGES and the ad unit id, plus a log line tagged MyApp. The
 * offline tests clear the active network before creating the chapter and expect a dialog with a
 * fixed title and message. They check that its positive button finishes the activity while back
 * only dismisses it. The last test checks which network states isConnected accepts.
 */
package com.veltetro.book.grade12.math2.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.book.grade12.math2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
    /**
     * Image URL shared by the six trailing blank entries.
     */
    private static final String BLANK = "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png";
    /**
     * Expected label and image URL of each of the eight pages, in row order; with an ad after
     * every two pages, eight pages give 8 + 8/2 = 12 rows.
     */
    private static final String[][] PAGES = {
            {"4Bcr", "https://1.bp.blogspot.com/-LxCm1T_FSgI/Xq08JuSRIFI/AAAAAAAAfcE/U30962QpNpMddPJL20GqIAXSQwoWff4zACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_4.jpg"},
            {"6Bcr", "https://1.bp.blogspot.com/-ylpvfQH0pf8/Xq08TqHbx7I/AAAAAAAAfdc/IFG68Fyv63oQvMMwL6shmbUcEQsn0RzVQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_6.jpg"},
            {"blank", BLANK}, {"blank", BLANK}, {"blank", BLANK}, {"blank", BLANK}, {"blank", BLANK}, {"blank", BLANK}};
    /**
     * Expected dialog title, compared exactly with the text of the alertTitle view.
     */
    private static final String TITLE = "\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f";

    /**
     * Shadow of the app's ConnectivityManager, which each test sets before Chapter1 reads it.
     */
    private final ShadowConnectivityManager network = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineChapterShowsItsPagesWithAnAdAfterEveryTwo() {
        Chapter1 chapter = Robolectric.buildActivity(Chapter1.class).setup().get();
        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(12, adapter.getItemCount());
        View[] rows = new View[12];
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        // Binding an ad row only posts its load to the main looper, so the headlines are filled in
        // by this idle.
        idle();
        String unit = chapter.getString(R.string.Native_Advanced_ID);
        int page = 0;
        for (int i = 0; i < rows.length; i++) {
            // Positions 2, 5, 8 and 11 are ads; page advances only on page rows, so it indexes
            // PAGES in order.
            if (i % 3 == 2) {
                assertTrue(rows[i] instanceof NativeAdView);
                assertTrue(((TextView) rows[i].findViewById(R.id.ad_headline)).getText().toString().contains(unit));
            } else {
                assertEquals(PAGES[page][0], rows[i].getContentDescription());
                assertTrue(String.valueOf(rows[i].getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                        .contains("model=" + PAGES[page][1] + ","));
                page++;
            }
        }
        // Chapter1 is expected to log under the MyApp tag, with its first message starting
        // "Adapter name: ".
        assertTrue(ShadowLog.getLogsForTag("MyApp").get(0).msg.startsWith("Adapter name: "));
    }

    /**
     * Activity built by openOffline, kept for the tests that check whether it is finishing.
     */
    private Chapter1 offline;

    private AlertDialog openOffline() {
        // A null active network is set before the activity is built, so Chapter1 sees no
        // connection when it starts.
        network.setActiveNetworkInfo(null);
        offline = Robolectric.buildActivity(Chapter1.class).setup().get();
        // Runs any posted tasks first, so a dialog shown from one is already up for
        // getLatestDialog.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(TITLE, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertEquals(offline.getString(R.string.text), ((TextView) dialog.findViewById(android.R.id.message)).getText());
        return dialog;
    }

    @Test
    public void offlineDialogOkFinishesTheChapter() {
        openOffline().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void offlineDialogBackOnlyDismisses() {
        AlertDialog dialog = openOffline();
        // Back is expected to dismiss the dialog without finishing the activity, unlike the
        // positive button.
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(offline.isFinishing());
    }

    /**
     * Builds a NetworkInfo of the given type that is available and is either fully connected or
     * fully disconnected.
     */
    private static NetworkInfo info(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void connectedOnlyOverWifiOrMobile() {
        Chapter1 chapter = Robolectric.buildActivity(Chapter1.class).setup().get();
        NetworkInfo wifi = info(ConnectivityManager.TYPE_WIFI, true);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Wifi is active and connected while mobile is disconnected, so isConnected is expected to
        // return true.
        network.setActiveNetworkInfo(wifi);
        assertTrue(chapter.isConnected(chapter));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
        // Neither wifi nor mobile is connected, and an active, connected ethernet network is
        // expected not to count.
        network.setActiveNetworkInfo(info(ConnectivityManager.TYPE_ETHERNET, true));
        assertFalse(chapter.isConnected(chapter));
    }
}
