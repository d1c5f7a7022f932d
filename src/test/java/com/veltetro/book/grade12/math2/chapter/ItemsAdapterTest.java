/*
 * Serves a generated 40x30 PNG from a local HTTP server on a free loopback port, then shows one
 * ItemsAdapter row for it inside a launcher activity. The test forces a layout and polls until
 * Glide sets a drawable. It then checks that the drawable keeps a 4:3 shape and that the row
 * carries the label.
 */
package com.veltetro.book.grade12.math2.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.book.grade12.math2.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {
    @Test
    public void rowShowsTheImageLoadedFromItsUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Only the image's 4:3 ratio is checked later, so any scaling Glide applies keeps the
        // assertion valid.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 takes a free port, read back through getAddress to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(new ItemsAdapter(host, Collections.singletonList(new SubjectData(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/page.png", "1Bcr"))));
            host.setContentView(list);
            // Measuring and laying out by hand makes the RecyclerView create and bind its first
            // row, so getChildAt(0) exists.
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 400, 800);
            ImageView page = (ImageView) list.getChildAt(0);
            // Glide decodes off the main thread and delivers on it, so the loop alternates idling
            // the looper with short sleeps and gives up after 10 seconds.
            for (long end = System.currentTimeMillis() + 10_000; page.getDrawable() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNotNull(page.getDrawable());
            // 4*h equals 3*w for a 40x30 drawable (4*30 = 3*40 = 120) and for any size scaled in
            // that ratio.
            assertEquals(4 * page.getDrawable().getIntrinsicHeight(), 3 * page.getDrawable().getIntrinsicWidth());
            assertEquals("1Bcr", page.getContentDescription());
        } finally {
            // Stops the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }
}
