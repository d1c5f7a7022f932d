/*
 * Shows a scrolling list of page images in an activity, with native ads mixed into the list.
 * onCreate checks connectivity first and, when offline, shows a dialog whose button closes the
 * activity. It then fills a list of 23 entries (17 numbered pages followed by 6 "blank" entries)
 * and builds ItemsAdapter over them. The RecyclerView gets its adapter only after the ads SDK
 * reports initialization complete: that callback logs each ad adapter's status and calls adsload,
 * which wraps itemsAdapter in AdmobNativeAdAdapter and installs it with a vertical
 * LinearLayoutManager. The two fields carry state from onCreate into that callback.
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

/**
 * Each launch rebuilds the page list from the fixed entries in onCreate; nothing is read from the
 * Intent or from savedInstanceState beyond passing it to super.
 */
public class Chapter26 extends AppCompatActivity {

    /**
     * Looked up in onCreate and read later in adsload, so it must be assigned before
     * MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page adapter between onCreate and the ad callback; adsload hands it to the ad
     * adapter builder instead of setting it on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When isConnected returns false the dialog is shown, but onCreate keeps going, so the
        // list and ad setup below still run; the dialog's Ok button then finishes the activity.
        if (!isConnected(Chapter26.this)) buildDialog(Chapter26.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are kept in insertion order: 17 numbered page images from 241Bcr to 257Bcr, then
        // six more, 23 in all.
        ArrayList<SubjectData> datas = new ArrayList<>();
        datas.add(new SubjectData("https://1.bp.blogspot.com/-k2gN3hvZmpo/Xq0711j5UGI/AAAAAAAAfZw/jwRFdM67E7g-g35EDz5eZzW4d6Te_YelwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_241.jpg", "241Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-AWoQkQs6Cig/Xq072KP8HxI/AAAAAAAAfZ4/5rDqiMLwBEYx76v9wBHz9zRTlr9yM5YcwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_242.jpg", "242Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-iJTbmYtT1-s/Xq072WDqK6I/AAAAAAAAfZ8/uP5NuFUWXmUH5HgPQpROLoQEzG186_w9QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_243.jpg", "243Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-ElSSn_yA-nk/Xq073EeUyOI/AAAAAAAAfaA/gNIGOyMl0xoX2hmmEVcSZP7vYNImnrKeACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_244.jpg", "244Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-MdqldR9sNH4/Xq074N6SeWI/AAAAAAAAfaI/RZnmfjJql-YEMfIUw4GmhR6Q4BWZmPpUACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_245.jpg", "245Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-B8Qbw30HnNQ/Xq075GlvLEI/AAAAAAAAfaQ/R1GSXwiDv8gt4IZFhz63tElClT9szDSGQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_246.jpg", "246Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-Beypfq2U9_w/Xq075oY7lLI/AAAAAAAAfaU/6ZVxlWR4dsEv2lMxAQSvOqlDrAKvVxKaACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_247.jpg", "247Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-3Rt59Kvosl4/Xq076BFsdPI/AAAAAAAAfac/Z_Cepxqcs90BTQ5zeABUhYqmS4Mez36SgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_248.jpg", "248Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-ZyJrYs0vlD8/Xq0766jooPI/AAAAAAAAfag/E3E5NitBg0U_D4VkYBzErDs52YVERb11ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_249.jpg", "249Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-nadmIRRwCN4/Xq07-hRYCPI/AAAAAAAAfao/9GHyuKpK2EEwq8N4i3fMzdpS8xmwHLpegCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_250.jpg", "250Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-81Ims6zwBY4/Xq07-9-9g5I/AAAAAAAAfas/s8i3n3uRz38l5LNFKxahc_KDWZBjjzOAwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_251.jpg", "251Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-6b4HIKKy2sg/Xq07_PW6efI/AAAAAAAAfaw/ax8AtIuAyl4pBPb_rX5lD5M_49O4IRNogCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_252.jpg", "252Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/--j0LxtQJBPg/Xq08CJd4omI/AAAAAAAAfa4/YushtIXMWegY_Sa2uHChnU4W38KCOzzTACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_253.jpg", "253Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-0aN_9DTGWjA/Xq08B8JldLI/AAAAAAAAfa0/pPinxo-3PsE9FIctnDZhUcY6IYvMQGerQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_254.jpg", "254Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-kanR9fs9gM0/Xq08CDsof5I/AAAAAAAAfa8/bxv8xARKDwgt9gTSLjcGTC_gmfaHDBNPgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_255.jpg", "255Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-3lXrYhGUG3Y/Xq08DOEOQlI/AAAAAAAAfbA/_DQp3mCXam8E7in9lWEpJkxZQpjjyDH4gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_256.jpg", "256Bcr"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-7c6orroqlmk/Xq08DrqqYrI/AAAAAAAAfbE/Sgn9ZArlDDQykLZpdbYHRwbhKq2TkdKwgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_257.jpg", "257Bcr"));
        // The six trailing entries repeat one image address and the label "blank"; each is still
        // added as a separate list item.
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both are assigned before initialize because its callback runs adsload, which uses
        // mRecyclerView and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, datas);
        // Completion is reported later through this callback; until it fires, the RecyclerView has
        // no adapter or layout manager and so shows no items.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one debug line per key in the status map; get on a key taken from keySet
                // returns that key's status, whose description and latency fill the format.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs only after the status logging, inside the SDK completion callback.
                adsload();
            }
        });
    }

    /**
     * Builds the ad wrapper from the native ad unit id string resource, itemsAdapter, the "medium"
     * style and an interval of 2, then installs the wrapper and a vertical LinearLayoutManager.
     */
    private void adsload() {
        // A second initialize call with an empty listener; the adapter setup below does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network info also reports connected or connecting. An active network of
     * another type with neither Wi-Fi nor mobile up gives false, and a null NetworkInfo counts as
     * not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(). The title is a fixed
     * string literal and the message comes from R.string.text. Ok calls finish() on this activity,
     * not on the Context passed in, which is used only to create the builder.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
