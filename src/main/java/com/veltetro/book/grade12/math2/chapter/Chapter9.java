/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * sets the layout and calls isConnected; when that reports no mobile or Wi-Fi link, a dialog is
 * shown whose only button finishes the activity. A fixed list of SubjectData entries is then
 * wrapped in an ItemsAdapter, but nothing is attached to the RecyclerView yet. Only when the
 * Mobile Ads SDK calls back after initialization does adsload wrap itemsAdapter in an
 * AdmobNativeAdAdapter and attach it together with a LinearLayoutManager. Both fields are set in
 * onCreate before initialize is called, so they are ready when the callback reads them.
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
import java.util.List;
import java.util.Map;

public class Chapter9 extends AppCompatActivity {
    /**
     * Assigned in onCreate and given an adapter and layout manager in adsload; it stays empty
     * until the ad SDK callback has run.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter rows; adsload passes it into the ad wrapper instead of setting it on the
     * list directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not end onCreate: the list is still built and ad setup still starts
        // behind it, and the screen closes only if the user presses Ok.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Eighteen entries in display order: twelve chapter pages labelled 59Bcr through 70Bcr,
        // then six copies of the same blank image labelled blank. Any added page belongs before
        // the blank entries to keep pages together.
        final List<SubjectData> items = new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-saIwEMFCxhs/Xq08X4hhuYI/AAAAAAAAfeE/ptlBLx_jNm8We8le20cJ3JUPPTckjSj-gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_69.jpg","59Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xLY-2XeoH9s/Xq08YQq6AeI/AAAAAAAAfeM/Q4aq1Qx8bnUPZHSwAAVUMwXwjYnEZaSjwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_70.jpg","60Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-FRHVPC5iYoQ/Xq08ZKfd3uI/AAAAAAAAfeU/kROXwoRrV60WRAvt2Nw-2hzZ05HlQ5dHQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_71.jpg","61Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-pAYKYzGpAY8/Xq08YyELjFI/AAAAAAAAfeQ/-sUAP4bnw9A8jJBX2_WcYbxUKJWf-wQGQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_72.jpg","62Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-DnrBYo8rgNg/Xq08ZSD8wlI/AAAAAAAAfeY/PMgsuqlZNwokL2h75H2s09-5Wp7QjPEEwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_73.jpg","63Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-iqo8bMrYTGc/Xq08aPozRJI/AAAAAAAAfec/v1iPE4W3FTkAkhwvj1xeXHOwjELHhgAZgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_74.jpg","64Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-RqsZ02XOe7Q/Xq08arCUoDI/AAAAAAAAfeg/SCVE8oBwCHkBQS67byCwimsuurfUZch5gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_75.jpg","65Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-bZ41zRpSVug/Xq08a_cYhuI/AAAAAAAAfek/Kme8pm9Tw-QinSKFgFes5-66HsP3MStmACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_76.jpg","66Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-NaVyW7ia5mg/Xq08bSGlh1I/AAAAAAAAfeo/8owUZK7ntL0pxVXgOX0J6gQpxv3LCni3ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_77.jpg","67Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-GLtuZaq3_Yk/Xq08bwkJ5-I/AAAAAAAAfes/Em-sCfvpMK4lsvg9lxr9sh6HxvHJ5d5LgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_78.jpg","68Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-o51aKcEyejI/Xq08b_Nh_pI/AAAAAAAAfew/G_KvLWZeHV038OFulX0a8isFwMKzcb8IwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_79.jpg","69Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-cpCamwSaxFI/Xq08c12mKJI/AAAAAAAAfe4/Iyd1u9L0kpkUG5KFtttQ-3V8Srm7ztk6ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_80.jpg","70Bcr"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // The lookup needs the layout from setContentView above; called earlier, findViewById
        // would return null and adsload would fail on it.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built now but shown only through the ad wrapper created in adsload.
        itemsAdapter = new ItemsAdapter(this, items);
        // The listener runs once the SDK has finished initializing, and the list is attached from
        // inside it. Ad setup therefore follows initialization, and if initialization never
        // completes the screen shows no rows.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line per mediation adapter with its description and latency; an
                // empty status map skips the loop.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The last step of setup; after it the list becomes visible.
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from the Native_Advanced_ID string resource. The builder receives
        // itemsAdapter as the content source, the style "medium" and an interval of 2, and uses
        // them to decide where ads go among the eighteen rows.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The linear manager lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network is connected or connecting as well. With no active network, nInfo is
     * null and the result is false. A connected Wi-Fi link gives true. A device whose only link is
     * neither mobile nor Wi-Fi gives false. The null checks cover getNetworkInfo returning null
     * for a network type.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            android.net.NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting())) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Builds but does not show the dialog; onCreate calls show on the result. The title is fixed
     * text, and the message is read from the text string resource of this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, so pressing Ok while offline returns the user to the
                // previous screen.
                finish();
            }
        });

        return builder;
    }
}
