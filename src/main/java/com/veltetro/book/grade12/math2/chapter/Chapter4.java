/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout and checks the network with isConnected. When offline, it shows the dialog from
 * buildDialog, whose Ok button closes the activity. It then builds an ordered list of SubjectData
 * items, each an image URL and a label, wraps the list in ItemsAdapter and starts the Mobile Ads
 * SDK. Only when the SDK reports that initialization is complete does adsload wrap that adapter in
 * an AdmobNativeAdAdapter and attach it, so the list shows nothing until then.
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

public class Chapter4 extends AppCompatActivity {

    /**
     * Looked up in onCreate once the layout is set; it gets its adapter and layout manager only
     * later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must exist before adsload runs, because adsload wraps it in the ad adapter instead of
     * attaching it directly to the RecyclerView.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run; only pressing Ok closes the activity.
        if (!isConnected(Chapter4.this))buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The order of the adds is the display order: 21 page images come first, then 6 entries
        // that all reuse one blank image with the label blank.
        ArrayList<SubjectData> books = new ArrayList<>();
        books.add((new SubjectData("https://1.bp.blogspot.com/-O11qhKO-Ufg/Xq078D9bzaI/AAAAAAAAfak/vZMCQFXtTBopl3e32p1AAFrBJDutC7JIQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_25.jpg" ,"25Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-Ko2oCPBr_Wg/Xq08DjT1F-I/AAAAAAAAfbI/yfU7Rh4aHrwN-RxInuUOa3EnCHq_HHdeQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_26.jpg" ,"26Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-sioPdVbJjFw/Xq08D9AXQtI/AAAAAAAAfbM/42dUZ7vPN3Uc3mF5w06ScI-YTTl6u7r0QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_27.jpg" ,"27Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-Dj0G4VpATr8/Xq08E0aI2SI/AAAAAAAAfbQ/UUynXKXhsCsnb_3YG2CZGbN2bmjMEgR_wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_28.jpg" ,"28Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/--YgD-oVTQLY/Xq08FFRzH2I/AAAAAAAAfbY/-Zi_Put8yR0c8_FDJhpOFi8b5_dwJeBaACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_29.jpg" ,"29Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-6jsH8kg5oko/Xq08Fr3JzuI/AAAAAAAAfbc/cnvFOq4uaHQ9g7WvCSMN1ZEgXM5IRwGtgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_30.jpg" ,"30Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-GEtQaMzgZcY/Xq08GExkHLI/AAAAAAAAfbg/UZmDeRftT3Q3Dk7R0336-wyo249P7xiRQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_31.jpg" ,"31Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-vtqyVcwyKR4/Xq08GWoXsRI/AAAAAAAAfbk/0wX4e4uSbBEAngI318acM6l51iALnsfmwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_32.jpg" ,"32Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-w_ZxzEGCrlk/Xq08GqAR55I/AAAAAAAAfbo/LuFUk99O2FIqJYDTDwAm5b9b95nvF9dagCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_33.jpg" ,"33Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-y_YVKGdM9KY/Xq08G_5ZKoI/AAAAAAAAfbs/Lh7VKPC0gbsaJzQMrz5zM_bFZfe_P8B6QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_34.jpg" ,"34Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-Zct0Hc51da4/Xq08HEx8AFI/AAAAAAAAfbw/lD5eqL168J8HYSiaj7xSdjHq33LSUBBfwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_35.jpg" ,"35Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-VnRWjRpwc-8/Xq08HkTZWuI/AAAAAAAAfb0/luRK6l3YiuUlREN-KX91dN4ovq2eyDRuwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_36.jpg" ,"36Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-Karbl09w_Lg/Xq08IMt8DlI/AAAAAAAAfb4/pZD0jz_PYhs2sIrvyrQe00PmvFB8GjuHACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_37.jpg" ,"37Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-KKPPrAYNPYg/Xq08IfHOWkI/AAAAAAAAfb8/jx15hDVOeYUbknARWryDFy8Un-zoS782wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_38.jpg" ,"38Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-xCrDAiu68Rw/Xq08JCrB5KI/AAAAAAAAfcA/hlUX2fhRN9QwDqoHGioaW1ffW2TcDslMgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_39.jpg" ,"39Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-GiTNdUTxkDs/Xq08Ji97_8I/AAAAAAAAfcI/XpMSG1zQm3c55643M9ji4vxKeB0kkh8zwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_40.jpg" ,"90Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-h3sg2i3YBls/Xq08KQUChrI/AAAAAAAAfcM/7vq27v_-TlcZfWG1CqCerqXGKmUSU3BCwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_41.jpg" ,"91Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-r3zqeDJrnp0/Xq08K9sVYMI/AAAAAAAAfcU/jTUzmJxcswY40VsED4yWJI3bWTkyEfhngCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_42.jpg" ,"92Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/--B48eF1on-M/Xq08KzR1xFI/AAAAAAAAfcQ/HTwAk565sC8iSns1onVu8otHSq4xw94hgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_43.jpg" ,"93Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-iv5u_OX1f7A/Xq08Lj96wtI/AAAAAAAAfcY/y5uv3e0RqTYLRv7LOAMABFuod11CTcpogCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_44.jpg" ,"94Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-RjLckcLo0rU/Xq08LxtgQDI/AAAAAAAAfcc/CJ76jJ_LITodLfeqrHnyjZhProov-9ekQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-23%2B19.25.20_45.jpg" ,"95Bcr")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));
        books.add((new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank")));


        // Must come after setContentView, since the view is looked up in the layout set above.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built now but not yet attached to the RecyclerView; attaching waits for the ads SDK
        // callback below.
        itemsAdapter = new ItemsAdapter(this, books);

        // The callback fires once the SDK has finished starting its adapters, and only then is
        // adsload called, so the RecyclerView has no adapter before this point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names; each entry's description and latency is logged
                // under the MyApp tag, which lets initialization be checked in logcat.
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
     * Installs the ad-wrapping adapter, so the RecyclerView never holds ItemsAdapter directly;
     * reached only from the initialization callback in onCreate, which relies on mRecyclerView and
     * itemsAdapter already being set.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID is read from the Native_Advanced_ID string resource; itemsAdapter must be
        // non-null here because it becomes the content adapter the ads are mixed into.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager defaults to vertical orientation, which gives a single scrolling
        // column of pages and ads.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    //================  Check Internet Connection ========================

    public boolean isConnected(Context context){
        // Returns true only when an active network exists and is connected or connecting, and also
        // the Wi-Fi or mobile network reports connected or connecting; an active link over any
        // other transport, such as Ethernet, gives false.
        ConnectivityManager connectivityManager=(ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null&&networkInfo.isConnectedOrConnecting()){
            // getNetworkInfo gives null when the device has no network of that type, which is why
            // both results are null-checked below.
            android.net.NetworkInfo wifi=connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile=connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so this reads (mobile up) or (Wi-Fi up); for example,
            // Wi-Fi off and mobile connecting gives true.
            if (mobile!=null&&mobile.isConnectedOrConnecting()||wifi!=null&&wifi.
                    isConnectedOrConnecting())return true;
            else return false;
        } else
            return false;
    }

    //======================Build Alert DiaLog==================================

    public AlertDialog.Builder buildDialog(Context c){
        // Only builds the dialog; onCreate calls show() on the returned builder.
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        // The message text comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A back press dismisses the dialog without reaching this, since the builder
                // leaves it cancelable, and in that case the activity stays open.
                finish();
            }
        });
        return builder;
    }

}
