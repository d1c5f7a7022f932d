/*
 * Shows a chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout, shows a dialog when neither a mobile nor a Wi-Fi link is up, fills a list of SubjectData
 * entries and wraps it in an ItemsAdapter. It then starts the Mobile Ads SDK, and only the SDK's
 * completion callback calls adsload, which wraps that adapter in an AdmobNativeAdAdapter and gives
 * it to the RecyclerView. The two fields carry the view and the adapter from onCreate to adsload,
 * so both must be set before that callback runs.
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

public class Chapter19 extends AppCompatActivity {

    /**
     * Looked up in onCreate, then given its adapter and layout manager later in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate from the page list. adsload reads it, so it must be assigned before
     * MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate. The list, adapter and ad setup below still
        // run behind it, and only the dialog's Ok button ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries go to ItemsAdapter in the order they are added. Twelve page entries labelled
        // 179Bcr to 190Bcr come first, followed by six identical entries that share one image and
        // the label blank, for 18 in all.
        ArrayList<SubjectData> arrayList = new ArrayList<SubjectData>();


        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ITRtxBty718/Xq063xg9eZI/AAAAAAAAfU8/RPCFWsra0q8p7H1hdnXNoxVIt91EVC57wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_179.jpg", "179Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-AIaNFYDlL4A/Xq064T4pTzI/AAAAAAAAfVA/HCh2p3IsWRoncNcAsQcKsCA5a1HXotLOgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_180.jpg", "180Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ieW3A3dxOGc/Xq0640jEToI/AAAAAAAAfVE/1YrsedvO_UMeBWUX4jBddIkWCfnUK3KbQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_181.jpg", "181Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-W64hwXjd3nw/Xq064-zCXWI/AAAAAAAAfVI/oQOEjIWaCaM2-FkUzEFGgkw-bE-LUBg8gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_182.jpg", "182Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-X1OJS47sVYE/Xq065OZqGOI/AAAAAAAAfVM/lFZCMuT2WjoUc4JMbULn2UEVgCo9-FReQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_183.jpg", "183Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-F9WpjkHZsig/Xq067N6MUzI/AAAAAAAAfVQ/JIArRFemWJ0d55esDXcw_lV98njjzoasQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_184.jpg", "184Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-91d9CpJ56uY/Xq067QX7CEI/AAAAAAAAfVY/6uyvjFAgB68RFqHJjKnFKBxmWb-yly68gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_185.jpg", "185Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-qUJ-BzkEffE/Xq067bdrmTI/AAAAAAAAfVU/qNG_sLNw73A2hPvFK6M5rP5kfRVSa30IACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_186.jpg", "186Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-7Kn4RQt37go/Xq068Zdi19I/AAAAAAAAfVc/SbgZezvLGjIKtqvHE0zqarinJFAYAPDiQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_187.jpg", "187Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-cw1z6qb1yOI/Xq06_JjMRSI/AAAAAAAAfVg/YzmkYyRcmcweKf8O_AbFSOVxVwLeMZ4DwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_188.jpg", "188Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-MO8uPrQoxwg/Xq06_IlThLI/AAAAAAAAfVk/9A-HuJV_sEwCTZ0ZQap1P_nwiqsZKHROwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_189.jpg", "189Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-lHHL4YrQupA/Xq07CUj6w7I/AAAAAAAAfVs/83ccSplga7glBl-Ge4tENKQmGfLoFKqGwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_190.jpg", "190Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // initialize recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        // initialize items adapter
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // This callback will notify us when the mobile ads sdk has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports that it has finished initializing. Until then the
            // RecyclerView has no adapter and shows no rows.
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {

                // Writes one debug line under the tag MyApp for each mediation adapter, giving its
                // class name, its description and its latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the adapters here rather than directly in onCreate means ad loading
                // cannot start before the SDK is ready.
                adsload();
            }
        });
    }

    // initialize ad items loading method
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The wrapper takes the native ad unit ID from string resources and draws its content rows
        // from itemsAdapter. It is also given the style string "medium" and an interval of 2,
        // which it uses to space ad rows among the content rows.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter
                        .Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // set the adapter to recyclerview
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no children until it has a layout manager, so nothing appears
        // without this call. LinearLayoutManager stacks the rows in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //Method to check if there is internet available or not.
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists, that network is connected or
        // connecting, and the mobile or the Wi-Fi network is also connected or connecting. An
        // active link of another type, for example Ethernet with both of these down, gives false.
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The null checks cover a device that reports no network of that type.
                return (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting()) || (null != wifiCheck && wifiCheck.isConnectedOrConnecting());
            }
        }
        // Reached when there is no active network, or when the active one is neither connected nor
        // connecting.
        return false;
    }

    //Method to show the alert dialog box when there is no internet available.
    public AlertDialog.Builder buildDialog(Context c) {
        // Returns the builder without showing it, so the caller decides when to call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed literal, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() closes this activity, so pressing Ok leaves the chapter instead of
                // showing an empty list.
                finish();
            }
        });
        return builder;
    }

}
