/*
 * Shows a chapter's page images in a list with native ads mixed in, using the same flow as
 * Chapter24. onCreate checks connectivity, builds the list and starts the Mobile Ads SDK. The list
 * is attached only once the SDK's completion callback calls adsload. This chapter has a single
 * page followed by blank padding entries.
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

public class Chapter25 extends AppCompatActivity {

    /**
     * Filled from the chapter_main layout in onCreate and used by adsload, which needs a
     * recycler_view element in that layout.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be assigned before the initialization callback fires, because adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Being offline does not stop the rest of onCreate. Only the dialog's Ok button, which
        // calls finish, closes the screen.
        if(isConnected(Chapter25.this)){
            setContentView(R.layout.chapter_main);
        } else {
            buildDialog(Chapter25.this).show();
        }


        // list all page images into arraylist
        final ArrayList<SubjectData> objects = new ArrayList<>();
        // The only page entry, tagged 240Bcr. The six blank entries after it bring the list to
        // seven items.
        objects.add(new SubjectData("https://1.bp.blogspot.com/-acXm7p7PIl0/Xq071L4WHOI/AAAAAAAAfZs/XOLfx_RP0Kk8iy4uLKB5vpr0TguG1WZmgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_240.jpg", "240Bcr"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Get a reference to the recycler view
        mRecyclerView = findViewById(R.id.recycler_view);
        // Wrapped later by AdmobNativeAdAdapter rather than set on the view here.
        itemsAdapter = new ItemsAdapter(this, objects);

        MobileAds.initialize(Chapter25.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Adapter statuses are only logged, so a failing adapter still lets the list load.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Rows appear only after this callback runs. Without a completed initialization
                // the RecyclerView never receives an adapter.
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter with the native ad unit from the Native_Advanced_ID string resource, the
     * "medium" style and an interval of 2. It then sets a linear layout manager, without which no
     * rows are laid out.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob view adapter onto the recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and a Wi-Fi or mobile network is
     * too. A null active network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Grouped as mobile up or Wi-Fi up, because && binds tighter than ||. A null network
            // of either type counts as down.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder with a fixed title, the text string resource as its message, and
     * an Ok button that finishes the activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {finish();

            }
        });
        return builder;
    }
}
