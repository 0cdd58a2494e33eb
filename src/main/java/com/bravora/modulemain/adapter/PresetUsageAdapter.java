/*
 * Shows a list of help lines in a RecyclerView. addItem appends a dot flag and a text to two
 * parallel lists and announces the new last row, and binding reads both lists at the row's
 * position to show or hide the dot and set the text.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of the preset help: each a text, some of them led by a dot.
 */
public class PresetUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel to mTexts, so index i of both lists describes row i; they must grow together, as
     * addItem does.
     */
    private final List<Boolean> mDots = new ArrayList<>();
    private final List<String> mTexts = new ArrayList<>();

    public void addItem(boolean showDot, String text) {
        mDots.add(showDot);
        mTexts.add(text);
        // The new row is always the last, so after three adds the third row is announced at
        // position 2.
        notifyItemInserted(mTexts.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_preset_usage, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout when the dot is hidden.
        holder.itemView.findViewById(R.id.main_item_preset_usage_dot_v).setVisibility(mDots.get(position) ? View.VISIBLE : View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.main_item_preset_usage_tv)).setText(mTexts.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts mTexts, which is always as long as mDots because addItem fills both.
        return mTexts.size();
    }
}
