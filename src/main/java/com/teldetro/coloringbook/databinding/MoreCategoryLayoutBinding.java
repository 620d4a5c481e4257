/*
 * Declares the two views of more_category_layout, an ImageView and a TextView, for callers that
 * fill this cell. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.more_category_layout. Each bind overload ends in the base bind with that layout.
 * Overloads without a component use the default component, and overloads without a parent inflate
 * detached.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

/**
 * Last cell of a category strip, leading to the whole category.
 */
public abstract class MoreCategoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView moreSoundsImage;
    @NonNull
    public final TextView moreSoundsText;

    protected MoreCategoryLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView moreSoundsImage
        , TextView moreSoundsText
    ) {
        // _localFieldCount is the number of observed slots, which is zero in the Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.moreSoundsImage = moreSoundsImage;
        this.moreSoundsText = moreSoundsText;
    }

    @NonNull
    public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MoreCategoryLayoutBinding>inflate(inflater, R.layout.more_category_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent the cell is inflated detached, so parent layout params are not applied.
        return DataBindingUtil.<MoreCategoryLayoutBinding>inflate(inflater, R.layout.more_category_layout, null, false, bindingComponent);
    }

    public static MoreCategoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoreCategoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from more_category_layout, and casts the result to this
        // type.
        return (MoreCategoryLayoutBinding)bind(bindingComponent, view, R.layout.more_category_layout);
    }
}
