/*
 * Shows one chapter as a vertical list of page images with native ads placed among them. onCreate
 * first checks for Wi-Fi or mobile data and shows a dialog when neither is up. It then builds a
 * fixed list of image URLs with labels, wraps the list in ItemsAdapter and starts Mobile Ads
 * initialization. Only when that initialization reports completion does adsload wrap ItemsAdapter
 * in AdmobNativeAdAdapter and attach it, with a LinearLayoutManager, to the RecyclerView, so the
 * list shows nothing before then. The two fields are the state that onCreate hands on to that
 * later callback.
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

/**
 * Activity for a single chapter; all of its content comes from the list hard-coded in onCreate.
 */
public class Chapter15 extends AppCompatActivity {
    /**
     * Looked up in onCreate but given an adapter only inside adsload, which runs from the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list; it is never set on the view directly, only passed to the ad adapter
     * builder, which wraps it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When there is no connection the dialog is shown but onCreate does not return, so the
        // list and ad setup below still run behind the dialog.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are shown in insertion order: 16 page images labelled 139Bcr through 154Bcr,
        // then 6 entries labelled blank, 22 items in all.
        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/--Wz90_Es6gY/Xq06mn1ngGI/AAAAAAAAfSI/_DIIcz3J1uwNdO_S1DQ-xTDhFO-KvDe-gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_139.jpg", "139Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-r6YFNoV9aig/Xq06nkKvZQI/AAAAAAAAfSU/fA7zgjTLmSkmzJgoMN4JPetZWZeT5yjmwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_140.jpg", "140Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-eWsLoK7wMT0/Xq06nBWlM-I/AAAAAAAAfSQ/mgjb58hBHCYFztttRx1bcY33d-seoLeVACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_141.jpg", "141Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-r796JNnG8gc/Xq06nmYuvhI/AAAAAAAAfSY/Md4U1dQv9SoFYow8sgeBg7Ykyg4Cq0oHQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_142.jpg", "142Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-oG0AMcI53_c/Xq06oLkm4LI/AAAAAAAAfSc/bNWmblMDANo1VFfJdY_lS-YzqBq1JylFQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_143.jpg", "143Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/--vL4x-SKqzg/Xq06oapGKKI/AAAAAAAAfSg/ZeXyl0hZLo4ZFPsgldHXg7W9p3UP1sLLACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_144.jpg", "144Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Mrcrkg4ZQO8/Xq06omWjEiI/AAAAAAAAfSk/cEhH2HDOWbwNi3eUUFK8iEy4Q-ecUaFnwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_145.jpg", "145Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-3DZTj0YkoDo/Xq06pDahxLI/AAAAAAAAfSo/6hUDv0kBTm8fygZp84YrhF5ZEwYMRXaDgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_146.jpg", "146Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-UN6Qj8elu80/Xq06pYaiwBI/AAAAAAAAfSs/tpqYjStpHXEzCilOhRhj-pbfwBoAgKsJwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_147.jpg", "147Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-fSiHDXUA2Kc/Xq06phEAnvI/AAAAAAAAfSw/MMWk8AS4aYglUpGPHS0LQHGw0puGjnbkgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_148.jpg", "148Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-izszKR-J3Tw/Xq06qFTiLgI/AAAAAAAAfS0/SuwS3hHPzEMu47V8tULwL9Fsp7p38JRnACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_149.jpg", "149Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wHRsYJb8qn0/Xq06qZTKeLI/AAAAAAAAfS8/itG6ffp0k-AJi0DPT9mtdZQoAIbe3q_3wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_150.jpg", "150Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-L3m981TuL_Y/Xq06rIOe24I/AAAAAAAAfTA/k0LWW9_xDsM3lakzsDmwVHGHzbRmGj2PgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_151.jpg", "151Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-hWmdiKfNB2s/Xq06rpoZ-SI/AAAAAAAAfTE/28aSxGk5d848EaNZl6w48ROvqHTpOyqxgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_152.jpg", "152Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wMWddlmzzSM/Xq06rwSZjsI/AAAAAAAAfTI/EyGMwveSCiUA2RNtyQDPuuUPn83f8WkQACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_153.jpg", "153Bcr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-QAGu2fVAhec/Xq06r_z69tI/AAAAAAAAfTM/Kte7MGvA1YQIrbteYTx5o-su8xJX3z2sgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_154.jpg", "154Bcr"));
        // All six blank entries use the same URL and come after the last page, so they form the
        // tail of the list.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // This view and itemsAdapter must both be assigned before MobileAds.initialize is called,
        // because its callback reaches adsload, which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The listener runs once initialization completes; it logs one debug line per mediation
        // adapter and then calls adsload to build the ad-backed list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    // The key comes from the map's own key set, so this lookup returns the status
                    // for that adapter.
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
     * Builds the wrapping adapter from three inputs: the native ad unit ID from string resources,
     * itemsAdapter as the content source, and the "medium" option. It sets an ad item interval of
     * 2 and then attaches the result to the RecyclerView.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMob-specific Adapter on the default RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView with no layout manager lays out no children, so the list appears only
        // once this line has run.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or the
     * mobile network is as well. For example, an active connection of some other type, with Wi-Fi
     * and mobile both down, gives false, and so does a null active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo != null &&networkInfo.isConnectedOrConnecting()){
            // getNetworkInfo returns null for a network type the device does not have, which is
            // why both results are null-checked below.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) { return true;
            }
            else return false;
        }
        else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {



        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Pressing Ok finishes the activity, which closes the chapter for a user with no
        // connection.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        return builder;
    }
}
