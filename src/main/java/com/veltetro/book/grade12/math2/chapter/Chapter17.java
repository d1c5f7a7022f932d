/*
 * Shows one chapter as a vertical list of page images. onCreate builds a fixed list of SubjectData
 * entries, each an image URL with a label, and wraps it in ItemsAdapter. When the Mobile Ads SDK
 * reports that it has initialized, adsload wraps that adapter in AdmobNativeAdAdapter so native
 * ads are mixed in among the pages, then attaches it to the RecyclerView. The fields are set in
 * onCreate before initialization starts, so adsload can read them. If isConnected finds no usable
 * network, buildDialog offers an Ok button that closes the activity.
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

public class Chapter17 extends AppCompatActivity {

    /**
     * Assigned in onCreate from the inflated layout and read later by adsload, so the layout must
     * contain a view with the recycler_view id.
     */
    private RecyclerView mRecyclerView;
    /**
     * Page adapter over the chapter's list. It is never attached directly; adsload wraps it in the
     * ad adapter first.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById runs below.
        setContentView(R.layout.chapter_main);

        // The offline dialog does not stop onCreate, so the list and ad setup below still run. The
        // activity only ends when the user taps Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // List order is the on-screen page order. There are thirteen real pages, labelled with the
        // page number plus a suffix, 165Bcr through 177Bcr.
        ArrayList<SubjectData> arrayList = new ArrayList<SubjectData>();

        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-n78UJLF5vfA/Xq06why6_mI/AAAAAAAAfT8/5GUs_sFv3voPTx7CmfZejbKO_z7bAhM5QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_165.jpg", "165Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-uIqaLKE9usc/Xq06xPQDnQI/AAAAAAAAfUA/q97mZaQFKyQduTHYahbfcGAZnQt4hbg_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_166.jpg", "166Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-33A4Lw9qKSw/Xq06xojQlpI/AAAAAAAAfUE/aiR3jxL5dhYaGQfePuFglke15H2J2FT_wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_167.jpg", "167Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-qRGdHCTszuY/Xq06xh5youI/AAAAAAAAfUI/21iZ9-zYFfUJOgikvesnehlXDSzVAR2YwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_168.jpg", "168Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ZMwONAPD1O4/Xq06yXd2ZWI/AAAAAAAAfUQ/i6QXucRtlp8iUWZa-FGqO4uLu9IFI6ngwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_169.jpg", "169Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-CuBTqtYKSbk/Xq06yjE4h2I/AAAAAAAAfUU/BybHmGRkKjYQZ2n9xLhrkeqMVFlL82xTwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_170.jpg", "170Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-zKeKh6jWJ6M/Xq06zNbkhFI/AAAAAAAAfUY/4KUW4sphz_w5eAGEp-K59iLgfKJuuPz7gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_171.jpg", "171Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-REI050wEXPY/Xq06z3aH-WI/AAAAAAAAfUg/5zOku-yjWoUOeUhG7aX-wnpJDRqRAOllQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_172.jpg", "172Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-5mRBNkIawHA/Xq06zlg20kI/AAAAAAAAfUc/BAS_UAZSgWMxXL53Hv9sB15gf272uzKQgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_173.jpg", "173Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-3wHdqmnh7n8/Xq060EUkvUI/AAAAAAAAfUk/cCOSe0jmGEANAabF3RylFRbhELuMN3PRQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_174.jpg", "174Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-_4pOJuIgaDI/Xq060xaRFnI/AAAAAAAAfUo/k7ntvva8izEm1vkZB0LUzskhB5lVono6gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_175.jpg", "175Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-cbZ7BQnxJAM/Xq061Hbx95I/AAAAAAAAfUw/chmfNThg9BoD3Z21iz9T1vZiN_vRZFUpgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_176.jpg", "176Bcr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-qWlnBVVkv6Q/Xq061F2_W7I/AAAAAAAAfUs/s1S3mDHz89w97CICyWpeM4RKfiEY27CywCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_177.jpg", "177Bcr"));

        // Seven identical entries using the same blank image and the label blank follow the last
        // real page.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // This resolves against the layout set above. Without that layout, the lookup gives null
        // and adsload would fail on setAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created here, before ads start, so the wrapper built in adsload always
        // has a non-null inner adapter.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        //admob serve
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Runs once the SDK has finished starting. It logs each mediation adapter's
                // description and latency, then requests ads, so the list is only attached after
                // initialization completes.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // status comes from a key taken from the same map, so the lookup is not null
                    // here.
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
     * Called only from the initialization callback in onCreate. It starts initialization again
     * with an empty listener and builds the ad wrapper around itemsAdapter. The wrapper uses the
     * Native_Advanced_ID placement from string resources, the medium style and an adItemInterval
     * of 2, which sets the spacing of ad slots among the pages. Until this runs, the RecyclerView
     * has no adapter and shows nothing.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wrap the normal adapter with the AdMob adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Add the AdMob adapter to the recycler view and wait for the ads to load.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows without a layout manager. LinearLayoutManager stacks the
        // items vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. An active link of any other type on
     * its own gives false. Each NetworkInfo may be null, so every lookup is null-checked.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either transport is enough: for example, Wi-Fi down with mobile connecting still
            // returns true.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;

    }


    /**
     * Returns the builder without showing it, so the caller chooses when to call show. The title
     * is a fixed string and the message comes from the text resource. The single Ok button
     * finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
