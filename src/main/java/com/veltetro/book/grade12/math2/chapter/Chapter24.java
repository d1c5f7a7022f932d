/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate sets the
 * layout and checks connectivity, showing a dialog when offline. It then builds the page list,
 * wraps it in ItemsAdapter and starts the Mobile Ads SDK. Only when the SDK reports that
 * initialization is complete does adsload wrap ItemsAdapter in AdmobNativeAdAdapter and attach it
 * to the RecyclerView, so the list shows no rows until then. The two fields carry the view and the
 * page adapter from onCreate to adsload, and adsload needs both to be set.
 */
package com.veltetro.book.grade12.math2.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade12.math2.R;
import com.veltetro.book.grade12.math2.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter24 extends AppCompatActivity {

    /**
     * Looked up from the chapter_main layout in onCreate. adsload dereferences it, so that layout
     * must contain recycler_view.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before MobileAds.initialize is called, so it is non-null when the completion
     * callback reaches adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The check does not end onCreate. When offline, the dialog is shown, but the page list,
        // adapter and ad initialization still run behind it.
        if(isConnected(Chapter24.this)){
            setContentView(R.layout.chapter_main);
        } else {
            // show builds the dialog and displays it in one step. Its Ok button finishes the
            // activity.
            buildDialog(Chapter24.this).show();
        }


        // list all page images into arraylist
        final ArrayList<SubjectData> objects = new ArrayList<>();
        // Each entry pairs a page image address with a tag. The 17 pages run in display order from
        // tag 223Bcr to 239Bcr.
        objects.add(new SubjectData("https://1.bp.blogspot.com/-O7UZsfwJm8U/Xq07giJ82PI/AAAAAAAAfYQ/sC8SShbcBCQuzplkHgKZUj7ghkA7WdtXwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_223.jpg", "223Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-yMwwEiNeLnU/Xq07h6qyMMI/AAAAAAAAfYU/OBXXMRHWAxg7p2al9y2WgzBORgE31vBdACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_224.jpg", "224Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-89nk205uvVs/Xq07h6p8ddI/AAAAAAAAfYY/Uq_0fwWr43s-4fhVz0hno0RUlKtIvXtlwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_225.jpg", "225Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-PrPfu0GmxDE/Xq07jBAA7MI/AAAAAAAAfYg/dksYtMz1PTU0Nq1MRKe1J1EM9-blbxjvACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_226.jpg", "226Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-2CQbkU2mQ6k/Xq07kJN9YtI/AAAAAAAAfYk/993r3qeAA0wSXkJfaN3ciNMe_ZKd8yVlwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_227.jpg", "227Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-3cXCMpQlhOw/Xq07kIqO63I/AAAAAAAAfYo/X-b3K9TCpgoIAGvl98jwW2sl-6iG-98zACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_228.jpg", "228Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-AsGwTw-WFYw/Xq07knkAA6I/AAAAAAAAfYs/4x84AvPkhVMDwbAG-2gyh93KeaDqNDC2QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_229.jpg", "229Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-iIYxBEwUhT4/Xq07l-pfJZI/AAAAAAAAfY0/PK7JAyV05bk5okdge8h1y9cxZfm27Il3wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_230.jpg", "230Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-vlylo3NZYGM/Xq07mWA-P4I/AAAAAAAAfY4/Bu0BgeC4AQIZhYIZh50O0hDPmWSQektAgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_231.jpg", "231Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-d458uJNG9z0/Xq07nC9jx_I/AAAAAAAAfY8/ZHYQ9r1z0OI6RLF_4d4ZR0oaXcbOhuzGACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_232.jpg", "232Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-J99vf36FDdw/Xq07oavKKcI/AAAAAAAAfZA/sByDUJYeoyoJdqGf8-_PFdfN9HjqLkaLQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_233.jpg", "233Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-6UXgMk0nI4M/Xq07omsJXWI/AAAAAAAAfZE/tN8XN0awkhcoM8O8u1VQLuo5m4BzCs6PQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_234.jpg", "234Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-rkjydJNar8I/Xq07pu30pZI/AAAAAAAAfZI/Qd_UJRVSMmQ2RmHqLBxlGCg4vaVF3tDBQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_235.jpg", "235Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-9vYmlPYwyvw/Xq07vCmlM_I/AAAAAAAAfZQ/U7n6ZpZgY-EvOyCd2RT-jXZucAyjrJOEACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_236.jpg", "236Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-maAhggwnb0c/Xq07uKbcfsI/AAAAAAAAfZM/EaCSE8QCtsgMAGgj4y48W8g66728EiTvwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_237.jpg", "237Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-9CoRxBULQoA/Xq07vx1gC-I/AAAAAAAAfZU/i2itu8Iebr4VtQ26eHQe0GGjec_aYy_SwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_238.jpg", "238Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-GKROyyTeDpA/Xq0704UekxI/AAAAAAAAfZk/kt9b_RARTe4J8RTTfvljqjmBrvCI2K5ewCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_239.jpg", "239Bcr"));
        // Six identical blank entries follow the last page and pad the end of the list, so the
        // list holds 23 entries in all.
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Get a reference to the recycler view
        mRecyclerView = findViewById(R.id.recycler_view);
        // This adapter is never set on the view directly. It becomes the content that
        // AdmobNativeAdAdapter wraps in adsload.
        itemsAdapter = new ItemsAdapter(this, objects);

        MobileAds.initialize(Chapter24.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name. Each entry is only logged, so an adapter
                // reporting a problem does not keep adsload from running.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // The list is attached only inside this callback. If initialization never
                // completes, the RecyclerView is left with no adapter and shows nothing.
                adsload();
            }
        });

    }

    /**
     * Called only from the first initialization callback, after both fields are set. It builds the
     * ad-wrapping adapter from the Native_Advanced_ID string resource, the "medium" style and an
     * interval of 2, then installs it.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The builder result replaces itemsAdapter as the view's adapter. The layout manager set
        // after it is still needed, because a RecyclerView lays out no rows without one.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob view adapter onto the recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and a Wi-Fi or mobile
     * network is too. A null active network, meaning no default network, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as mobile up or Wi-Fi up. A null network of
            // either type counts as down.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder rather than a dialog, so the caller chooses when to show it. The title
     * is a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // finish closes this chapter screen. The app then returns to the activity below it in the
        // back stack.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {finish();

            }
        });
        return builder;
    }
}
