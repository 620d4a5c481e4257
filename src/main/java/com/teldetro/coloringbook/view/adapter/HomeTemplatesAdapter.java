/*
 * Shows home-screen templates mixed with ad rows in one list. Any entry that is not a `Template`
 * renders as an ad. `feed` appends a page of templates and, unless ads are switched off, inserts
 * placeholder objects at fixed intervals. An ad row shows an ad object already stored at its
 * position, or otherwise asks its holder to load one. Tapping a template either starts the premium
 * or reward flow for locked items or opens painting, and `notifySavedItem` and `notifySavedStatus`
 * patch a template in place by id.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.CategoryDetailLayoutRowBinding;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.ImageLoader;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.helper.RewardAdFactory;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int AD_VIEW = 100;
    private static final int TEMPLATE_VIEW = 101;

    private List<Object> templates = new ArrayList<>();
    private Bundle bundle;
    private Context context;

    public void feed(List<Object> list) {

        // New items are appended, so the insert range starts at the old size.
        int positionStart = templates.size();
        templates.addAll(list);

        if (!NativeAdFactory.closeAds()) {
            //insert an ad placeholder at index 3 and then at every 8th index
            for (int i = 3; i < templates.size(); i += 8) {
                if (templates.get(i) instanceof Template) {
                    templates.add(i, new Object());
                }
            }
        }
        // The count covers both the appended templates and any placeholders added.
        int count = templates.size() - positionStart;

        notifyItemRangeInserted(positionStart, count);
    }

    /**
     * Counts real templates only, leaving out placeholders and ads.
     */
    public int getTemplateCount() {
        int count = 0;
        for (Object item : templates) {
            if (item instanceof Template) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Plain placeholder objects and loaded ad objects both map to the ad row.
        if (templates.get(position) instanceof Template) {
            return TEMPLATE_VIEW;
        } else {
            return AD_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {

            case AD_VIEW:
                Logger.log("holder", "new ad view holder");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_base_ad_layout, parent, false);
                // The ad holder is given the adapter's own `templates` list, not a copy.
                holder = new AdViewHolder(view, AdViewHolder.AdapterType.CATEGORY_DETAIL, templates);
                break;
            case TEMPLATE_VIEW:
            default:
                Logger.log("holder", "new template view holder");
                CategoryDetailLayoutRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_detail_layout_row, parent, false);
                holder = new ViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {

            case AD_VIEW:
                Object item = templates.get(holder.getAdapterPosition());
                // Once an ad object of either SDK is stored at this position, it is shown
                // directly. A bare placeholder makes the holder start loading an ad instead.
                if (item instanceof UnifiedNativeAd || item instanceof NativeAd) {
                    Logger.log("myads", "notifying ad object for position " + holder.getAdapterPosition() + " " + item);
                    ((AdViewHolder) holder).notifyUI(item);
                } else
                    ((AdViewHolder) holder).loadAd();
                break;

            case TEMPLATE_VIEW:
                populateTemplateView((ViewHolder) holder);
                break;
        }
    }

    private void populateTemplateView(ViewHolder holder) {
        // The row's context is kept in a field so the click listener can use it. The listener
        // casts it to `MainActivity`, so that activity must host the list.
        context = holder.binding.getRoot().getContext();

        final Template template = (Template) templates.get(holder.getAdapterPosition());

        ImageLoader.getInstance().loadImage(template, context, holder.binding.templateImage);

        if (template.isShow_new_ribbon()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Chalkboard-Bold.ttf");
            holder.binding.newIcon.setVisibility(View.VISIBLE);
            holder.binding.newText.setTypeface(typeface);
            holder.binding.newText.setText(Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL"));
        } else {
            holder.binding.newIcon.setVisibility(View.GONE);
            holder.binding.newText.setText("");
        }

        // A template is locked when `is_free` is 0 and the user is not premium. The same test
        // decides the click route below.
        if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
            holder.binding.crownIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.crownIcon.setVisibility(View.GONE);
        }

        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
                    bundle = new Bundle();
                    bundle.putString("source", "PremiumProduct");
                    FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);

                    // Posted sticky, so a subscriber that registers later still receives the
                    // source.
                    EventBus.getDefault().postSticky(new FirebaseReferenceItem("PremiumProduct"));

                    // When reward ads are available, the template is stored in preferences before
                    // the reward dialog opens. Otherwise the landing activity is started.
                    if (!RewardAdFactory.getInstance().closeAds()) {
                        ColoringApplication.getINSTANCE().getAresPreferences().setRewardTemplate(template);
                        ((MainActivity) context).showRewardFragmentDialog();
                    } else {
                        context.startActivity(new Intent(context, LandingActivity.class));
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putString("image_id", template.getId() + "");
                    // The home list has no category, so "-1" is logged as the category id.
                    bundle.putString("category_id", "-1");
                    FirebaseHelper.getInstance().firebaseLogEvent("show_image", bundle);

                    // A null file URI means there is no saved painting, so painting starts fresh.
                    // Otherwise the user is offered to continue.
                    if (template.getFileUri() == null)
                        ((MainActivity) context).startPaintActivity(template, "template", false);
                    else
                        ((MainActivity) context).showContinuePaintingDialog(template);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CategoryDetailLayoutRowBinding binding;

        ViewHolder(CategoryDetailLayoutRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (holder.getItemViewType()) {
            case TEMPLATE_VIEW:
                Picasso.get().cancelRequest(((ViewHolder) holder).binding.templateImage);
                ((ViewHolder) holder).binding.templateImage.setImageResource(0);
                break;
        }
        super.onViewRecycled(holder);
    }


    /**
     * Finds the first template with the same id. If it is flagged deleted, its saved file fields
     * are cleared. Otherwise the new URI and path are copied in. In both cases the stored copy's
     * deleted flag ends up false before the row is rebound.
     */
    public void notifySavedItem(Template template) {
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i) instanceof Template) {
                Template savedTemplate = (Template) templates.get(i);
                if (savedTemplate.getId() == template.getId()) {
                    if (template.isDeleted()) {
                        savedTemplate.setFileUri(null);
                        savedTemplate.setFilePath(null);
                        savedTemplate.setDeleted(false);
                    } else {
                        savedTemplate.setFileUri(template.getFileUri());
                        savedTemplate.setFilePath(template.getFilePath());
                        savedTemplate.setDeleted(false);
                    }
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Copies the free flag and image URL onto the matching template and rebinds it, so the crown
     * and the image refresh.
     */
    public void notifySavedStatus(Template template) {
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i) instanceof Template) {
                Template savedTemplate = (Template) templates.get(i);
                if (savedTemplate.getId() == template.getId()) {
                    savedTemplate.setIs_free(template.getIs_free());
                    savedTemplate.setAndroid_image_url(template.getAndroid_image_url());
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
