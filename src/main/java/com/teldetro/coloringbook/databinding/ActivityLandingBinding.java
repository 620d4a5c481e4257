/*
 * Declares the activity_landing binding type that screens hold, with six view fields and a
 * LandingViewModel variable, plus factories that inflate or wrap the layout. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_landing. The subclass
 * constructors supply the views, and setViewmodel in the subclasses registers the model so its
 * property changes reach the texts.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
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
import com.teldetro.coloringbook.viewmodel.LandingViewModel;

/**
 * Shared type for both activity_landing variants; DataBindingUtil picks the subclass by the root
 * tag.
 */
public abstract class ActivityLandingBinding extends ViewDataBinding {
    /**
     * close is filled through the subclasses' id table and has no bound expression. The five
     * TextViews below receive view-model strings in executeBindings.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView landingSubtitle;
    @NonNull
    public final TextView landingTitle;
    @NonNull
    public final TextView monthlyButton;
    @NonNull
    public final TextView restore;
    @NonNull
    public final TextView yearlyButton;
    /**
     * Holds the model last passed to setViewmodel. getViewmodel returns it unchanged, and it is
     * null before the first call.
     */
    @Bindable
    protected LandingViewModel mViewmodel;

    protected ActivityLandingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView close, TextView landingSubtitle, TextView landingTitle, TextView monthlyButton,
            TextView restore, TextView yearlyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.landingSubtitle = landingSubtitle;
        this.landingTitle = landingTitle;
        this.monthlyButton = monthlyButton;
        this.restore = restore;
        this.yearlyButton = yearlyButton;
    }

    /**
     * Implementations register the model as observed field 0. Passing null therefore drops the
     * listener on the previous model and clears every bound text on the next pass.
     */
    public abstract void setViewmodel(@Nullable LandingViewModel viewmodel);

    @Nullable
    public LandingViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Without an explicit component these overloads use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLandingBinding>inflate(inflater, R.layout.activity_landing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to the
        // window itself.
        return DataBindingUtil.<ActivityLandingBinding>inflate(inflater, R.layout.activity_landing, null, false, bindingComponent);
    }

    public static ActivityLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLandingBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view has to be the root of an activity_landing layout for the cast to succeed.
        return (ActivityLandingBinding)bind(bindingComponent, view, R.layout.activity_landing);
    }
}
