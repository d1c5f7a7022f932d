/*
 * Shows eight image rows: two distinct images labelled "4Bcr" and "6Bcr", followed by six copies
 * of one image labelled "blank". Native ads are mixed in by a wrapping adapter. onCreate sets the
 * layout, checks connectivity and builds the rows, then starts the Mobile Ads SDK. The SDK's
 * completion callback calls adsload, which attaches the wrapped adapter and a vertical layout
 * manager, so nothing is listed before that callback fires.
 */
package com.veltetro.book.grade12.math2.chapter;

import android.content.Context;
import android.net.ConnectivityManager;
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

public class Chapter1 extends AppCompatActivity{
    /**
     * Must be found before the SDK is started, because the completion callback reaches it through
     * adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built from the row list in onCreate; adsload passes it to the ad adapter builder rather than
     * to the RecyclerView.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // An offline start only shows the dialog; the list and ad setup below still run, and the
        // activity ends only when Ok is tapped.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // List order is display order: the two labelled images come first, then the six "blank"
        // rows.
        ArrayList<SubjectData> subjectList = new ArrayList<>();
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-LxCm1T_FSgI/Xq08JuSRIFI/AAAAAAAAfcE/U30962QpNpMddPJL20GqIAXSQwoWff4zACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_4.jpg", "4Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-ylpvfQH0pf8/Xq08TqHbx7I/AAAAAAAAfdc/IFG68Fyv63oQvMMwL6shmbUcEQsn0RzVQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_6.jpg", "6Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Both fields are set before MobileAds.initialize so the callback never finds them unset.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectList);

        //Init Ad MobileAds SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This method is called when the SDK initialization is complete.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key comes from the same map, so every get here finds an entry to log.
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
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Init Recycler and Native Ad Ads
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) //Loop show ads middle recycler view
                .build();
        // From here the RecyclerView shows the rows with ads placed among them by the wrapping
        // adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Needs both conditions: an active network that is connected or connecting, and a connected or
     * connecting Wi-Fi or mobile network. For example, Wi-Fi connected gives true, while no active
     * network gives false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Either per-type lookup may give null, so each is null-checked before use.
            android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
        } else return false;
    }
    /**
     * Returns the builder unshown, so the caller must call show; the title is fixed text and the
     * message is a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish on this activity, not on the passed context.
        builder.setPositiveButton("Ok", (paramDialogInterface, paramInt) -> finish());
        return builder;
    }
}
