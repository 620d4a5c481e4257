/*
 * Offers the same four typed views as the constraint row (icon, name, showAll and a RecyclerView),
 * but for the categories_row_layout resource. Inflate overloads build that layout and bind
 * overloads wrap a view tree already inflated from it. Every short overload supplies
 * DataBindingUtil's default component and forwards to the overload that names the layout id. The
 * fields are set once by the protected constructor and never reassigned.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

/**
 * Linear twin of categories_row_constraint_layout.
 */
public abstract class CategoriesRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final RecyclerView categorySoundsRViev;
    @NonNull
    public final TextView showAll;

    /**
     * Parameter order is icon, name, RecyclerView, showAll; both text fields are TextViews, so a
     * subclass that mixes them up still compiles.
     */
    protected CategoriesRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView categoryIcon
        , TextView categoryName
        , RecyclerView categorySoundsRViev
        , TextView showAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.categorySoundsRViev = categorySoundsRViev;
        this.showAll = showAll;
    }

    @NonNull
    public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root always provides layout parameters; attachToRoot decides whether the new
        // view is also added to it.
        return DataBindingUtil.<CategoriesRowLayoutBinding>inflate(inflater, R.layout.categories_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent at all, so the caller adds the returned root to its container.
        return DataBindingUtil.<CategoriesRowLayoutBinding>inflate(inflater, R.layout.categories_row_layout, null, false, bindingComponent);
    }

    public static CategoriesRowLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in should be one inflated from categories_row_layout, since that is the id
     * handed to the library.
     */
    public static CategoriesRowLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CategoriesRowLayoutBinding)bind(bindingComponent, view, R.layout.categories_row_layout);
    }
}
