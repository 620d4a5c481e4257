/*
 * Declares the binding type for palette_dialog_row_layout; it keeps no view fields beyond the base
 * class's root. The inflate overloads all end in DataBindingUtil.inflate with this layout id,
 * using DataBindingUtil.getDefaultComponent() when the caller gives no component. The bind
 * overloads attach to a view inflated elsewhere.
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

import com.teldetro.coloringbook.R;

/**
 * Row of a built-in palette in the palette dialog. Its nine colour cells are reached as the
 * children of the root.
 */
public abstract class PaletteDialogRowLayoutBinding extends ViewDataBinding {

    /**
     * Only the base state is passed up; there are no views to store here.
     */
    protected PaletteDialogRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PaletteDialogRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return PaletteDialogRowLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaletteDialogRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true with a non-null root adds the row to that parent; otherwise the parent
        // only lends layout parameters.
        return DataBindingUtil.<PaletteDialogRowLayoutBinding>inflate(inflater, R.layout.palette_dialog_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaletteDialogRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return PaletteDialogRowLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaletteDialogRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row's root layout parameters are not applied until it is
        // added to a parent.
        return DataBindingUtil.<PaletteDialogRowLayoutBinding>inflate(inflater, R.layout.palette_dialog_row_layout, null, false, bindingComponent);
    }

    public static PaletteDialogRowLayoutBinding bind(@NonNull View view) {
        return PaletteDialogRowLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaletteDialogRowLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (PaletteDialogRowLayoutBinding)bind(bindingComponent, view, R.layout.palette_dialog_row_layout);
    }
}
