/*
 * Shows one chapter as a vertical list of page images, each a SubjectData pairing an image URL
 * with a label and rendered through ItemsAdapter. onCreate first checks connectivity with
 * isConnected and, when offline, shows the dialog from buildDialog, whose button closes the
 * activity; the list data is still built either way. The Mobile Ads SDK is then initialized, and
 * only its completion callback calls adsload, which wraps ItemsAdapter in an AdmobNativeAdAdapter
 * and attaches it to the RecyclerView. The two fields carry the view and adapter from onCreate
 * into that later callback.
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

public class Chapter13 extends AppCompatActivity {

    /**
     * Set in onCreate and read later by adsload, so it must be assigned before the ads
     * initialization callback can fire.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page adapter built in onCreate; adsload wraps it rather than attaching it
     * directly, so the RecyclerView never receives this adapter on its own.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the connectivity check so the dialog shown below has a window behind it.
        setContentView(R.layout.chapter_main);

            // The dialog does not stop onCreate: the data, adapter and ads setup below still run
            // while it is showing, and only its Ok button ends the activity.
            if (!isConnected(Chapter13.this)) buildDialog(Chapter13.this).show();
            else {

                // When online the same layout is inflated again, replacing the views from the
                // first call; findViewById below runs afterwards, so it binds to whichever
                // inflation is current.
                setContentView(R.layout.chapter_main);

            }

        // Order in this list is display order: 21 page entries labelled 117Bcr through 137Bcr,
        // then six blank entries, 27 items in total before any ads are mixed in.
        ArrayList<SubjectData> itemsData = new ArrayList<>();
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-zLd6LxkTwGw/Xq06ds0stUI/AAAAAAAAfQo/gwhgTOYwdOwt_Tb0kq_4aXhMDLMoQiRHQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_117.jpg", "117Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-GfbFWHCka3A/Xq06eWaDq7I/AAAAAAAAfQs/Y2zqiEpaps4As5N790vcDmHelEDqY6sEACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_118.jpg", "118Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-yyII4K_UQCc/Xq06epbembI/AAAAAAAAfQw/YYnD5ALVZUQRNHMoXBdSn0EM-LnV3NySgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_119.jpg", "119Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-SHwja1fNAVY/Xq06fbm8QWI/AAAAAAAAfQ4/AIyt0Vg4VIEkhp8h-OzpPbiWVu1musH3gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_120.jpg", "120Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-5FFcYDGrzOk/Xq06fpE0vEI/AAAAAAAAfQ8/Fnzls-VfowscWNt4gtYMT1jpEHAizhPIQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_121.jpg", "121Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-oh-pFVfqX9Q/Xq06fyi7KwI/AAAAAAAAfRA/0BeneOmOCnsUDRLMOxQAXW6EW3Zh2bAWQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_122.jpg", "122Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-OI4jqWMuLqg/Xq06gcoHqBI/AAAAAAAAfRE/LBEp8xuxCXs9YNUH95W2iarayQGqfV7VQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_123.jpg", "123Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-vOxl575kQ3E/Xq06gbVc0ZI/AAAAAAAAfRI/2wj78YP4HXoqSevAxJe4eNk2bE2XTZEmACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_124.jpg", "124Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-lHuaAnHf-bE/Xq06gmRLPdI/AAAAAAAAfRM/QXCCf0Qqh809m5x4HioGe1f5Y0YAoHBRgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_125.jpg", "125Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-OYpL9pNprGk/Xq06hjWGQdI/AAAAAAAAfRQ/EpT3YW_cvQYmnCTxkVHTcUToD4jDDpRtQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_126.jpg", "126Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-m-TRrI5aiKI/Xq06hvMlseI/AAAAAAAAfRU/bVOPE03AP1w6WYLdoo6BzIlr6Wy-ahn-QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_127.jpg", "127Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-2MO_dx1DoEU/Xq06hzDbdGI/AAAAAAAAfRY/QBwdR61btkUr-H91cSVQTXgShqVmwhC1wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_128.jpg", "128Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/--GVmzzgSemo/Xq06i5eZu3I/AAAAAAAAfRc/lILhSLWy4n0K3y-E6n6ibC5ywEorzg-8ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_129.jpg", "129Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-ld0vnqyZg30/Xq06jNkMpyI/AAAAAAAAfRg/e77XXYX898YrVO5ogdg8rpx9xMr5BKiagCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_130.jpg", "130Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-oKfoyaOh3q8/Xq06j9mGwbI/AAAAAAAAfRo/2sfxZwZ0tGM6zxwSwRkdqRZc0seBmrU_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_131.jpg", "131Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-aRgWo2l54Ho/Xq06kVW2owI/AAAAAAAAfRs/iVUgb8OqvjAO6A3REFqNIh0bT3UH74UwQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_132.jpg", "132Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-Y-t1Wc4EJ-M/Xq06knD8SdI/AAAAAAAAfRw/Wft6qV7rhR47lYCyCpDk3gQQ04TUTVYYACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_133.jpg", "133Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-iEsnd5rxCJg/Xq06k8bIQVI/AAAAAAAAfR0/FNQ3E8MCE5sx0y5t6XNJd_HWI__8QN0NACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_134.jpg", "134Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-S5ihTTEnNBE/Xq06lDZa2_I/AAAAAAAAfR4/q7dZXYNkN24pzK4PN0cmh8M5jY-VnkTbQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_135.jpg", "135Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-JAsPmNvhtJs/Xq06lqmI7KI/AAAAAAAAfR8/x7g7-6aYIVsclrAgj9cO1DLaQZgGQmWHACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_136.jpg", "136Bcr"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-sWslQ1DH-dg/Xq06l_opcCI/AAAAAAAAfSA/x3B_sqzdHLYp4KqfIVLx7wtOQv65tMmnACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_137.jpg", "137Bcr"));

        // Six identical entries share one blank image URL and the label "blank"; they always sit
        // after the last page, so adding a page means inserting it above this block.
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Looked up after the final setContentView so the reference belongs to the layout actually
        // on screen.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created now but not attached here; the RecyclerView stays without an adapter until
        // adsload runs from the initialization callback.
        itemsAdapter = new ItemsAdapter(this, itemsData);

        // Initialization is asynchronous, so everything after this call in onCreate runs before
        // the listener; the list only appears once the callback reaches adsload.
        MobileAds.initialize(Chapter13.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each map entry is one mediation adapter name mapped to its status; the loop only
                // logs them and does not gate loading on their state.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Latency is formatted with %d, which matches the int returned by getLatency.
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
     * Relies on mRecyclerView and itemsAdapter already being assigned, which holds because
     * onCreate sets both before starting initialization.
     */
    private void adsload() {

        // The listener here is empty, so this call adds no waiting; the builder below runs
        // immediately after it returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from string resources; the page adapter is passed in and wrapped,
        // together with the "medium" style and an adItemInterval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                .adItemInterval(2)
                .build();

        // Set adapter to RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set in the same call as the adapter, so the first layout pass has both an adapter and a
        // vertical layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and
     * additionally the Wi-Fi or mobile network reports connected or connecting; for example, an
     * active network that is neither of those two types yields false.
     */
    public boolean isConnected(Context context) {
        // getActiveNetworkInfo may return null when there is no default network, which the next
        // check handles.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either type is enough; a null lookup for one type is skipped rather than treated as
            // an error.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }


    /**
     * Returns an unshown builder; the caller decides when to call show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // Title is a fixed literal, while the message comes from the text string resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok closes this activity, so an offline user leaves the chapter instead
                // of seeing an empty list.
                finish();
            }
        });

        return builder;
    }
}
