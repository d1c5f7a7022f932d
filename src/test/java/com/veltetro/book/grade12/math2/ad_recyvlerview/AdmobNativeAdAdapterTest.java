/*
 * Wraps seven pages with an ad after every two, then checks the row count, which rows are ad
 * views, and that the last row is the last page.
 */
package com.veltetro.book.grade12.math2.ad_recyvlerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.book.grade12.math2.chapter.ItemsAdapter;
import com.veltetro.book.grade12.math2.chapter.SubjectData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {
    @Test
    public void pageCountNotAMultipleOfTheIntervalEndsOnAPage() {
        Context context = RuntimeEnvironment.getApplication();
        List<SubjectData> pages = new ArrayList<>();
        for (int i = 0; i < 7; i++) pages.add(new SubjectData("http://pages.invalid/" + i + ".jpg", i + "Bcr"));
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with("unit", new ItemsAdapter(context, pages), "medium").adItemInterval(2).build();
        // The count is 7 + 7/2 = 10, with ads at 2, 5 and 8, where position + 1 is a multiple of
        // 3.
        assertEquals(10, adapter.getItemCount());
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < 10; i++) {
            // The row is only created, not bound, so no ad load starts here.
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            assertEquals(i % 3 == 2, row.itemView instanceof NativeAdView);
        }
        // Position 9 is not an ad and maps to page 9 - 10/3 = 6, so the list ends on the last page
        // rather than on an ad.
        RecyclerView.ViewHolder last = adapter.createViewHolder(parent, adapter.getItemViewType(9));
        adapter.bindViewHolder(last, 9);
        assertEquals("6Bcr", last.itemView.getContentDescription());
    }
}
