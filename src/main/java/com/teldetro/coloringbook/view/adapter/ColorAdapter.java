/*
 * Shows one color swatch per palette, filled with that palette's first color, and reports the
 * tapped item's adapter position to the listener given at construction. The `palettes` list is
 * owned by the adapter and changed only by `feed`. `feed` runs `DiffUtil` against the incoming
 * list, matching items by palette id, then swaps the contents in place and dispatches the
 * resulting insert, remove, move and change notifications.
 */
package com.teldetro.coloringbook.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.model.CBPalette;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Communication.CategoryListener<Integer> listener;
    private List<CBPalette>palettes = new ArrayList<>();

    public ColorAdapter(Communication.CategoryListener<Integer> listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_layout,parent,false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ImageView colorDrawable = holder.itemView.findViewById(R.id.color);
        // Looks the palette up by the holder's current adapter position and reads only the first
        // entry of its color list, so every palette must have at least one color.
        String color = palettes.get(holder.getAdapterPosition()).getColors().get(0);
        // "-1" marks an empty slot, which `CustomPalettesAdapter` uses to fill new palettes.
        // `Color.parseColor` cannot read it, so it is shown as white.
        color = color.equals("-1")?"#ffffff":color;

        colorDrawable.setBackgroundColor(Color.parseColor(color));
        colorDrawable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items move.
                listener.onCategoryClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The palette id is used as the view type, so each distinct id is its own type.
        // `onCreateViewHolder` ignores `viewType` and inflates the same layout for all of them.
        return palettes.get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return palettes.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }

    public void feed(final List<CBPalette> newPalettes){
        // The diff must be computed before `palettes` is touched, because the callback reads the
        // old list straight from that field.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return palettes.size();
            }

            @Override
            public int getNewListSize() {
                return newPalettes.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return palettes.get(oldItemPosition).getId() == newPalettes.get(newItemPosition).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Always false, so every pair matched by id is also reported as changed and gets
                // rebound.
                return false;
            }
        });

        // The old list is replaced before the updates are dispatched, so the `RecyclerView`
        // queries the new data when it applies the changes.
        palettes.clear();
        palettes.addAll(newPalettes);
        diffResult.dispatchUpdatesTo(this);
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder{
        ColorViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
