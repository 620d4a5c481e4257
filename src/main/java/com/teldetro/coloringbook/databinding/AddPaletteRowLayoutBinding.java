/*
 * Gives typed access to the one ImageView of add_palette_row_layout and offers static ways to get
 * that access, either by inflating the layout or by binding a view already inflated from it. Every
 * shorter inflate or bind overload fills in DataBindingUtil's default component, which may be
 * null, and forwards to a longer overload that hands R.layout.add_palette_row_layout to the
 * library. The view reference is supplied once, by a subclass through the protected constructor,
 * and never changes.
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
 * Holds the "add" button of the last row of the palette list.
 */
public abstract class AddPaletteRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView add;

    protected AddPaletteRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView add
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
    }

    @NonNull
    public static AddPaletteRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AddPaletteRowLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false but root is given, LayoutInflater still uses root to build the
     * layout parameters of the new view without adding it to root.
     */
    @NonNull
    public static AddPaletteRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddPaletteRowLayoutBinding>inflate(inflater, R.layout.add_palette_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddPaletteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return AddPaletteRowLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddPaletteRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root gets no parent-derived layout
        // parameters and the caller must add it to a container.
        return DataBindingUtil.<AddPaletteRowLayoutBinding>inflate(inflater, R.layout.add_palette_row_layout, null, false, bindingComponent);
    }

    public static AddPaletteRowLayoutBinding bind(@NonNull View view) {
        return AddPaletteRowLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddPaletteRowLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (AddPaletteRowLayoutBinding)bind(bindingComponent, view, R.layout.add_palette_row_layout);
    }
}
