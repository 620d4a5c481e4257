/*
 * Gives typed access to every view of the palette dialog layout, from the nine color swatches and
 * nine indicators to two GradientView pickers and a palette list, and offers static inflate and
 * bind methods for add_palette_dialog_layout. The protected constructor only stores views that a
 * subclass passes in, in parameter order, so each argument must be the view for the field at the
 * same position. Overloads without a component argument use DataBindingUtil's default component
 * and delegate to the overloads that take one. No bindable variable or setter is declared here.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;

/**
 * Abstract, with a protected constructor, so callers get instances from the inflate and bind
 * methods below.
 */
public abstract class AddPaletteDialogLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addPalette;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView choosePalette;
    /**
     * The nine swatches color1 to color9 are separate fields rather than an array, so code that
     * walks them has to name each one.
     */
    @NonNull
    public final android.widget.ImageView color1;
    @NonNull
    public final android.widget.ImageView color2;
    @NonNull
    public final android.widget.ImageView color3;
    @NonNull
    public final android.widget.ImageView color4;
    @NonNull
    public final android.widget.ImageView color5;
    @NonNull
    public final android.widget.ImageView color6;
    @NonNull
    public final android.widget.ImageView color7;
    @NonNull
    public final android.widget.ImageView color8;
    @NonNull
    public final android.widget.ImageView color9;
    /**
     * GradientView is a custom view from the app's view package; colorView and transparency share
     * this type.
     */
    @NonNull
    public final com.teldetro.coloringbook.view.view.GradientView colorView;
    @NonNull
    public final android.widget.ImageView deletePalette;
    @NonNull
    public final android.widget.TextView dialogTitle;
    /**
     * indicator1 to indicator9 are likewise nine separate fields.
     */
    @NonNull
    public final android.widget.ImageView indicator1;
    @NonNull
    public final android.widget.ImageView indicator2;
    @NonNull
    public final android.widget.ImageView indicator3;
    @NonNull
    public final android.widget.ImageView indicator4;
    @NonNull
    public final android.widget.ImageView indicator5;
    @NonNull
    public final android.widget.ImageView indicator6;
    @NonNull
    public final android.widget.ImageView indicator7;
    @NonNull
    public final android.widget.ImageView indicator8;
    @NonNull
    public final android.widget.ImageView indicator9;
    @NonNull
    public final android.widget.TextView ok;
    /**
     * Exposed as ConstraintLayout rather than View, so callers can use that layout's API without a
     * cast.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout paletteCons;
    @NonNull
    public final android.support.constraint.ConstraintLayout palettesView;
    @NonNull
    public final android.support.v7.widget.RecyclerView pallettesRV;
    @NonNull
    public final android.widget.ImageView savePalette;
    @NonNull
    public final android.widget.ImageView selectedColorPreview;
    @NonNull
    public final android.support.constraint.ConstraintLayout selelctColorView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.teldetro.coloringbook.view.view.GradientView transparency;

    /**
     * Thirty-three view parameters in the same order as the fields; _localFieldCount goes to the
     * base class unchanged.
     */
    protected AddPaletteDialogLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView addPalette
        , android.widget.TextView cancel
        , android.widget.TextView choosePalette
        , android.widget.ImageView color1
        , android.widget.ImageView color2
        , android.widget.ImageView color3
        , android.widget.ImageView color4
        , android.widget.ImageView color5
        , android.widget.ImageView color6
        , android.widget.ImageView color7
        , android.widget.ImageView color8
        , android.widget.ImageView color9
        , com.teldetro.coloringbook.view.view.GradientView colorView
        , android.widget.ImageView deletePalette
        , android.widget.TextView dialogTitle
        , android.widget.ImageView indicator1
        , android.widget.ImageView indicator2
        , android.widget.ImageView indicator3
        , android.widget.ImageView indicator4
        , android.widget.ImageView indicator5
        , android.widget.ImageView indicator6
        , android.widget.ImageView indicator7
        , android.widget.ImageView indicator8
        , android.widget.ImageView indicator9
        , android.widget.TextView ok
        , android.support.constraint.ConstraintLayout paletteCons
        , android.support.constraint.ConstraintLayout palettesView
        , android.support.v7.widget.RecyclerView pallettesRV
        , android.widget.ImageView savePalette
        , android.widget.ImageView selectedColorPreview
        , android.support.constraint.ConstraintLayout selelctColorView
        , android.widget.TextView title
        , com.teldetro.coloringbook.view.view.GradientView transparency
    ) {
        // The base constructor has to run first; because the fields are final, each assignment
        // below fixes that view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPalette = addPalette;
        this.cancel = cancel;
        this.choosePalette = choosePalette;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.colorView = colorView;
        this.deletePalette = deletePalette;
        this.dialogTitle = dialogTitle;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.indicator7 = indicator7;
        this.indicator8 = indicator8;
        this.indicator9 = indicator9;
        this.ok = ok;
        this.paletteCons = paletteCons;
        this.palettesView = palettesView;
        this.pallettesRV = pallettesRV;
        this.savePalette = savePalette;
        this.selectedColorPreview = selectedColorPreview;
        this.selelctColorView = selelctColorView;
        this.title = title;
        this.transparency = transparency;
    }
    @NonNull
    public static AddPaletteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the three-argument call ends in the four-argument
        // overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddPaletteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is added to root; root
        // also supplies layout params.
        return android.databinding.DataBindingUtil.<AddPaletteDialogLayoutBinding>inflate(inflater, R.layout.add_palette_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddPaletteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddPaletteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null root and false return the view detached, without parent layout params, until the
        // caller places it.
        return android.databinding.DataBindingUtil.<AddPaletteDialogLayoutBinding>inflate(inflater, R.layout.add_palette_dialog_layout, null, false, bindingComponent);
    }
    public static AddPaletteDialogLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddPaletteDialogLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated, passing add_palette_dialog_layout as the layout
        // id and casting the result to this type.
        return (AddPaletteDialogLayoutBinding)bind(bindingComponent, view, R.layout.add_palette_dialog_layout);
    }
}
