/*
 * Shows a chapter's page images in a RecyclerView, with native ads placed among them. onCreate
 * checks connectivity and shows a dialog if needed. It then fills a fixed list of URL and label
 * pairs and starts Mobile Ads initialization. The completion callback calls adsload, which wraps
 * the page adapter in AdmobNativeAdAdapter and attaches it together with a LinearLayoutManager.
 * mRecyclerView and itemsAdapter carry the state from onCreate into that callback.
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
 * Activity whose only content is the list built in onCreate.
 */
public class Chapter16 extends AppCompatActivity {
    /**
     * Receives its adapter and layout manager only in adsload, after ads initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never set on the view itself; it is the inner adapter that AdmobNativeAdAdapter wraps.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate, so the list and the ad setup below run whether or not
        // a connection exists.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Items keep insertion order: 10 page images labelled 155Bcr to 164Bcr, followed by 6
        // blank entries, 16 items in total.
        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_7_3DQSm1zE/Xq06sUzRMqI/AAAAAAAAfTQ/eWgsYbnlCTQ7lAiWQkQ0U59zbpxh6fkSgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_155.jpg", "155Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_ExNMdfEpL8/Xq06s7FyjOI/AAAAAAAAfTU/aFGNh1AxP5M5i-9qVynY_iV4ZP9GlqfUACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_156.jpg", "156Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-AXwqX_LJmCY/Xq06tCY_h9I/AAAAAAAAfTY/PohQjOUefVsKpOEVcoXR7v5aISK8p2lfwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_157.jpg", "157Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-TT_PB9PWFcY/Xq06tfz-WbI/AAAAAAAAfTc/JKqGj1go3J4cQf5ukGMJUh7CYiSSumTgACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_158.jpg", "158Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-E0v2HDUpsgw/Xq06ue5JXqI/AAAAAAAAfTg/wye0zkd96koDYhjZiRoKAUKZslH6uuCwgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_159.jpg", "159Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PFrUFkoIrkA/Xq06uy3iCFI/AAAAAAAAfTo/0ErUEkvVM4EI-zMTkaDNljMZ8dGPqDSJgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_160.jpg", "160Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-x6JfjYFjxyU/Xq06vYNB_vI/AAAAAAAAfTs/NmINFGg6NRc63jCMF8Ltm0mKdyb_cY4FgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_161.jpg", "161Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-H51p5m5Iifw/Xq06vuwnKHI/AAAAAAAAfTw/WnHBQg2SBX4JDWSsJp-yeHkiF4XD7Fa9gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_162.jpg", "162Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-POAA6bvjnlY/Xq06v-wD8HI/AAAAAAAAfT0/BYQCE-tTFGgc8R9FeuKByX4bP8jnOOpXQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_163.jpg", "163Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-zrvERZFeiMQ/Xq06wpuZcII/AAAAAAAAfT4/rXCN2vlEhPwjjdO0D76mRKH2kKxmXU0iACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_164.jpg", "164Bcr"));
        // The six trailing blank entries all point at one URL and follow the last page.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Assigned before MobileAds.initialize because the callback's call to adsload reads this
        // field and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // On completion, one line per adapter in the status map is logged with its description and
        // latency, and then adsload runs.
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
     * Wraps itemsAdapter using the native ad unit ID string resource, the "medium" option and an
     * ad item interval of 2, and makes that wrapper the RecyclerView's adapter.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob-specific Adapter on the default RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Until a layout manager is set the RecyclerView lays out no items, so the list stays
        // empty until this line runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and Wi-Fi or mobile is also
     * connected or connecting. A missing active network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo != null &&networkInfo.isConnectedOrConnecting()){
            // Either lookup can be null on a device lacking that network type, hence the checks
            // before each isConnectedOrConnecting call.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) { return true;
            }
            else return false;
        }
        else return false;
    }

    /**
     * Hands back an unshown builder with a fixed title and a message from the text string
     * resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {



        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The Ok button calls finish, so dismissing the warning this way ends the activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        return builder;
    }
}
