/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * sets the layout and checks the network with isConnected. When offline it shows the dialog from
 * buildDialog, and the Ok button closes the activity. onCreate then builds the page list and the
 * ItemsAdapter and starts the Mobile Ads SDK. Only inside that SDK's completion callback does
 * adsload wrap the ItemsAdapter in an AdmobNativeAdAdapter and attach it to the RecyclerView. The
 * two fields carry state from onCreate into that callback, so both must be assigned before
 * initialization is requested.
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

public class Chapter6 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read only in adsload, which runs from the ads initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain page adapter, which is never attached directly; adsload wraps it, so it must
     * be non-null by the time the callback fires.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Offline, the dialog is shown but onCreate does not return, so the list below is still
        // built behind it; the user leaves only by tapping Ok.
        if (!isConnected(Chapter6.this)) {
            buildDialog(Chapter6.this).show();
        } else {
            setContentView(R.layout.chapter_main);

        }
        // Entry order is display order, and each entry pairs an image URL with the label passed to
        // ItemsAdapter. Here that is twelve page entries followed by six "blank" entries that
        // share one image URL.
        ArrayList<SubjectData> course_details = new ArrayList<>();
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-d6X43UXDs2A/Xq08MgwPujI/AAAAAAAAfck/NRBaW1It_ykRmyACgmP0KVouRawU6IqXgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_47.jpg", "97Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-ss31SuE4qm8/Xq08MwU1kMI/AAAAAAAAfco/vXM0d015_lQZFLDHFYcpIg5tiyZUYmf8wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_48.jpg", "98Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-acaQWZtFN1Q/Xq08NRYr2OI/AAAAAAAAfcs/dxILHemSgUYkKSF8kvIwixPTsqhFtz7bgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_49.jpg", "99Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-fW9U4NAB9Os/Xq08OQ2rHtI/AAAAAAAAfc0/Z-BCOhYSm9cInBV9aQ9MHWjYuyAbuaFsQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_50.jpg", "40Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-aArHQ21yVnQ/Xq08O4QstrI/AAAAAAAAfc4/yQ05AwTttYw3XGpvxmGoAZVBKN8tNRWGwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_51.jpg", "41Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-73Wwnq1y5dc/Xq08Py2tOZI/AAAAAAAAfc8/y144vPDszxMVSWB6BkBBSXoOO0H5MR_mgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_52.jpg", "42Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-DY6FsZ8MuHU/Xq08QKmv0bI/AAAAAAAAfdA/gcRheBqnmxIa8NaRTdOH5jhIRXX0u4R7QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_53.jpg", "43Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-g62DmS3UqwE/Xq08QV9GoVI/AAAAAAAAfdE/MTFr1ZIu2UMFW0NHW_A96qmrxLdmT9FfgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_54.jpg", "44Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-ETAeMPDpZeM/Xq08RJfDIXI/AAAAAAAAfdI/xIGSYie5yM4rVNyOjrmhj6A-bcNM77-VACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_55.jpg", "45Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-Zin-xsQ2RNU/Xq08R0MoCgI/AAAAAAAAfdM/Mmge5IQ2CkIFDSlGuwqNuSxZ4lX-cESEACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_56.jpg", "46Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-tDwCIva7ptg/Xq08R5zvVgI/AAAAAAAAfdQ/dtQLIgyoMpoocCfbSYqquxMHza7AkVWfgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_57.jpg", "47Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-hTtszGqSN6k/Xq08SdxCoqI/AAAAAAAAfdU/ttIrNd8iEcU9TTa20Cuk1FKG8ftp5L14QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_58.jpg", "48Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));




        // Must come after setContentView, because the recycler view is looked up in the inflated
        // chapter layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, course_details);


        // The list is not attached until this callback runs, so the screen shows no pages until
        // the SDK reports initialization, even when online.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one debug line per mediation adapter, e.g. its class name, status
                // description and latency, before the list is attached.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }

        });
    }


    /**
     * Wraps itemsAdapter in the native ad adapter, using the ad unit id from string resources, the
     * "medium" style and an interval of 2. It then sets that adapter and a vertical
     * LinearLayoutManager on the RecyclerView. It depends on both fields from onCreate being set.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile entry also reports connected or connecting. For example, an active network
     * of another type while Wi-Fi and mobile are both down gives false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network means there is no default network, so the result is false without
        // querying Wi-Fi or mobile.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A null entry for either type counts as not connected, so a device without mobile
            // hardware can still pass through Wi-Fi.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) ||

                    (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {

                return true;

            } else {

                return false;

            }

        } else {

            return false;
        }
    }

    /**
     * Returns the unshown builder, so the caller must call show(). The title is a literal string
     * and the message comes from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");

        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity, so the chapter screen is left whenever the user
                // acknowledges the offline notice.
                finish();


            }
        });

        return builder;

    }
}
