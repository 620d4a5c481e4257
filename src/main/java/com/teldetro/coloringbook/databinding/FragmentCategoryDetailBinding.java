/*
 * Abstract binding for fragment_category_detail that exposes the template RecyclerView and the
 * binding of the included toolbar. The subclass constructor supplies both. The static inflate and
 * bind overloads pass R.layout.fragment_category_detail to DataBindingUtil, substituting the
 * default component when the caller gives none. Unlike FragmentCategoriesBinding, it declares no
 * bindable variable.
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

import com.teldetro.coloringbook.R;

/**
 * Views of fragment_category_detail: the toolbar include and the template grid.
 */
public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryDetailRecyclerView;
    @NonNull
    public final ToolbarLayoutBinding categoryDetailToolbar;

    protected FragmentCategoryDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryDetailRecyclerView
        , ToolbarLayoutBinding categoryDetailToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryDetailRecyclerView = categoryDetailRecyclerView;
        this.categoryDetailToolbar = categoryDetailToolbar;
        // Registers the included toolbar as a child binding of this one. It runs after the field
        // is assigned because it passes that field.
        setContainedBinding(this.categoryDetailToolbar);
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form: the view is attached only when attachToRoot is true and root is
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCategoryDetailBinding>inflate(inflater, R.layout.fragment_category_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCategoryDetailBinding>inflate(inflater, R.layout.fragment_category_detail, null, false, bindingComponent);
    }

    public static FragmentCategoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the general binding returned for this layout id. The view should be the root of
        // fragment_category_detail.
        return (FragmentCategoryDetailBinding)bind(bindingComponent, view, R.layout.fragment_category_detail);
    }
}
