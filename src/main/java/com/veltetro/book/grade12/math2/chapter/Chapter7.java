/*
 * Shows another chapter as a scrolling list of page images with native ads placed among them, in
 * the same way as the previous chapter screen. onCreate checks the network, shows a closing dialog
 * when offline, builds the page list and starts the Mobile Ads SDK. The SDK's completion callback
 * calls adsload, which wraps the ItemsAdapter in an AdmobNativeAdAdapter and attaches it. The
 * recycler view and adapter fields must be filled before initialization is requested, because the
 * callback reads them.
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

public class Chapter7 extends AppCompatActivity {
    /**
     * Set in onCreate and used only later in adsload, after ads initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page adapter that adsload wraps; it is never set on the list by itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate, so the list is still prepared while it is showing.
        if (!isConnected(Chapter7.this)) {
            buildDialog(Chapter7.this).show();
        } else {
            setContentView(R.layout.chapter_main);

        }
        // Holds nine page entries in display order, then six "blank" entries sharing one image
        // URL; each label goes to ItemsAdapter with its URL.
        ArrayList<SubjectData> course_details = new ArrayList<>();
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-uz7ZQxxZjyg/Xq08TWfThDI/AAAAAAAAfdY/jm9jJOgqfFoBUATuZ0UxoB4dc89u7MVsACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_59.jpg", "49Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-FdfYmjwOePI/Xq08TrQaRfI/AAAAAAAAfdg/OOef1NbR6M0Ri2oDPERntMnpp9R09FvOACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_60.jpg", "50Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-7sx8mDLdEeY/Xq08Uwr_b_I/AAAAAAAAfdk/-tLbAXY7AMQSx2QSlchQYNKGPSp1a9WSwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_61.jpg", "51Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-Kc5dNqrrNeM/Xq08VolQSfI/AAAAAAAAfds/x7fwGgZjPvMwyZ94boo2Gizkv1YbuBV_wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_62.jpg", "52Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-YLHcNqDKPLA/Xq08VTHayxI/AAAAAAAAfdo/DPOYffHdSyMMMxsmUhP8om1C6uC01IaqACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_63.jpg", "53Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-a-M7csWpkrY/Xq08Vp0Hn5I/AAAAAAAAfdw/TjLf4xEouBkY_EjzJL6tOzoLVk7zLTy7ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_64.jpg", "54Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-WF9PpgxfW0o/Xq08WExQZPI/AAAAAAAAfd0/d_Ofu6lWiB0viM2hvmQL1K0K4ifhyfO2ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_65.jpg", "55Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-19SrqNnydWM/Xq08WTZ7VKI/AAAAAAAAfd4/rW5DYqM3HvE9rgAMgjU_eXZjl1jnilyEACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_66.jpg", "56Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-9GzA_Y5EGpg/Xq08W_apvjI/AAAAAAAAfd8/QJRAoleTIvs0hHml9KNrSzuAQ4f-kiF9QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_67.jpg", "57Bcr"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        course_details.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));




        // Needs the layout set above, since the recycler view is found inside the inflated chapter
        // layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, course_details);


        // Pages appear only after this callback runs, because adsload is the sole place the list
        // is attached.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug log line per mediation adapter, with its description and
                // latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }

        });
    }


    /**
     * Builds the ad-wrapping adapter from the resource ad unit id, the "medium" style and an
     * interval of 2, then attaches it with a vertical LinearLayoutManager. It relies on
     * mRecyclerView and itemsAdapter having been set by onCreate.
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
     * Gives true only if an active network is connected or connecting and either the Wi-Fi or the
     * mobile entry is also connected or connecting.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no active network, or one that is neither connected nor connecting, the result is
        // false straight away.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A missing entry for a network type is treated as disconnected rather than causing an
            // error.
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
     * Returns an unshown builder with a literal title, a message from the text resource and one Ok
     * button; the caller shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");

        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity when Ok is tapped, leaving the chapter screen.
                finish();


            }
        });

        return builder;

    }
}
