/*
 * Holds typed references to the six views of category_detail_base_ad_layout: a Facebook
 * NativeAdLayout, an image, a headline text, a CardView, a Google UnifiedNativeAdView and a
 * ProgressBar. It contains no logic for showing, hiding or filling them; that falls to whoever
 * holds the binding. Inflate overloads create the layout and bind overloads wrap an existing tree.
 * Each short overload adds DataBindingUtil's default component before calling the long one that
 * names the layout id.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Native ad cell of the grids; AdViewHolder reads it with findViewById.
 */
public abstract class CategoryDetailBaseAdLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NativeAdLayout adContainer;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final TextView contentadHeadline;
    @NonNull
    public final CardView fbAdLayout;
    @NonNull
    public final UnifiedNativeAdView googleAdLayout;
    @NonNull
    public final ProgressBar loading;

    /**
     * Each argument is stored as given in a final field, so the six references stay fixed for the
     * binding's life.
     */
    protected CategoryDetailBaseAdLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , NativeAdLayout adContainer
        , ImageView adImage
        , TextView contentadHeadline
        , CardView fbAdLayout
        , UnifiedNativeAdView googleAdLayout
        , ProgressBar loading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.contentadHeadline = contentadHeadline;
        this.fbAdLayout = fbAdLayout;
        this.googleAdLayout = googleAdLayout;
        this.loading = loading;
    }

    @NonNull
    public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If root is non-null it gives the ad cell its layout parameters; the cell is added to
        // root only when attachToRoot is true.
        return DataBindingUtil.<CategoryDetailBaseAdLayoutBinding>inflate(inflater, R.layout.category_detail_base_ad_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the ad cell gets no parent-derived layout parameters until the caller
        // adds it somewhere.
        return DataBindingUtil.<CategoryDetailBaseAdLayoutBinding>inflate(inflater, R.layout.category_detail_base_ad_layout, null, false, bindingComponent);
    }

    public static CategoryDetailBaseAdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an ad cell that is already inflated; the library matches it against
     * category_detail_base_ad_layout.
     */
    public static CategoryDetailBaseAdLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CategoryDetailBaseAdLayoutBinding)bind(bindingComponent, view, R.layout.category_detail_base_ad_layout);
    }
}
