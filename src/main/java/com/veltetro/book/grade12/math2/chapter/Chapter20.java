/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, from a fixed list
 * of SubjectData entries built in onCreate. onCreate first checks for a wifi or mobile connection
 * and, if there is none, shows a dialog whose Ok button closes the activity. It then creates the
 * ItemsAdapter and starts Mobile Ads initialization. Only when that completes does adsload wrap
 * the adapter in an AdmobNativeAdAdapter and attach it to the RecyclerView. The two fields carry
 * the view and the adapter from onCreate into that callback.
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

public class Chapter20 extends AppCompatActivity {
    /**
     * Looked up in onCreate, but it gets its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Plain page adapter created in onCreate and read by adsload, which wraps it instead of
     * attaching it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The check runs once at creation. When it fails, the dialog is shown but onCreate keeps
        // going, so the list and ad setup below still run behind the dialog.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are shown in insertion order, so the page sequence comes from the order of the
        // add calls below.
        final ArrayList<SubjectData> listItems = new ArrayList<>();

        // Fifteen page images follow, each pairing an image URL with a label, in ascending order
        // from 191Bcr to 205Bcr.
        listItems.add(new SubjectData("https://1.bp.blogspot.com/--v19vI8LMsg/Xq07G2w1MAI/AAAAAAAAfV0/VEkolBJhZVE20TRBwkTn62_IbEpMwxhlQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_191.jpg","191Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-cW3sR1hlkC0/Xq07GwMG4yI/AAAAAAAAfV4/sI8DA-E443IhrCcIiLat200WUWz22iYqwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_192.jpg","192Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-0UFH7EwaiV0/Xq07HCoNeeI/AAAAAAAAfV8/5Pxd0_6eijo1J97eSKVahec2Qw98SoXEwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_193.jpg","193Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-w7k_ZYfORzk/Xq07IBQiIaI/AAAAAAAAfWA/Rz-8TIN8yn8oBBN1ibgKfDzajoji2IxEwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_194.jpg","194Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-oZECrZIbGzs/Xq07JQtXSvI/AAAAAAAAfWE/30cxaFwmPvY0WtDwqgXwpBvsAkelAKfkgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_195.jpg","195Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-3dAewdBcyj4/Xq07J8ezRDI/AAAAAAAAfWI/XH9Czj8cVIU0bcegTedItcT5sNxuMJpzwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_196.jpg","196Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-fqF1rm6REPs/Xq07J8xaM2I/AAAAAAAAfWM/9JcxbjcKWrg1JcIlwcHbYoIHp-ryHXY_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_197.jpg","197Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-q_GXNYJzSFY/Xq07KgcqCTI/AAAAAAAAfWQ/6e-dvWrqI3ERiof4IASEGKIyoFpg0y4ZwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_198.jpg","198Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-pgVHCQzzjI4/Xq07LMBEflI/AAAAAAAAfWU/4v8J9Tg8unw9IQQY6kEfgANHXrl90h9egCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_199.jpg","199Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-OYvPY-_l_nw/Xq07NON8hnI/AAAAAAAAfWo/SUQ6RNNLk80NrZjCKavSXoGMuINqK03UQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_200.jpg","200Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-6dJbY_5i6Vc/Xq07OPtpRCI/AAAAAAAAfWs/w-stytHvh7Mw-LmOYyVxPQQ_ma4hKdnvACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_201.jpg","201Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-jyiL8GwXer0/Xq07OdaiqtI/AAAAAAAAfWw/KTRuBCLqSKMbGazQdd5UVWMgrbLxWxIyACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_202.jpg","202Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-CWycYJoN30w/Xq07Pef4WuI/AAAAAAAAfW0/495UrycMtqQ1-WabUkSMq80EBo_x-3t7QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_203.jpg","203Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-8y8ocny7o_Q/Xq07QigjTuI/AAAAAAAAfW8/fD_alQ02HfcrjiyDVVUNiitUdZmvMOoUQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_204.jpg","204Bcr"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-XBjnEEnQTis/Xq07Q5ylqvI/AAAAAAAAfXA/IBJSzE_MhA8foazRwJ4o7ZQo1H_g5-UNACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_205.jpg","205Bcr"));

        // Six identical entries labeled blank follow the last page, so the list ends with them.
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        listItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // Both fields are assigned before initialization starts, so the completion callback finds
        // them set when it calls adsload.
        itemsAdapter = new ItemsAdapter(this, listItems);

        // Until this callback fires the RecyclerView has no adapter, so nothing is listed while
        // initialization is pending.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line for each entry in the adapter status map, with its
                // description and latency, under the tag MyApp.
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
     * Must run after onCreate has set both fields; it is called from the initialization callback.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from the Native_Advanced_ID string resource. The wrapper takes
        // itemsAdapter as its content source, the medium style and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager built with only a context lays the items out in a single vertical
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when the active network is connected or connecting and either the mobile
     * or the wifi network is too.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()) {
                // getNetworkInfo can return null for a network type, hence the null checks below.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Mobile is tested first, and wifi only when mobile is null or down. For example,
                // an active ethernet link with mobile and wifi both null or down passes the first
                // check but still returns false.
                if (null!= mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else return null != wifi && wifi.isConnectedOrConnecting();
            }
        }
        // Reached when there is no active network, or when it is neither connected nor connecting.
        return false;
    }
    /**
     * Returns the builder without showing it, so the caller decides when to show the dialog.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed literal, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));

        // Only this button calls finish(), which ends the activity rather than just dismissing the
        // dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //closing the screen without the internet
                finish();
            }
        });

        return builder;
    }
}
