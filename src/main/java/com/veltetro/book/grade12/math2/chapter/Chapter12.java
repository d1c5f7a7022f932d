/*
 * Shows one chapter as a vertical list of page images from fixed URLs, with native ads placed
 * among the pages, and warns with a closing dialog when the device has no usable network. Control
 * runs from onCreate through a network check and an optional dialog. It then goes to a hard-coded
 * SubjectData list wrapped in an ItemsAdapter, and on to an asynchronous Mobile Ads start-up. That
 * start-up's completion callback calls adsload, the only place the RecyclerView receives an
 * adapter and a layout manager. The mRecyclerView and itemsAdapter fields are the state shared
 * between onCreate and that later callback.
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

public class Chapter12 extends AppCompatActivity {
    /**
     * Found in onCreate and used later by adsload to attach the ad-wrapping adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list adapter so adsload can hand it to the ad wrapper once the SDK is ready.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog is only shown here. Execution continues past this line, so the list
        // and ad start-up below run whether or not the device is online.
        if(!isConnected(Chapter12.this)) buildDialog(Chapter12.this).show();
        else setContentView(R.layout.chapter_main);

        // Twenty-six entries in order: twenty page images, each with its own URL and a label such
        // as "97Bcr", followed by six blank entries. List order is display order, so a new page
        // must be added among the first twenty, ahead of the blank ones.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-Zm-5lWO5zZI/Xq08jlRs3BI/AAAAAAAAfgA/PfRgA8l_fMsvriUjNgesEmib5Zg_C7-EwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_97.jpg", "97Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bBT8sRt3C-E/Xq08kA0P2jI/AAAAAAAAfgI/ldMWg59cQe8NP-V8zlWW7Y71cy78R6jAwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_98.jpg", "98Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-b1YVs5SUc9o/Xq08kFQ4GHI/AAAAAAAAfgE/CrBpnD3dwl0WBKjGnJmO1IxPgQKAtvtJwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_99.jpg", "99Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-yW6lC0y62SI/Xq06Wes4WpI/AAAAAAAAfPc/wT_zto-JecsTu0SlrFxfBMv2b93ENrOTgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_100.jpg", "100Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bLp-7v9fwRw/Xq06X-Q_2tI/AAAAAAAAfPk/7RONk32nowgNTsq3R9oqBfK1NyWJ0XXcgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_101.jpg", "101Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-3YAtXOoXrAY/Xq06YOvi8DI/AAAAAAAAfPo/0Ch3TZiY24gElbafB5yoWLiZIiP6IIZYACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_102.jpg", "102Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-79i55mHwDjI/Xq06YEMZICI/AAAAAAAAfPs/_0HZ5TQtIxc1elZoiQTwbXFtekzQV4EtQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_103.jpg", "103Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-hiKnvSm24O4/Xq06YtN0kxI/AAAAAAAAfPw/7D2H_A5LJ2seZx7Qk1_oGNY7Sy5oGKLNACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_104.jpg", "104Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AwUPt47XeKo/Xq06ZTPqAXI/AAAAAAAAfP0/F05VB9EBjv065sNWSejfV14tsqSJ1ADvQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_105.jpg", "105Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-s576fz2Lln4/Xq06Z54IeZI/AAAAAAAAfP4/cm-doUQbqJ45ugfGz9smKIg41kvdpy9zQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_106.jpg", "106Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-aMiGA2PtX94/Xq06aSHx6HI/AAAAAAAAfP8/RSB8P0TOjEsUuXnnWaxBFFCksz2uvr1RACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_107.jpg", "107Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--AghTt4zGF0/Xq06aof9RbI/AAAAAAAAfQA/U5Xth3PdT7MXAxwiks4mlAFL24HOFLaXgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_108.jpg", "108Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bWmxyBnJBNM/Xq06a3_QvkI/AAAAAAAAfQE/-6B-FQqtfm06tUCgy50Fki_rVcJhub33wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_109.jpg", "109Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LpzZtrniFCE/Xq06bd5OEtI/AAAAAAAAfQM/UE8SqFcMi3ozJKsjy_BSUiF4B9EcrM2eACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_110.jpg", "110Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-JSYr-frTdhU/Xq06bj_ZdLI/AAAAAAAAfQQ/TkUl5xAZF1kNs6MuwmBgH_9mU2BNfhzZwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_111.jpg", "111Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-R4nftxhLlsE/Xq06cDVLFqI/AAAAAAAAfQU/SaZIP41QqWYXCixfQm4vJ-7zTmCzzBSwACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_112.jpg", "112Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7Z2CbG2MXnE/Xq06cpC26hI/AAAAAAAAfQY/7kt1d-9qxMsoUOmbCuK0_o1A1PDBzMnZQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_113.jpg", "113Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Vwe_7B-V74w/Xq06cpOPcII/AAAAAAAAfQc/5caYNUSyqZM5DjmrGX-BDuKOIKluBEX6wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_114.jpg", "114Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-hwMXNuhHqHg/Xq06dF1y0QI/AAAAAAAAfQg/GKLaVHLBmy8scwGSPBtWAM7MfsH5xAomwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_115.jpg", "115Bcr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wZDOa2eC8wk/Xq06djenfyI/AAAAAAAAfQk/sUYG-QMdfTAkBcrNyTdVTxFb0kAur7uNQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_116.jpg", "116Bcr"));

        // These six entries all use the same blank image and the label "blank", and they form the
        // end of the list.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Set before MobileAds.initialize is called, because the completion callback below can run
        // only after this point and calls adsload, which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);

        // The SDK reports completion asynchronously through this listener. The chapter list
        // appears only after that, since adsload is called nowhere else in this class.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per ad network adapter, with its name, description and
                // latency, under the tag "MyApp". The loop only reports and changes no state. An
                // empty status map logs nothing and still reaches adsload.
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
     * Builds the AdmobNativeAdAdapter around itemsAdapter, using the native ad unit id from string
     * resources, the "medium" argument and an item interval of 2. It sets that wrapper as the
     * RecyclerView's adapter and adds a LinearLayoutManager, which lays items out vertically by
     * default. The wrapper must be built after itemsAdapter exists, or it would wrap null.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Using the Builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // Set the AdMob view adapter on the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager on the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter12.this));
    }
    /**
     * Combines two checks, and both must pass.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // First check: an active network must exist and be connected or connecting. A null result,
        // meaning no active network, returns false straight away.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            // Second check: the Wi-Fi and mobile network entries are looked up separately, and
            // either may be null when the device has no network of that type.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // At least one of Wi-Fi or mobile must be connected or connecting. For example, an
            // active network of another type with Wi-Fi and mobile both down still returns false.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else return false;
    }
    /**
     * Creates but does not show the dialog, and onCreate calls show() on the result. The title is
     * a fixed string, the message comes from R.string.text, and there is one Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok finishes this activity rather than only dismissing the dialog, so the user
                // returns to the previous screen.
                Chapter12.this.finish();
            }
        });

        return builder;
    }
}
