/*
 * Gives typed access to the seven views of the rate_dialog_layout resource, either by inflating
 * that layout or by wrapping a view already inflated from it. The inflate overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the matching overload. So two
 * inflate methods do the actual inflation and one bind method does the lookup. A concrete subclass
 * supplies the found views to the protected constructor, and callers then read the public final
 * fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

public abstract class RateDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText feedback;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView notConsidering;
    @NonNull
    public final TextView rateApp;
    @NonNull
    public final Button sendReqButton;
    @NonNull
    public final LinearLayout starLayout;
    @NonNull
    public final TextView starText;

    /**
     * Each view argument is stored once and never reassigned. The int is handed to ViewDataBinding
     * as the count of observed local fields, so a subclass passing 0 observes nothing.
     */
    protected RateDialogLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText feedback
        , ImageView image
        , TextView notConsidering
        , TextView rateApp
        , Button sendReqButton
        , LinearLayout starLayout
        , TextView starText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedback = feedback;
        this.image = image;
        this.notConsidering = notConsidering;
        this.rateApp = rateApp;
        this.sendReqButton = sendReqButton;
        this.starLayout = starLayout;
        this.starText = starText;
    }

    @NonNull
    public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return RateDialogLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.rate_dialog_layout to its binding class, so the cast
        // holds only while that layout maps to a RateDialogLayoutBinding subtype. When
        // attachToRoot is true, the inflated tree is also added to root.
        return (RateDialogLayoutBinding)DataBindingUtil.<RateDialogLayoutBinding>inflate(inflater, R.layout.rate_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return RateDialogLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root at this point.
        return (RateDialogLayoutBinding)DataBindingUtil.<RateDialogLayoutBinding>inflate(inflater, R.layout.rate_dialog_layout, null, false, bindingComponent);
    }

    public static RateDialogLayoutBinding bind(@NonNull View view) {
        return RateDialogLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RateDialogLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from rate_dialog_layout instead of inflating; the layout
        // id tells the lookup which binding class to build.
        return (RateDialogLayoutBinding)bind(bindingComponent, view, R.layout.rate_dialog_layout);
    }
}
