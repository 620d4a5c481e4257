/*
 * Offers a fixed list of eight work backgrounds, with a green frame around the selected one. A tap
 * marks that entry as selected and clears every entry with a different image id. It then redraws
 * all rows and sends the entry's texture resource to the listener. No entry is selected until the
 * first tap.
 */
package com.teldetro.coloringbook.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.model.BackgroundModel;

import java.util.ArrayList;
import java.util.List;

public class WorkBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BackgroundModel> backgroundModelList;
    private Communication.CategoryListener<Integer> listener;

    public WorkBackgroundAdapter(Communication.CategoryListener<Integer> listener) {
        this.listener = listener;
        backgroundModelList = new ArrayList<>();
        // The first entry's texture is 0, so choosing it sends 0 to the listener.
        backgroundModelList.add(new BackgroundModel(R.drawable.t0, false, 0));
        backgroundModelList.add(new BackgroundModel(R.drawable.t1, false, R.drawable.ts1));
        backgroundModelList.add(new BackgroundModel(R.drawable.t2, false, R.drawable.ts2));
        backgroundModelList.add(new BackgroundModel(R.drawable.t3, false, R.drawable.ts3));
        backgroundModelList.add(new BackgroundModel(R.drawable.t4, false, R.drawable.ts4));
        backgroundModelList.add(new BackgroundModel(R.drawable.t5, false, R.drawable.ts5));
        backgroundModelList.add(new BackgroundModel(R.drawable.t6, false, R.drawable.ts6));
        backgroundModelList.add(new BackgroundModel(R.drawable.t7, false, R.drawable.ts7));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_layout, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position that was passed in.
        final BackgroundModel backgroundModel = backgroundModelList.get(holder.getAdapterPosition());
        final ImageView background = holder.itemView.findViewById(R.id.background);
        background.setImageResource(backgroundModel.getResId());
        LinearLayout layout = holder.itemView.findViewById(R.id.root);
        if (backgroundModel.isSelected()) {
            layout.setBackgroundResource(R.drawable.palette_dialog_row_frame_green);
        } else {
            // Resource 0 clears the frame, so a recycled row does not keep a previous row's green
            // border.
            layout.setBackgroundResource(0);
        }
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundModel.setSelected(true);
                for (BackgroundModel model : backgroundModelList) {
                    // Entries are matched by image id, so an entry sharing the tapped one's image
                    // would stay selected as well.
                    if (model.getResId() != backgroundModel.getResId()) {
                        model.setSelected(false);
                    }
                }
                // Rebinds every row, because the old selection's frame must be cleared and that
                // row's position is not tracked.
                notifyDataSetChanged();
                listener.onCategoryClicked(backgroundModel.getTextureResId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgroundModelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
