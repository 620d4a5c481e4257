/*
 * Gives typed access to the single image view of slider_pager_layout, reached either by inflating
 * that layout or by binding a view already inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on, so two inflate methods and
 * one bind method do the work.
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

import com.teldetro.coloringbook.R;

public abstract class SliderPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sliderImage;

    /**
     * The subclass supplies the image view already found; the int is the number of local
     * observable fields ViewDataBinding tracks.
     */
    protected SliderPagerLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView sliderImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderImage = sliderImage;
    }

    @NonNull
    public static SliderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SliderPagerLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from R.layout.slider_pager_layout, and the cast
        // holds only for a SliderPagerLayoutBinding subtype.
        return (SliderPagerLayoutBinding)DataBindingUtil.<SliderPagerLayoutBinding>inflate(inflater, R.layout.slider_pager_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SliderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SliderPagerLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without a parent, so the caller attaches the root where it is needed.
        return (SliderPagerLayoutBinding)DataBindingUtil.<SliderPagerLayoutBinding>inflate(inflater, R.layout.slider_pager_layout, null, false, bindingComponent);
    }

    public static SliderPagerLayoutBinding bind(@NonNull View view) {
        return SliderPagerLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SliderPagerLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Works on an existing view tree instead of inflating a new one.
        return (SliderPagerLayoutBinding)bind(bindingComponent, view, R.layout.slider_pager_layout);
    }
}
