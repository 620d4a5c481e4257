/*
 * Declares the three views of one pager_layout page: a background ImageView, a header TextView and
 * a detail TextView. Callers set the image and texts directly. Each inflate and bind overload ends
 * in DataBindingUtil or the base bind with R.layout.pager_layout, and uses the default component
 * when none is given.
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
 * One intro page of pager_layout. Both resource variants fill the same three views.
 */
public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView headerText;

    protected PagerLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , TextView detailText
        , TextView headerText
    ) {
        // _localFieldCount is the number of observed slots the concrete binding needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.detailText = detailText;
        this.headerText = headerText;
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, and the pager adds the
        // page itself.
        return DataBindingUtil.<PagerLayoutBinding>inflate(inflater, R.layout.pager_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent the page is inflated detached, so parent layout params are not applied.
        return DataBindingUtil.<PagerLayoutBinding>inflate(inflater, R.layout.pager_layout, null, false, bindingComponent);
    }

    public static PagerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PagerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from pager_layout, and casts the result to this type.
        return (PagerLayoutBinding)bind(bindingComponent, view, R.layout.pager_layout);
    }
}
