/*
 * Declares the binding type for palette_dialog_add_color_row_layout, which keeps no view fields
 * beyond the root held by the base class. The inflate overloads route to DataBindingUtil.inflate
 * with this layout id, supplying DataBindingUtil.getDefaultComponent() when no component is given.
 * The bind overloads wrap a view that was already inflated.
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
 * Row of a user palette in the palette dialog. Its nine slots are reached as the children of the
 * root.
 */
public abstract class PaletteDialogAddColorRowLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the binding keeps no view found by id.
     */
    protected PaletteDialogAddColorRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PaletteDialogAddColorRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return PaletteDialogAddColorRowLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaletteDialogAddColorRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is given, the row is added to it; otherwise root, if
        // any, only supplies layout parameters.
        return DataBindingUtil.<PaletteDialogAddColorRowLayoutBinding>inflate(inflater, R.layout.palette_dialog_add_color_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaletteDialogAddColorRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return PaletteDialogAddColorRowLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaletteDialogAddColorRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaletteDialogAddColorRowLayoutBinding>inflate(inflater, R.layout.palette_dialog_add_color_row_layout, null, false, bindingComponent);
    }

    public static PaletteDialogAddColorRowLayoutBinding bind(@NonNull View view) {
        return PaletteDialogAddColorRowLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaletteDialogAddColorRowLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Relies on the view coming from palette_dialog_add_color_row_layout; a view from another
        // layout would not map to this type.
        return (PaletteDialogAddColorRowLayoutBinding)bind(bindingComponent, view, R.layout.palette_dialog_add_color_row_layout);
    }
}
