/*
 * Declares the typed marker fields for the pager_palette_layout_constraint row and the factory
 * methods that produce a binding for it. Every inflate overload funnels into
 * DataBindingUtil.inflate with R.layout.pager_palette_layout_constraint, which picks the concrete
 * subclass and runs its constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The bind overloads attach a binding to a view that is
 * already inflated. It has the same nine indicator fields as PagerPaletteLayoutBinding but is a
 * separate type, so code holding one cannot take the other.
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

/**
 * One palette row: nine swatches (children 0 to 8, found by position) and their markers indicator1
 * to indicator9 (children 9 to 17).
 */
public abstract class PagerPaletteLayoutConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView indicator1;
    @NonNull
    public final ImageView indicator2;
    @NonNull
    public final ImageView indicator3;
    @NonNull
    public final ImageView indicator4;
    @NonNull
    public final ImageView indicator5;
    @NonNull
    public final ImageView indicator6;
    @NonNull
    public final ImageView indicator7;
    @NonNull
    public final ImageView indicator8;
    @NonNull
    public final ImageView indicator9;

    /**
     * Stores the nine markers in parameter order; the fields are final, so they stay fixed for the
     * life of the binding.
     */
    protected PagerPaletteLayoutConstraintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView indicator1
        , ImageView indicator2
        , ImageView indicator3
        , ImageView indicator4
        , ImageView indicator5
        , ImageView indicator6
        , ImageView indicator7
        , ImageView indicator8
        , ImageView indicator9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.indicator7 = indicator7;
        this.indicator8 = indicator8;
        this.indicator9 = indicator9;
    }

    @NonNull
    public static PagerPaletteLayoutConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return PagerPaletteLayoutConstraintBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerPaletteLayoutConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true with a non-null root adds the row to that parent at once; false uses
        // root only for layout parameters, and a null root gives none.
        return DataBindingUtil.<PagerPaletteLayoutConstraintBinding>inflate(inflater, R.layout.pager_palette_layout_constraint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagerPaletteLayoutConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return PagerPaletteLayoutConstraintBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerPaletteLayoutConstraintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Same as passing a null parent and false: the row comes back detached.
        return DataBindingUtil.<PagerPaletteLayoutConstraintBinding>inflate(inflater, R.layout.pager_palette_layout_constraint, null, false, bindingComponent);
    }

    public static PagerPaletteLayoutConstraintBinding bind(@NonNull View view) {
        return PagerPaletteLayoutConstraintBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PagerPaletteLayoutConstraintBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Looks the binding up by the pager_palette_layout_constraint id, so the view must come
        // from that layout for the cast to succeed.
        return (PagerPaletteLayoutConstraintBinding)bind(bindingComponent, view, R.layout.pager_palette_layout_constraint);
    }
}
