/*
 * Shows one chapter as a vertical list of page images, with native ads placed between the pages
 * once the mobile ads SDK has started. onCreate first checks connectivity and, if the device is
 * offline, shows a dialog whose button closes the activity. It then builds a fixed list of
 * SubjectData entries and wraps them in an ItemsAdapter. Ad setup is asynchronous: the SDK's
 * initialization callback calls adsload, which wraps that ItemsAdapter in an AdmobNativeAdAdapter
 * and attaches it to the RecyclerView. Because of this, the list appears only after initialization
 * completes.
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

public class Chapter22 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload from inside the ads callback, so it must be
     * set before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's page entries; adsload passes it to the ad adapter as the wrapped content
     * adapter rather than setting it on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline dialog does not stop onCreate: the list and the ads setup below still run,
        // and the activity closes only when the user taps Ok.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are shown in the order they are added: eight page images labelled 207Bcr to
        // 214Bcr, then six entries that all share one image URL and the label "blank".
        ArrayList<SubjectData> subject = new ArrayList<>();

        subject.add(new SubjectData("https://1.bp.blogspot.com/-TuVHQ1GpRf4/Xq07SMWm27I/AAAAAAAAfXI/caV23OfGXd8WEeb9nrjLKAeW3OplsCAkQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_207.jpg", "207Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-M600JuURtqg/Xq07Sa3wx4I/AAAAAAAAfXM/zYmVdHiExBgMp7upRluWkLpORSUv2eWkwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_208.jpg", "208Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-JwKM8U-9pEc/Xq07SqcZGCI/AAAAAAAAfXQ/Xns0mkxbAcUvBUobDimxGGdTzPTwOlZLgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_209.jpg", "209Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-cQwZezar7FQ/Xq07T6t3jjI/AAAAAAAAfXY/xf99u4VMpbUgo0trpFxdWn0Xab9GdK4ZwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_210.jpg", "210Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-IQtHJq72TCI/Xq07UZWZayI/AAAAAAAAfXc/-d89R87856kBr-Ls-e0vnt9CgtPrBGftwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_211.jpg", "211Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-gwYJ93JXdyw/Xq07WasP27I/AAAAAAAAfXk/RN_1fZ6sELAG3x1IFd7Inm0nCQ5Sn_4dACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_212.jpg", "212Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-iL8j-5Z0hPs/Xq07V_8j7FI/AAAAAAAAfXg/hk7cr1PZCbIvy7gRDtWFE9esC099s8HEQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_213.jpg", "213Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-ElFzGvhu0rk/Xq07WRmI_qI/AAAAAAAAfXo/Nt4qpx0kit8IKkYIyIIYwc7sw_imRcP0ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_214.jpg", "214Bcr"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created here but not attached; nothing is on screen until adsload sets
        // the wrapping ad adapter.
        itemsAdapter = new ItemsAdapter(this, subject);

        // The listener runs once the SDK finishes starting. It logs each mediation adapter's name,
        // description and latency under the tag MyApp, then calls adsload.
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
     * Builds the ad-wrapping adapter and installs it together with the layout manager. It is
     * called only from the initialization callback in onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource. The builder receives
        // the content adapter, the style string "medium" and an item interval of 2, and these
        // control how ads are mixed into the rows.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob ad adapter on the recycler view wrapping the content adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built with only a context lays the rows out vertically, one under
        // another.
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(Chapter22.this));
    }

    /**
     * Returns true only when the active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network info reports connected or connecting. For example, an active
     * Ethernet link with both Wi-Fi and mobile down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.
                CONNECTIVITY_SERVICE);
        // The result is null when there is no default network, and that null case falls through to
        // the final return false.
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
     * Returns the builder without showing it; onCreate calls show(). The title is a fixed string,
     * and the message is read from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, so the user returns to the previous screen.
                finish();
            }
        });
        return builder;
    }
}
