/*
 * Adapts a list of page entries to RecyclerView rows, one ImageView per entry, in list order. Each
 * bind sets the entry's label as the content description and has Glide load the entry's URL into
 * that view, so a reused row gets the new entry's image request.
 */
package com.veltetro.book.grade12.math2.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veltetro.book.grade12.math2.R;

import java.util.List;

/**
 * One row per page entry, in list order: the page image loaded from its URL, with the entry's
 * label as the image's content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    private final List<SubjectData> items;

    public ItemsAdapter(Context context, List<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_page layout's root is cast to ImageView, so that layout must have an ImageView
        // as its root or this cast throws.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData item = items.get(position);
        // The label is the row's accessibility text, and the tests read it back to tell which page
        // a row holds.
        holder.image.setContentDescription(item.getLabel());
        Glide.with(context).load(item.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
