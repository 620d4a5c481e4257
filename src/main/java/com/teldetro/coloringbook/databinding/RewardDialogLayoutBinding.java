/*
 * Exposes the six views of reward_dialog_layout as public final fields, obtained by inflating the
 * layout or by wrapping a view already inflated from it. Overloads without a DataBindingComponent
 * forward DataBindingUtil.getDefaultComponent() to the overload that takes one. So inflation
 * happens in two methods and binding in one. A concrete subclass passes the looked-up views into
 * the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

public abstract class RewardDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rewardCancel;
    @NonNull
    public final TextView rewardDesc;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final Button rewardSubs;
    @NonNull
    public final Button rewardView;
    @NonNull
    public final Button sendReqButton;

    /**
     * Views arrive already found and cast, and the subclass must pass them in this parameter
     * order. The int goes to ViewDataBinding as its count of local observable fields.
     */
    protected RewardDialogLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView rewardCancel
        , TextView rewardDesc
        , ImageView rewardImage
        , Button rewardSubs
        , Button rewardView
        , Button sendReqButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardCancel = rewardCancel;
        this.rewardDesc = rewardDesc;
        this.rewardImage = rewardImage;
        this.rewardSubs = rewardSubs;
        this.rewardView = rewardView;
        this.sendReqButton = sendReqButton;
    }

    @NonNull
    public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return RewardDialogLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the returned object's class from R.layout.reward_dialog_layout.
        // With attachToRoot false, root only supplies layout params.
        return (RewardDialogLayoutBinding)DataBindingUtil.<RewardDialogLayoutBinding>inflate(inflater, R.layout.reward_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return RewardDialogLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (RewardDialogLayoutBinding)DataBindingUtil.<RewardDialogLayoutBinding>inflate(inflater, R.layout.reward_dialog_layout, null, false, bindingComponent);
    }

    public static RewardDialogLayoutBinding bind(@NonNull View view) {
        return RewardDialogLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RewardDialogLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Reuses an existing view tree; the layout id lets the lookup build the reward dialog
        // binding for it.
        return (RewardDialogLayoutBinding)bind(bindingComponent, view, R.layout.reward_dialog_layout);
    }
}
