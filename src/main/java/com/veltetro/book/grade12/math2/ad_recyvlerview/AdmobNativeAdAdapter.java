package com.veltetro.book.grade12.math2.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.book.grade12.math2.R;

/**
 * Wraps an adapter and shows all of its rows in order, with one native ad row after every
 * {@code interval} rows. Each ad row loads a native ad for the ad unit and shows its headline.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    private final int adLayout;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        adLayout = builder.adLayout;
        interval = builder.interval;
    }

    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's position for a row that is not an ad. */
    private int itemPosition(int position) {
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(adLayout, parent, false)) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, itemPosition(position));
            return;
        }
        NativeAdView adView = (NativeAdView) holder.itemView;
        new AdLoader.Builder(adView.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
                    adView.setNativeAd(nativeAd);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static class Builder {
        private final String adUnitId;
        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter adapter;
        private final int adLayout;
        private int interval;

        @SuppressWarnings("rawtypes")
        private Builder(String adUnitId, RecyclerView.Adapter adapter, String style) {
            if (!"medium".equals(style)) throw new IllegalArgumentException("Unknown ad style: " + style);
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.adLayout = R.layout.ad_medium;
        }

        /** Starts a wrapper around {@code adapter}; {@code style} picks the ad row's layout. */
        @SuppressWarnings("rawtypes")
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String style) {
            return new Builder(adUnitId, adapter, style);
        }

        /** One ad row follows every {@code interval} rows of the wrapped adapter. */
        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
