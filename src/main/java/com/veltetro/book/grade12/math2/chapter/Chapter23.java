/*
 * Shows one chapter as a vertical list of page images, with native ads placed between the pages
 * after the mobile ads SDK has started. onCreate first checks connectivity and, if no usable Wi-Fi
 * or mobile link is found, shows a dialog whose Ok button closes the activity. It then fills a
 * fixed SubjectData list and wraps it in an ItemsAdapter. When the SDK's initialization callback
 * fires, adsload wraps that adapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView
 * with a vertical layout manager.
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

public class Chapter23 extends AppCompatActivity {
    /**
     * Set in onCreate before ads initialization starts, because adsload reads it later from the
     * asynchronous callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it reaches the RecyclerView only as the wrapped adapter inside the
     * ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Even when offline, execution continues past the dialog, so the list and the ad setup are
        // still prepared behind it.
        if (!isConnected(Chapter23.this)) buildDialog(Chapter23.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Display order follows insertion: pages 215Bcr to 222Bcr, then six trailing entries that
        // all use the same image and the label "blank".
        ArrayList<SubjectData> subject = new ArrayList<>();

        subject.add(new SubjectData("https://1.bp.blogspot.com/-moLxVbClflg/Xq07YmaasoI/AAAAAAAAfXs/FlxoZ_QAlG8HibtF12KAfGC8ztAt-okqgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_215.jpg", "215Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-sFq6WnJ8W7s/Xq07Z8q30zI/AAAAAAAAfXw/th_pktqh4DEBPCp3jPGfFTiP-gfQpZM4wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_216.jpg", "216Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-dh2bwBqmTWI/Xq07aIJ3sWI/AAAAAAAAfX0/T7-YFNbj9uclwS1t9-DGVuSxBfYmlHBiQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_217.jpg", "217Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-ioNWXVcoHC0/Xq07a1v-s4I/AAAAAAAAfX4/q5aRcMDydmwaVjoJAVmX-ayhPht42L67QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_218.jpg", "218Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-Eqj0xymOA_4/Xq07dNjr8rI/AAAAAAAAfYA/XywD1E2eKkUPTisIpqZfo8EUCZgEKGD3wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_219.jpg", "219Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-j4ztptSGi1w/Xq07dlBvENI/AAAAAAAAfYE/aPv9fv9FtMUyN649-2ZAf4DyBAk2qnGswCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_220.jpg", "220Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-SNuRNbkx3So/Xq07gF-x-aI/AAAAAAAAfYM/cNdixpCB3ZQgi2FA2wBC-pQ05FTcAOZbwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_221.jpg", "221Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-_v8nJXLyIY4/Xq07fa3ioxI/AAAAAAAAfYI/3sD7CURP9rgEiE9FmSaNQs7VuULmM2EkQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_222.jpg", "222Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // Only constructed here; it is attached to the view in adsload once the ads SDK reports
        // completion.
        itemsAdapter = new ItemsAdapter(this, subject);

        // The callback logs each reported adapter's status under the tag MyApp and then calls
        // adsload. This means the list is attached only after initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Creates the ad-wrapping adapter and sets both the adapter and the layout manager on the
     * RecyclerView. Its only caller is the initialization callback.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Passes the native ad unit id from resources, the content adapter, the "medium" style
        // string and an interval of 2 to the builder, which decides where the ad rows go.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob ad adapter on the recycler view wrapping the content adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // With only a context, LinearLayoutManager uses a vertical orientation, so pages and ads
        // scroll top to bottom.
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(Chapter23.this));
    }

    /**
     * Reports true only if an active network exists and is connected or connecting, and the Wi-Fi
     * or mobile network info also reports connected or connecting. Any other active transport,
     * such as Ethernet, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.
                CONNECTIVITY_SERVICE);
        // A null result means no default network, and that case returns false.
        android.net.NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds, but does not show, the offline notice; the caller shows it. The message text comes
     * from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity when Ok is tapped.
                finish();
            }
        });
        return builder;
    }
}
