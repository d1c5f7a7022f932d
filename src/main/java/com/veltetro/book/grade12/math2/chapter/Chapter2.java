/*
 * Presents one chapter as a vertical list of scanned pages with native ads placed between them.
 * onCreate checks connectivity and shows a closing dialog when offline, builds the page list, and
 * creates an ItemsAdapter over it. It then starts the Mobile Ads SDK, whose completion callback
 * calls adsload, so ad loading always waits for SDK setup. adsload wraps the page adapter in an
 * AdmobNativeAdAdapter and installs it on the RecyclerView together with a vertical layout
 * manager. The fields mRecyclerView and itemsAdapter are the state that passes from onCreate to
 * that later callback.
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

public class Chapter2 extends AppCompatActivity {

    /**
     * Found by ID in onCreate. It stays empty until adsload sets its adapter after the SDK
     * callback fires.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page rows, and adsload later wraps it. It is assigned before MobileAds.initialize,
     * so the callback never sees it as null.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog opens but onCreate keeps going. The pages and ads are still set
        // up underneath, and the user leaves only by pressing Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Seventeen page entries, labelled 7Bcr through 23Bcr, go in first. Six blank entries
        // follow, making 23 rows before any ads are added. The order of the add calls is the order
        // handed to ItemsAdapter.
        ArrayList<SubjectData> arrayList = new ArrayList<SubjectData>();


        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-4_fa_0SgiSY/Xq08YPPRY1I/AAAAAAAAfeI/7eYKbextS5A72aXZAb_EE1vUuBI6qG_1wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_7.jpg", "7Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-TMM8pLlYj5s/Xq08cULXH_I/AAAAAAAAfe0/5DXaJG4ps0A-je_D3FA9DzJ_eK6rfVLuACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_8.jpg", "8Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Q9UKre2YXfE/Xq08gWWUczI/AAAAAAAAffg/7rmyElmOUgEmSPGD16YhnZVaC8wh6QlfgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_9.jpg", "9Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-uJqlX_2MVSU/Xq06WcQxrUI/AAAAAAAAfPY/DeH_DB805GIxyBlweMJF1ZwPgIi6gr5iwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_10.jpg", "10Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-zRZkbGbGXa8/Xq06bDbl3hI/AAAAAAAAfQI/A0YEXtjNnxYzWLjfbX0a9MxWqRh4uNP6QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_11.jpg", "11Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-C-6tuxXR3Mg/Xq06e-5e6-I/AAAAAAAAfQ0/0SAToFeBxsQ-0581nAW3ayWVtJfyYuO5wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_12.jpg", "12Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-MB4O_88nZNE/Xq06jI2lxjI/AAAAAAAAfRk/6ujFmD3FNfgmgII_4jLLzQeHrexxFpeGQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_13.jpg", "13Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-C2voireg66U/Xq06mkQ3MbI/AAAAAAAAfSM/C7HIIIlG6yYjGakKF6JAvv8ObTD3hWnzACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_14.jpg", "14Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Ak_oRGFEYoU/Xq06qTcflhI/AAAAAAAAfS4/_3RpROe8guYhrXiJg6ue9dhOV8XnsmhPwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_15.jpg", "15Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-1uOBPVENWpA/Xq06uq-YwqI/AAAAAAAAfTk/eS7W91G25rIoKcFi33VsGpiauUgqLskxgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_16.jpg", "16Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-0GEBrqHX8Dg/Xq06yWvWd6I/AAAAAAAAfUM/uJHwbzwo4MYe1ruhsK3VIfTWFNLiNZv5QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_17.jpg", "17Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-vUDvOw4oz9E/Xq063fK0EjI/AAAAAAAAfU0/KmjCzfrbL9wnhYG8fFHvc6nljT-51ms6wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_18.jpg", "18Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-syj6J5Xha24/Xq06_HFCSuI/AAAAAAAAfVo/Qc-yszAJ61QHFbJv577FRxXH8vG5zuDPwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_19.jpg", "19Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/--jPFAXbsWto/Xq07Lw2g4TI/AAAAAAAAfWc/6eafbe0AF9A5aL2MOKldwo1Ix2iIjWkyQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_20.jpg", "20Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-dIQVNGa-Bao/Xq07TpgowSI/AAAAAAAAfXU/AmbzZ14DhqUs1qjY0efo_b3K4BXz3_wPwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_21.jpg", "21Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-w3Z7Bn-QnB8/Xq07dMAzucI/AAAAAAAAfX8/6U5gSUohadkbcLfmEcWk_ekh7a5yCshSwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_22.jpg", "22Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-wnKVkmkBe8Y/Xq07lQbzbaI/AAAAAAAAfYw/1YkWiEl_msEtCmz-98k_EKjCvblD50ZyQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_23.jpg", "23Bcr"));
        // These six entries repeat the same image and the label blank, and they close the list
        // after the last page.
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
            // Called when the SDK finishes starting up. Until this runs, the list on screen has no
            // rows.
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {

                // Walks the adapter status map, reading each status by its key. It logs the name,
                // description and latency under the tag MyApp for debugging.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Calling adsload from inside the callback ties both the ad wrapper and the list
                // display to SDK readiness.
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

        // Builds the wrapper from the native ad unit ID in string resources, with itemsAdapter as
        // the source of content rows. The style string "medium" and the interval 2 control how ad
        // rows are placed among those rows.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter
                        .Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // set the adapter to recyclerview
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView shows nothing without a layout manager. This call is what makes the rows
        // appear, and LinearLayoutManager arranges them top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //Method to check if there is internet available or not.
    public boolean isConnected(Context context) {
        // The system connectivity service answers both questions asked below: whether an active
        // network exists, and the state of each network type.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Gives true only if an active network exists and is connected or connecting, and either
        // the mobile or the Wi-Fi network is connected or connecting. For example, an active
        // Ethernet link with mobile and Wi-Fi both down yields false.
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Each type is checked for null first, because a device without that network type
                // has no entry to query.
                return (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting()) || (null != wifiCheck && wifiCheck.isConnectedOrConnecting());
            }
        }
        // Reached when there is no active network or it is neither connected nor connecting, and
        // onCreate then shows the dialog.
        return false;
    }

    //Method to show the alert dialog box when there is no internet available.
    public AlertDialog.Builder buildDialog(Context c) {
        // Builds the dialog but leaves showing it to the caller, as onCreate does with show().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a literal string, and the message body is read from the text string
        // resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, so dismissing the offline dialog with Ok closes the chapter.
                finish();
            }
        });
        return builder;
    }

}
