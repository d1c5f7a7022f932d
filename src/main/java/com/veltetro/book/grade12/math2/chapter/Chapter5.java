/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate checks
 * the network with isConnected and, when offline, shows the dialog from buildDialog, whose Ok
 * button closes the activity. It then builds the SubjectData list, wraps it in ItemsAdapter and
 * starts the Mobile Ads SDK. Only when initialization completes does adsload wrap that adapter in
 * an AdmobNativeAdAdapter and attach it to the RecyclerView, so the list stays empty until then.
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

public class Chapter5 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, onCreate keeps going after showing the dialog, so the list and ad setup
        // still run; the activity closes only when Ok is pressed.
        if (!isConnected(Chapter5.this))buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The order of the adds is the display order: a single page image comes first, then six
        // entries that reuse one blank image with the label blank.
        ArrayList<SubjectData> books = new ArrayList<>();
        books.add((new SubjectData("https://1.bp.blogspot.com/-1MJUye5n7VA/Xq08MOZH2BI/AAAAAAAAfcg/IYqfXicXifATW2z6ffC0pamm1oPCBX_ZwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_46.jpg" ,"96Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));




        mRecyclerView = findViewById(R.id.recycler_view);
        // Created here but attached only later, inside adsload, as the content adapter of the ad
        // wrapper.
        itemsAdapter = new ItemsAdapter(this, books);

        // adsload runs only from this callback, after each adapter's name, description and latency
        // has been logged under the MyApp tag.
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
     * Relies on mRecyclerView and itemsAdapter already being set by onCreate; the RecyclerView
     * receives the ad wrapper, with the Native_Advanced_ID unit, and never ItemsAdapter itself.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    //================  Check Internet Connection ========================

    public boolean isConnected(Context context){
        // Returns true only when an active network is connected or connecting and, in addition,
        // the mobile or Wi-Fi network is; a null from getNetworkInfo, meaning no network of that
        // type, counts as not connected.
        ConnectivityManager connectivityManager=(ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null&&networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi=connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile=connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so this reads (mobile up) or (Wi-Fi up).
            if (mobile!=null&&mobile.isConnectedOrConnecting()||wifi!=null&&wifi.
                    isConnectedOrConnecting())return true;
            else return false;
        } else
            return false;
    }

    //======================Build Alert DiaLog==================================

    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Reached only through the Ok button; a back press dismisses the cancelable dialog
                // and leaves the activity open.
                finish();
            }
        });
        return builder;
    }

}
