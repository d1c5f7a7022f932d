/*
 * Shows twenty-one image rows: fifteen distinct images labelled "71Bcr" through "85Bcr" in order,
 * followed by six copies of one image labelled "blank". Native ads are mixed in by a wrapping
 * adapter. onCreate sets the layout, offers a closing dialog when there is no usable connection,
 * builds the rows and starts the Mobile Ads SDK. When the SDK reports completion its callback logs
 * each mediation adapter and then calls adsload, which is the only place the RecyclerView is given
 * an adapter and layout manager. A maintainer adding rows only needs to extend the list in
 * onCreate; the order of additions is the order on screen.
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

public class Chapter10 extends AppCompatActivity{
    /**
     * Looked up in onCreate before the SDK is started; adsload uses it later from the SDK
     * callback, so the lookup must stay ahead of MobileAds.initialize.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the twenty-one plain rows; it is never set on the RecyclerView directly, only passed
     * to the ad adapter builder in adsload.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline does not stop onCreate: the dialog appears over the activity while the
        // list and ad setup continue, and the activity ends only if Ok is tapped.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each SubjectData pairs an image URL with its label. Fifteen labelled entries are added
        // first, then six entries that share one image and the label "blank".
        ArrayList<SubjectData> subjectList = new ArrayList<>();
        // Labels run one per row from "71Bcr" to "85Bcr", fifteen entries in all.
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-2zwmI8m7S3w/Xq08dfYo16I/AAAAAAAAfe8/9T1zuncu7ecPl1JTuOnHh4J-trH5C7fdgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_81.jpg", "71Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-pvdXnx2AKN8/Xq08dv3H_yI/AAAAAAAAffA/alNv_R4j7HMary_Ym4gX_zN4GQVpWtQlgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_82.jpg", "72Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-4BQV8ZYGvcc/Xq08d94SFuI/AAAAAAAAffE/gKT5-jIfHAQJ2IapkHFP6qTHN48qCEGJACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_83.jpg", "73Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-d0BcScwcyCE/Xq08eIJ21yI/AAAAAAAAffI/qMJwrJjXI6UMviPT0QAfdP9N8LJLYTKpQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_84.jpg", "74Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-qZO9e8it0dE/Xq08eha39jI/AAAAAAAAffM/Rwyte9H8jeYSo4WTWnbBLBkGGLHfOXjAACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_85.jpg", "75Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-18av0mFmIGo/Xq08emTtAWI/AAAAAAAAffQ/Q0mqcWUYSWAHWJQTLhFuZuyB763Brgs_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_86.jpg", "76Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-cHoU-UYzYgg/Xq08e1kcVeI/AAAAAAAAffU/a4pxHldUfYAmQ2T1jwAJNRPCBo0UKVBigCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_87.jpg", "77Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-L9DMtyOjcms/Xq08f9N010I/AAAAAAAAffY/M0bYL4GkGDIHAcTmaL_oMlrM3hEI4Je8wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_88.jpg", "78Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-FfYWVXeIh7E/Xq08gN3EXVI/AAAAAAAAffc/BrEzBGd0mdAOu3DEsWrQdCi24mAWwB_zgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_89.jpg", "79Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-bpBU_ewWho0/Xq08hZRybLI/AAAAAAAAffo/WUrDI3CfGPExqU3VcmnjhglAg3m-ao1TQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_90.jpg", "80Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-9i2Ye06_22I/Xq08hEWa1QI/AAAAAAAAffk/iAIbGyi6vJYxFcfAKQ2z5ojP9J2CLIGegCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_91.jpg", "81Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-c-i2qCJwTvM/Xq08hh727rI/AAAAAAAAffs/RctzKX46p4wOivU6ZrDjGI8zPjN77wcMgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_92.jpg", "82Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-CnLhbwFiR7w/Xq08iJv87gI/AAAAAAAAffw/HuKrzGwzCPUvdeR_sY2Gw7VIrPo2qW9qwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_93.jpg", "83Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-jGna9qTGrrA/Xq08ikThWDI/AAAAAAAAff0/faLGYNpJaCcVQmfbOl4k6mbDaZg3lgNNACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_94.jpg", "84Bcr"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-vxkB5Xv7Af0/Xq08i_Y1VxI/AAAAAAAAff4/h2um7q4ET8Q23P67Zm_W7DhC20n1SmU8QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_95.jpg", "85Bcr"));
        // The six trailing rows all reuse the same image and label.
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Both fields are assigned here, before MobileAds.initialize, because the completion
        // callback reaches them through adsload and would otherwise find them unset.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectList);

        //Init Ad MobileAds SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This method is called when the SDK initialization is complete.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Iterates the adapter status map's keys; each get uses a key from that map, so it
                // finds an entry. One debug line per adapter is written under the tag "MyApp".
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
        // From this call the RecyclerView shows the rows with ads placed among them by the
        // wrapping adapter, laid out vertically by the LinearLayoutManager set next.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Gives true only when two tests pass: an active network that is connected or connecting, and
     * a Wi-Fi or mobile network that is connected or connecting. With no active network it returns
     * false at once. With an active network but neither Wi-Fi nor mobile connected, it also
     * returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Either of these per-type lookups may give null, so the return below checks each for
            // null before asking its state.
            android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
        } else return false;
    }
    /**
     * Builds the offline notice without showing it; the caller must call show. The title is fixed
     * text, and the message is read from the string resources.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish on this activity, whatever context was passed in, so the dialog should
        // be built with this activity.
        builder.setPositiveButton("Ok", (paramDialogInterface, paramInt) -> finish());
        return builder;
    }
}
