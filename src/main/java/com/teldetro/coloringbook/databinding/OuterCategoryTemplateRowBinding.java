/*
 * Declares the five views of outer_category_template_row: the cell's RelativeLayout root, the
 * template image, a "new" badge frame with its text, and a crown icon. Callers toggle and fill
 * these views directly. The inflate and bind overloads all resolve
 * R.layout.outer_category_template_row through DataBindingUtil or the base bind. They use the
 * default component when none is given.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

/**
 * Template cell of a horizontal category strip.
 */
public abstract class OuterCategoryTemplateRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView crownIcon;
    @NonNull
    public final FrameLayout newIcon;
    @NonNull
    public final TextView newText;
    /**
     * This is the cell's own root view, which the Impl takes from slot 0, so no separate root
     * field exists.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView templateImage;

    protected OuterCategoryTemplateRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView crownIcon
        , FrameLayout newIcon
        , TextView newText
        , RelativeLayout root
        , ImageView templateImage
    ) {
        // _localFieldCount is the number of observed slots, which is zero in the Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.crownIcon = crownIcon;
        this.newIcon = newIcon;
        this.newText = newText;
        this.root = root;
        this.templateImage = templateImage;
    }

    @NonNull
    public static OuterCategoryTemplateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OuterCategoryTemplateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, which a strip adapter
        // needs.
        return DataBindingUtil.<OuterCategoryTemplateRowBinding>inflate(inflater, R.layout.outer_category_template_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OuterCategoryTemplateRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OuterCategoryTemplateRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent the cell is inflated detached, so parent layout params are not applied.
        return DataBindingUtil.<OuterCategoryTemplateRowBinding>inflate(inflater, R.layout.outer_category_template_row, null, false, bindingComponent);
    }

    public static OuterCategoryTemplateRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OuterCategoryTemplateRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from outer_category_template_row, and casts the result to
        // this type.
        return (OuterCategoryTemplateRowBinding)bind(bindingComponent, view, R.layout.outer_category_template_row);
    }
}
