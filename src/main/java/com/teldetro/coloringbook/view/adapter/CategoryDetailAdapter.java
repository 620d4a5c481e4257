/*
 * Grid list of one category's templates with native ad slots mixed in. The template list is shared
 * with the ad holders: placeholders inserted by the constructor become ad rows, and AdViewHolder
 * replaces a placeholder with the AdMob ad it loads. Template rows show the image, a "new" ribbon
 * and a premium crown. A click opens the premium or reward flow for locked templates, or starts or
 * resumes painting otherwise. The notify methods write saved-file and status changes into the
 * matching template and redraw that row.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Template items plus ad entries: plain placeholder Objects or loaded ads. List indexes
     * therefore equal adapter positions.
     */
    private List<Object> templates;
    private static final int AD_VIEW = 100;
    private static final int TEMPLATE_VIEW = 101;
    /**
     * Set on each template bind and used later by the click listeners. The listeners cast it to
     * MainActivity, so the hosting activity must be one.
     */
    private Context context;
    private Bundle bundle;
    private int categoryId;

    public CategoryDetailAdapter(List<Object> templates, int categoryId) {
        this.templates = templates;
        this.categoryId = categoryId;
        // Mutates the caller's list in place. With 20 templates, placeholders go at 3 (size 21),
        // 11 (size 22) and 19 (size 23); then 27 > 23 ends the loop. Because the test is <=, a
        // list of exactly 3 templates gets one placeholder appended at the end.
        if (!NativeAdFactory.closeAds()) {
            for (int i = 3; i <= this.templates.size(); i += 8) {
                this.templates.add(i, new Object());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_base_ad_layout, parent, false);
            return new AdViewHolder(v, AdViewHolder.AdapterType.CATEGORY_DETAIL, templates);
        }

        CategoryDetailLayoutRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.category_detail_layout_row, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Template, whether a placeholder or a stored ad, is an ad row.
        if (templates.get(position) instanceof Template) {
            return TEMPLATE_VIEW;
        }
        return AD_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case AD_VIEW:
                Object ad = templates.get(position);
                // An ad stored earlier by AdViewHolder is redrawn without a new request. A
                // placeholder triggers a fresh load.
                if (ad instanceof UnifiedNativeAd || ad instanceof NativeAd) {
                    Logger.log("myads", "notify ui for position " + viewHolder.getAdapterPosition());
                    ((AdViewHolder) viewHolder).notifyUI(ad);
                } else {
                    Logger.log("myads", "ad request for position " + viewHolder.getAdapterPosition());
                    ((AdViewHolder) viewHolder).loadAd();
                }
                break;
            case TEMPLATE_VIEW:
                populateTemplateView((ViewHolder) viewHolder);
                break;
        }
    }

    private void populateTemplateView(ViewHolder holder) {

        context = holder.binding.getRoot().getContext();
        // Reads the template at the holder's current adapter position rather than the position
        // passed to onBindViewHolder.
        final Template template = (Template) templates.get(holder.getAdapterPosition());
        ImageLoader.getInstance().loadImage(template, context, holder.binding.templateImage);

        if (template.isShow_new_ribbon()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Chalkboard-Bold.ttf");
            holder.binding.newIcon.setVisibility(View.VISIBLE);
            holder.binding.newText.setTypeface(typeface);
            holder.binding.newText.setText(Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL"));
        } else {
            holder.binding.newIcon.setVisibility(View.GONE);
        }

        // The crown shows for non-free templates to users who are not premium. The same condition
        // gates the click handling below.
        if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
            holder.binding.crownIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.crownIcon.setVisibility(View.GONE);
        }

        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template captured at bind time is used, so the click reflects that
                // template's free flag and file URI as they are when clicked.
                if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
                    bundle = new Bundle();
                    bundle.putString("source", "PremiumProduct");
                    FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);
                    EventBus.getDefault().postSticky(new FirebaseReferenceItem("PremiumProduct"));
                    // When reward ads are turned off, the user goes to LandingActivity. Otherwise
                    // the template is saved in preferences so the reward dialog can unlock it.
                    if (RewardAdFactory.getInstance().closeAds()) {
                        context.startActivity(new Intent(context, LandingActivity.class));
                    } else {
                        ColoringApplication.getINSTANCE().getAresPreferences().setRewardTemplate(template);
                        ((MainActivity) context).showRewardFragmentDialog();
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putString("image_id", "" + template.getId());
                    bundle.putString("category_id", "" + categoryId);
                    FirebaseHelper.getInstance().firebaseLogEvent("show_image", bundle);
                    // A template without a saved file URI starts a new painting; one with a URI
                    // offers to continue the saved painting.
                    if (template.getFileUri() == null) {
                        ((MainActivity) context).startPaintActivity(template, "template", false);
                    } else {
                        ((MainActivity) context).showContinuePaintingDialog(template);
                    }
                }
            }
        });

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

    /**
     * Stops at the first template with a matching id. The deleted flag is reset in both branches.
     * Because list indexes include ad slots, i is the adapter position passed to
     * notifyItemChanged.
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
     * Copies the free flag and image URL into the first matching template and redraws only that
     * row, which updates its crown.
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
