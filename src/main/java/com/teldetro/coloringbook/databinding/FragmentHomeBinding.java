/*
 * Abstract binding for fragment_home that exposes four views as public final fields: the
 * AutoScrollViewPager slider, its PageIndicatorView, the new-templates RecyclerView and a
 * FrameLayout for a child fragment. No variables or includes are declared, so callers configure
 * these views in code. The inflate and bind overloads all go through DataBindingUtil with
 * R.layout.fragment_home, using the default component when none is passed.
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
import android.widget.FrameLayout;

import com.teldetro.coloringbook.R;
import com.github.demono.AutoScrollViewPager;
import com.rd.PageIndicatorView;

/**
 * Views of fragment_home: the slider with its indicator, the template grid and a child fragment
 * container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RecyclerView newTemplatesRV;
    @NonNull
    public final PageIndicatorView pagerIndicator;
    @NonNull
    public final AutoScrollViewPager sliderPager;

    /**
     * Parameters come in field-name order, not slot order, so the Impl passes slots 4, 3, 2 and 1
     * in that sequence. Each slot must reach its matching parameter.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , RecyclerView newTemplatesRV
        , PageIndicatorView pagerIndicator
        , AutoScrollViewPager sliderPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.newTemplatesRV = newTemplatesRV;
        this.pagerIndicator = pagerIndicator;
        this.sliderPager = sliderPager;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent(), so a default component that has
        // been set applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for an already inflated fragment_home root, cast to this type.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
