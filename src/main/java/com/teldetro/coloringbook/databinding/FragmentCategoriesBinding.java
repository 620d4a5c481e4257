/*
 * Abstract binding for fragment_categories. It holds the category RecyclerView, the child binding
 * of the included toolbar and the FrameLayout for the detail fragment, plus a bindable
 * CategoriesViewModel slot. The subclass supplies the views and implements the view model setter;
 * getCategoriesViewModel returns whatever that setter last stored, or null before any call. The
 * static inflate and bind overloads route to DataBindingUtil with R.layout.fragment_categories,
 * filling in the default component when none is given.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.CategoriesViewModel;

/**
 * Views of fragment_categories: toolbar include, category list and the container of the detail
 * fragment.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoriesRV;
    @NonNull
    public final ToolbarLayoutBinding categoryToolbar;
    @NonNull
    public final FrameLayout detailContainer;
    /**
     * Protected so that the subclass setter can write it; getCategoriesViewModel reads it back.
     */
    @Bindable
    protected CategoriesViewModel mCategoriesViewModel;

    protected FragmentCategoriesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoriesRV
        , ToolbarLayoutBinding categoryToolbar
        , FrameLayout detailContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRV = categoriesRV;
        this.categoryToolbar = categoryToolbar;
        this.detailContainer = detailContainer;
        // Registers the included toolbar binding with this one, so the parent's binding machinery
        // can reach it as a child. It runs after the field is assigned because it passes that
        // field.
        setContainedBinding(this.categoryToolbar);
    }

    /**
     * The subclass implements this and decides whether storing the model affects pending bindings.
     */
    public abstract void setCategoriesViewModel(@Nullable CategoriesViewModel categoriesViewModel);

    @Nullable
    public CategoriesViewModel getCategoriesViewModel() {
        return mCategoriesViewModel;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCategoriesBinding>inflate(inflater, R.layout.fragment_categories, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the view comes back detached, and the caller must
        // add it to a container.
        return DataBindingUtil.<FragmentCategoriesBinding>inflate(inflater, R.layout.fragment_categories, null, false, bindingComponent);
    }

    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCategoriesBinding)bind(bindingComponent, view, R.layout.fragment_categories);
    }
}
