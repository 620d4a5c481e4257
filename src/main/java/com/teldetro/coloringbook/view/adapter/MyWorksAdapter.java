/*
 * Lists the user's saved works, mixing Template rows with native ad slots. The constructor copies
 * the templates into an Object list and, unless NativeAdFactory.closeAds() returns true, inserts
 * placeholder objects; getItemViewType treats any non-Template entry as an ad. Ad holders get a
 * reference to the same list, and binding either shows an ad object already stored at that
 * position or asks the holder to load one. notifySavedItem updates a single row in place when a
 * work is saved or deleted elsewhere.
 */
package com.teldetro.coloringbook.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.CategoryDetailLayoutRowBinding;
import com.teldetro.coloringbook.helper.ImageLoader;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds Template objects and ad entries, placeholders or loaded ad objects, in display order.
     */
    private List<Object> works;
    private static final int WORK_VIEW = 100;
    private static final int AD_VIEW = 101;

    public MyWorksAdapter(List<Template> works) {
        // A null input gives an empty list; otherwise the new list lets slots be inserted without
        // changing the caller's list.
        this.works = works == null ? new ArrayList<Object>() : new ArrayList<Object>(works);
        // Slots go at index 3 and then every 8th index, because each insert grows the list: with
        // 10 templates a slot lands at 3 (size 11), then at 11, which is the end, and the loop
        // stops at 19; lists shorter than 3 get no slot.
        if (!NativeAdFactory.closeAds()) {
            // placeholder slots that are later filled with native ads
            for (int i = 3; i <= this.works.size(); i += 8) {
                this.works.add(i, new Object());
            }
        }
    }

    /**
     * Replaces the whole contents without inserting placeholders, so the caller's list must
     * already contain any ad entries it wants shown.
     */
    public void feed(List<Object> works) {
        this.works.clear();
        this.works.addAll(works);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only Template counts as a work; placeholders and loaded ads both map to AD_VIEW.
        if (works.get(position) instanceof Template) {
            return WORK_VIEW;
        } else{
            return AD_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {

            case WORK_VIEW:
                CategoryDetailLayoutRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_detail_layout_row, parent, false);
                holder = new WorkViewHolder(binding);
                break;
            case AD_VIEW:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_base_ad_layout, parent, false);
                holder = new AdViewHolder(view, AdViewHolder.AdapterType.CATEGORY_DETAIL, works);
                break;
            // Not reached, since getItemViewType only returns WORK_VIEW or AD_VIEW.
            default:
                holder = null;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case WORK_VIEW:
                populateMyWorks((WorkViewHolder) holder);
                break;
            case AD_VIEW:
                // Reads by the holder's current adapter position rather than the position
                // argument.
                final Object work = works.get(holder.getAdapterPosition());
                if (work instanceof UnifiedNativeAd || work instanceof NativeAd) {
                    ((AdViewHolder) holder).notifyUI(work);
                } else {
                    ((AdViewHolder) holder).loadAd();
                }
                break;
        }
    }

    private void populateMyWorks(final WorkViewHolder holder) {
        final Template work = (Template) works.get(holder.getAdapterPosition());
        ImageLoader.getInstance().loadImage(work, holder.binding.getRoot().getContext(), holder.binding.templateImage);
        // The click handler casts the row's context to MainActivity, so this adapter must be
        // hosted there.
        holder.binding.templateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) holder.binding.getRoot().getContext()).showContinuePaintingDialog(work);
            }
        });
    }

    /**
     * Finds the first Template with the same id and copies the saved file location into it, or
     * clears it when the incoming work is flagged deleted; in both cases the stored copy's deleted
     * flag is reset to false. Only the matching row is redrawn, and an unknown id changes nothing.
     */
    public void notifySavedItem(Template work) {
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i) instanceof Template) {
                Template savedItem = (Template) works.get(i);
                if (savedItem.getId() == work.getId()) {
                    if (work.isDeleted()) {
                        savedItem.setFileUri(null);
                        savedItem.setFilePath(null);
                        savedItem.setDeleted(false);
                    } else {
                        savedItem.setFileUri(work.getFileUri());
                        savedItem.setFilePath(work.getFilePath());
                        savedItem.setDeleted(false);
                    }
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    static class WorkViewHolder extends RecyclerView.ViewHolder {
        CategoryDetailLayoutRowBinding binding;

        WorkViewHolder(CategoryDetailLayoutRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
