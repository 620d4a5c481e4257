/*
 * Shows one category as a row of template thumbnails followed by a final more tile that opens the
 * whole category. The template list comes from NativeAdFactory.mergeSavedWorks and, for an ad
 * container with ads enabled, gets a placeholder at index 1 that is bound as a native ad.
 * getItemCount adds one position past the list for the more tile, and getItemViewType checks that
 * last position first. onBindViewHolder stores the holder's context in a field that the populate
 * methods and their click listeners then use, while findChangedItem and findChangedItemStatus
 * patch one template in place.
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
import com.teldetro.coloringbook.databinding.MoreCategoryLayoutBinding;
import com.teldetro.coloringbook.databinding.OuterCategoryTemplateRowBinding;
import com.teldetro.coloringbook.helper.CircleTransform;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.ImageLoader;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.helper.RewardAdFactory;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Category;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OuterCategoriesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TEMPLATE_VIEW = 100;
    private static final int CATEGORY_VIEW = 101;
    private static final int AD_VIEW = 102;
    /**
     * When true and NativeAdFactory.closeAds() returns false, index 1 of templates is reserved for
     * an ad both in the constructor and in getItemViewType.
     */
    private boolean isAdContainer;
    private Category category;
    private Communication.CategoryListener<Category> listener;
    /**
     * Holds Template items plus at most one ad entry at index 1; the more tile has no entry here.
     */
    private List<Object> templates;
    /**
     * Overwritten on every bind; click listeners read it when tapped, so they use the context of
     * the latest bind.
     */
    private Context context;
    /**
     * Rebuilt for each tap before logging, so no values carry over between events.
     */
    private Bundle bundle;

    OuterCategoriesAdapter(Category category, Communication.CategoryListener<Category> listener, boolean isAdContainer) {
        this.category = category;
        this.listener = listener;
        // Copied into a new list so inserting the ad slot does not change the list mergeSavedWorks
        // returned.
        this.templates = new ArrayList<>(NativeAdFactory.mergeSavedWorks(category.getTemplates()));
        this.isAdContainer = isAdContainer;
        // placeholder slot that is later filled with a native ad
        if (isAdContainer && !NativeAdFactory.closeAds())
            templates.add(1, new Object());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case TEMPLATE_VIEW:
                OuterCategoryTemplateRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.outer_category_template_row, parent, false);
                holder = new TemplateVH(binding);
                break;
            case CATEGORY_VIEW:
                MoreCategoryLayoutBinding moreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.more_category_layout, parent, false);
                holder = new CategoryVH(moreBinding);
                break;
            case AD_VIEW:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_base_ad_layout, parent, false);
                holder = new AdViewHolder(adView, AdViewHolder.AdapterType.CATEGORY, templates);
                break;
            // Reached for view type 0, which getItemViewType returns for a non-Template item
            // outside the ad slot; such a row gets a template layout but no case in
            // onBindViewHolder fills it.
            default:
                OuterCategoryTemplateRowBinding templateBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.outer_category_template_row, parent, false);
                holder = new TemplateVH(templateBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Set before the switch because the populate methods read this field for image loading and
        // fonts.
        context = holder.getContext();
        switch (holder.getItemViewType()) {
            case TEMPLATE_VIEW:
                populateTemplateView(holder);
                break;
            case CATEGORY_VIEW:
                populateCategoryView(holder);
                break;
            case AD_VIEW:
                // Uses the holder's current adapter position; an ad object already stored there is
                // shown directly, otherwise the holder loads one.
                final Object item = templates.get(holder.getAdapterPosition());
                if (item instanceof UnifiedNativeAd || item instanceof NativeAd) {
                    ((AdViewHolder) holder).notifyUI(item);
                } else {
                    ((AdViewHolder) holder).loadAd();
                }
                break;
        }
    }

    private void populateTemplateView(RecyclerView.ViewHolder viewHolder) {
        final TemplateVH holder = (TemplateVH) viewHolder;
        final Template template = (Template) templates.get(holder.getAdapterPosition());
        ImageLoader.getInstance().loadImage(template, context, holder.binding.templateImage);
        // The ribbon label text comes from Utils.getStaticString and uses a bold font asset loaded
        // on each bind.
        if (template.isShow_new_ribbon()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Chalkboard-Bold.ttf");
            holder.binding.newIcon.setVisibility(View.VISIBLE);
            holder.binding.newText.setTypeface(typeface);
            holder.binding.newText.setText(Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL"));
        } else {
            holder.binding.newIcon.setVisibility(View.GONE);
        }
        // A crown marks templates with is_free 0 for users who are not premium; the same test
        // gates the click below.
        if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
            holder.binding.crownIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.crownIcon.setVisibility(View.GONE);
        }
        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locked templates log a premium-screen event and post a sticky reference event,
                // then open LandingActivity when RewardAdFactory.closeAds() returns true, or else
                // store the template in preferences and show the reward dialog through
                // MainActivity.
                if (template.getIs_free() == 0 && !Utils.isPremiumUser()) {
                    bundle = new Bundle();
                    bundle.putString("source", "PremiumProduct");
                    FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);

                    EventBus.getDefault().postSticky(new FirebaseReferenceItem("PremiumProduct"));
                    if (RewardAdFactory.getInstance().closeAds()) {
                        context.startActivity(new Intent(context, LandingActivity.class));
                    } else {
                        ColoringApplication.getINSTANCE().getAresPreferences().setRewardTemplate(template);
                       ((MainActivity) context).showRewardFragmentDialog();
                    }
                } else {
                    // Unlocked taps log the image and category ids; a template with no saved file
                    // URI opens the paint screen, while one with a URI asks whether to continue
                    // the saved painting.
                    bundle = new Bundle();
                    bundle.putString("image_id", "" + (template.getId()));
                    bundle.putString("category_id", "" + (category.getId()));
                    FirebaseHelper.getInstance().firebaseLogEvent("show_image", bundle);
                    if (template.getFileUri() == null) {
                        ((MainActivity) context).startPaintActivity(template, "template", false);
                    } else {
                        ((MainActivity) context).showContinuePaintingDialog(template);
                    }
                }
            }
        });
    }

    private void populateCategoryView(RecyclerView.ViewHolder viewHolder) {
        CategoryVH holder = (CategoryVH) viewHolder;
        Picasso.get()
                .load(R.drawable.more_sounds)
                .fit()
                .transform(new CircleTransform())
                .into(holder.binding.moreSoundsImage);

        // The {x} token in the localized string is replaced with the category's total template
        // count, so a count of 40 puts 40 where {x} stood.
        String text = Utils.getStaticString("COMMON_X_MORE_PAINTINGS_BUTTON_DESCRIPTION").replace("{x}", "" + category.getTemplate_number_of_category());
        holder.binding.moreSoundsText.setText(text);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
        holder.binding.moreSoundsText.setTypeface(typeface);

        // The whole tile hands the category back to the listener rather than opening anything
        // itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategoryClicked(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra position for the more tile; with 5 templates and an ad slot, templates has 6
        // entries and positions 0 to 6 exist, 6 being the tile.
        return templates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the last position has no entry in templates, so the later get
        // would be out of range.
        if (position == getItemCount() - 1) {
            return CATEGORY_VIEW;
        } else if (isAdContainer && position == 1 && !NativeAdFactory.closeAds()) {
            return AD_VIEW;
        }else if (templates.get(position) instanceof Template) {
            return TEMPLATE_VIEW;
        }else {
            return super.getItemViewType(position);
        }
    }

    static class TemplateVH extends BaseViewHolder {

        /**
         * Typed copy of the binding also passed to BaseViewHolder, so populateTemplateView reaches
         * its views without a cast.
         */
        OuterCategoryTemplateRowBinding binding;

        TemplateVH(OuterCategoryTemplateRowBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    static class CategoryVH extends BaseViewHolder {

        /**
         * Typed copy of the binding also passed to BaseViewHolder, used by populateCategoryView
         * for the tile image and text.
         */
        MoreCategoryLayoutBinding binding;

        CategoryVH(MoreCategoryLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Updates the first template with a matching id: a deleted one loses its file path and URI and
     * has its deleted flag reset, otherwise path, URI, free flag and image URL are copied over.
     * Only that row is redrawn; no match changes nothing.
     */
    public void findChangedItem(Template template) {
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i) instanceof Template && ((Template) templates.get(i)).getId() == template.getId()) {
                if (template.isDeleted()) {
                    ((Template) templates.get(i)).setFilePath(null);
                    ((Template) templates.get(i)).setFileUri(null);
                    ((Template) templates.get(i)).setDeleted(false);
                } else {
                    ((Template) templates.get(i)).setFilePath(template.getFilePath());
                    ((Template) templates.get(i)).setFileUri(template.getFileUri());
                    ((Template) templates.get(i)).setIs_free(template.getIs_free());
                    ((Template) templates.get(i)).setAndroid_image_url(template.getAndroid_image_url());
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies only the free flag of the first matching template, so the crown and click gate follow
     * the new value when the redrawn row is bound.
     */
    public void findChangedItemStatus(Template template) {
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i) instanceof Template && ((Template) templates.get(i)).getId() == template.getId()) {
                ((Template) templates.get(i)).setIs_free(template.getIs_free());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
