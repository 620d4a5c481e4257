/*
 * Vertical list of categories in which each row shows a name, an icon, a show-all button and a
 * nested horizontal RecyclerView driven by an OuterCategoriesAdapter. Nested lists share one
 * RecycledViewPool. Every child adapter created is kept in adapterList, so template updates can be
 * written into the category models and then broadcast to all children. Clicks on show-all are
 * forwarded to the supplied listener.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.CategoriesRowConstraintLayoutBinding;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Category;
import com.teldetro.coloringbook.model.Template;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private List<Category> categories = new ArrayList<>();
    private Communication.CategoryListener<Category> listener;
    /**
     * Grows by one entry each time a new holder builds its child adapter. Entries are never
     * removed, so broadcasts also reach adapters whose rows are off screen.
     */
    private List<OuterCategoriesAdapter> adapterList = new ArrayList<>();
    /**
     * One pool shared by every nested RecyclerView, so item views scrolled out of one category row
     * can be reused in another.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();

    public CategoriesAdapter(List<Category> categories, Communication.CategoryListener<Category> listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoriesRowConstraintLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.categories_row_constraint_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CategoriesAdapter.ViewHolder holder, int position) {
        final Category category = categories.get(position);

        Context context = holder.binding.getRoot().getContext();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Chalkboard-Bold.ttf");

        holder.binding.categoryName.setText(category.getName());
        holder.binding.showAll.setText("\u200E" + Utils.getStaticString("CATEGORIES_SHOW_ALL_BUTTON"));

        holder.binding.categoryName.setTypeface(typeface);
        holder.binding.showAll.setTypeface(typeface);

        Picasso.get().load(Utils.categoryImageUrl(category)).fit().
                into(holder.binding.categoryIcon);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.item_divider_background));
        Logger.log(Utils.categoryImageUrl(category));
        // The child adapter is built only on a holder's first bind, using that bind's category and
        // ad flag. Because getItemViewType returns the category id, a holder is only rebound to
        // rows with the same id, so its child adapter stays matched.
        if (holder.adapter == null) {
            holder.adapter = new OuterCategoriesAdapter(category, listener, isAdContainerAdapter(holder));
            holder.binding.categorySoundsRViev.setRecycledViewPool(mSharedPool);
            holder.binding.categorySoundsRViev.setHasFixedSize(true);
            holder.binding.categorySoundsRViev.addItemDecoration(dividerItemDecoration);
            holder.binding.categorySoundsRViev.setAdapter(holder.adapter);
            adapterList.add(holder.adapter);
        }

        holder.binding.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClicked(category);
            }
        });
    }

    /*
    * Every 4th adapter, starting with the second, has an ad container
    * */
    private boolean isAdContainerAdapter(ViewHolder holder) {
        // For example, position 1 gives (1+1)%4 = 2, so it is true, and position 5 gives 6%4 = 2,
        // also true. Positions 0, 2, 3 and 4 are false. NO_POSITION (-1) gives 0 and is false.
        if ((holder.getAdapterPosition() + 1) % 4 == 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return categories.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Each distinct category id becomes its own view type, so holders are never shared between
        // categories with different ids.
        return categories.get(position).getId();
    }

    /**
     * Matches by id across every category, so a template listed in several categories has each
     * copy updated. Afterwards, every child adapter is told to look for the change, whether or not
     * a match was found.
     */
    public void notifyChildAdapter(Template template) {
        for (Category category : categories) {
            for (Template savedTemplate : category.getTemplates()) {
                if (savedTemplate.getId() == template.getId()) {
                    // A deleted template clears the stored file path and URI and resets the
                    // deleted flag. Otherwise the new path and URI are copied.
                    if (template.isDeleted()) {
                        savedTemplate.setFilePath(null);
                        savedTemplate.setFileUri(null);
                        savedTemplate.setDeleted(false);
                    } else {
                        savedTemplate.setFilePath(template.getFilePath());
                        savedTemplate.setFileUri(template.getFileUri());
                    }

                }
            }
        }

        for (OuterCategoriesAdapter adapter : adapterList) {
            adapter.findChangedItem(template);
        }
    }

    /**
     * Copies the free flag and image URL into each matching stored template. The whole list is
     * refreshed and all child adapters are told for every match, so duplicates across categories
     * trigger repeated refreshes.
     */
    public void notifySavedStatus(Template template) {
        for (Category category : categories) {
            for (Template savedTemplate : category.getTemplates()) {
                if (savedTemplate.getId() == template.getId()) {
                    savedTemplate.setIs_free(template.getIs_free());
                    savedTemplate.setAndroid_image_url(template.getAndroid_image_url());
                    notifyDataSetChanged();
                    for (OuterCategoriesAdapter adapter : adapterList) {
                        adapter.findChangedItemStatus(savedTemplate);
                    }
                }
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CategoriesRowConstraintLayoutBinding binding;
        OuterCategoriesAdapter adapter;

        ViewHolder(CategoriesRowConstraintLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
