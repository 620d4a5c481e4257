/*
 * Declares typed fields for each view of the paint screen layout and a PaintViewModel variable,
 * plus static factories that inflate or bind the activity_paint layout. Each factory that takes no
 * component fills in DataBindingUtil's default component and delegates to the overload that takes
 * one. The protected constructor only stores views that a subclass has already found. The subclass
 * also supplies setViewmodel, and getViewmodel here reads back the mViewmodel value that
 * setViewmodel stores.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;

/**
 * Abstract, with a protected constructor: instances come from the static inflate and bind methods,
 * and a subclass supplies setViewmodel and the binding logic.
 */
public abstract class ActivityPaintBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView colorCard;
    /**
     * A custom view type from the app's own view package, handed to callers already cast.
     */
    @NonNull
    public final com.teldetro.coloringbook.view.view.ColourImageView colorImageView;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View colorsRVArc;
    @NonNull
    public final android.support.v7.widget.RecyclerView colorsRv;
    @NonNull
    public final android.widget.ImageView doneIcon;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.ImageView palette;
    @NonNull
    public final android.support.v7.widget.RecyclerView paletteRV;
    @NonNull
    public final android.widget.ImageView pen;
    @NonNull
    public final android.widget.ImageView redo;
    @NonNull
    public final android.widget.ImageView refresh;
    @NonNull
    public final android.widget.FrameLayout shareFragmentContainer;
    @NonNull
    public final android.view.View toolbarBackground;
    @NonNull
    public final android.view.View toolbarSeperator;
    @NonNull
    public final android.widget.ImageView undo;
    @Bindable
    protected com.teldetro.coloringbook.viewmodel.PaintViewModel mViewmodel;

    /**
     * _localFieldCount goes straight to the base class; the paint subclass passes 1, one
     * observation slot for the view model.
     */
    protected ActivityPaintBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.ImageView colorCard
        , com.teldetro.coloringbook.view.view.ColourImageView colorImageView
        , android.view.View colorsRVArc
        , android.support.v7.widget.RecyclerView colorsRv
        , android.widget.ImageView doneIcon
        , android.widget.ImageView imageView17
        , android.widget.ImageView palette
        , android.support.v7.widget.RecyclerView paletteRV
        , android.widget.ImageView pen
        , android.widget.ImageView redo
        , android.widget.ImageView refresh
        , android.widget.FrameLayout shareFragmentContainer
        , android.view.View toolbarBackground
        , android.view.View toolbarSeperator
        , android.widget.ImageView undo
    ) {
        // The base constructor has to run first; because the fields are final, the assignments
        // below fix each view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.colorCard = colorCard;
        this.colorImageView = colorImageView;
        this.colorsRVArc = colorsRVArc;
        this.colorsRv = colorsRv;
        this.doneIcon = doneIcon;
        this.imageView17 = imageView17;
        this.palette = palette;
        this.paletteRV = paletteRV;
        this.pen = pen;
        this.redo = redo;
        this.refresh = refresh;
        this.shareFragmentContainer = shareFragmentContainer;
        this.toolbarBackground = toolbarBackground;
        this.toolbarSeperator = toolbarSeperator;
        this.undo = undo;
    }
    /**
     * The subclass implementation also registers the model for change events, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable com.teldetro.coloringbook.viewmodel.PaintViewModel viewmodel);
    @Nullable
    public com.teldetro.coloringbook.viewmodel.PaintViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the three-argument call ends in the four-argument
        // overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated
        // view is added to root; root also supplies layout params.
        return android.databinding.DataBindingUtil.<ActivityPaintBinding>inflate(inflater, R.layout.activity_paint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the view is returned detached with no parent layout
        // params until the caller adds it somewhere.
        return android.databinding.DataBindingUtil.<ActivityPaintBinding>inflate(inflater, R.layout.activity_paint, null, false, bindingComponent);
    }
    public static ActivityPaintBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaintBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated, passing activity_paint as the layout id to the
        // base lookup and casting the result to this type.
        return (ActivityPaintBinding)bind(bindingComponent, view, R.layout.activity_paint);
    }
}
