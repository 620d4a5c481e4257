/*
 * Abstract binding for counter_layout that exposes the slide image and two text views as public
 * final fields, which callers write into directly. Every static inflate and bind overload ends in
 * DataBindingUtil with R.layout.counter_layout, which creates the concrete subclass. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so the four-argument and
 * two-argument forms do the real work.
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
 * Counter slide of the home slider: the slide image with a countdown.
 */
public abstract class CounterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sliderImage;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timerText;

    /**
     * The subclass constructor has already found and cast the views. _localFieldCount is the
     * number of observed fields, which is 0 in this layout's Impl.
     */
    protected CounterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView sliderImage
        , TextView time
        , TextView timerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderImage = sliderImage;
        this.time = time;
        this.timerText = timerText;
    }

    @NonNull
    public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CounterLayoutBinding>inflate(inflater, R.layout.counter_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Without a parent, inflation uses a null root and attachToRoot false, so the root's XML
     * layout params are not applied against any container.
     */
    @NonNull
    public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CounterLayoutBinding>inflate(inflater, R.layout.counter_layout, null, false, bindingComponent);
    }

    public static CounterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated counter_layout. The general ViewDataBinding
     * returned by the base bind is cast to this type.
     */
    public static CounterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CounterLayoutBinding)bind(bindingComponent, view, R.layout.counter_layout);
    }
}
