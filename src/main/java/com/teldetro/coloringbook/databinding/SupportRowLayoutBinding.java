/*
 * Exposes the row container, icon, message and time views of support_row_layout as public final
 * fields. They are reached by inflating that layout or by binding a view already inflated from it.
 * Each overload without a DataBindingComponent forwards with
 * DataBindingUtil.getDefaultComponent(), so two inflate methods and one bind method do the work. A
 * concrete subclass must pass the four views to the protected constructor in the declared order.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

public abstract class SupportRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final TextView time;

    /**
     * Each argument is stored once; the int goes to ViewDataBinding as the count of local
     * observable fields.
     */
    protected SupportRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView message
        , ImageView messageIcon
        , LinearLayout row
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.messageIcon = messageIcon;
        this.row = row;
        this.time = time;
    }

    @NonNull
    public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SupportRowLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the returned class from R.layout.support_row_layout. With
        // attachToRoot true, the row is also added to root.
        return (SupportRowLayoutBinding)DataBindingUtil.<SupportRowLayoutBinding>inflate(inflater, R.layout.support_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SupportRowLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row is returned unattached for the caller to place.
        return (SupportRowLayoutBinding)DataBindingUtil.<SupportRowLayoutBinding>inflate(inflater, R.layout.support_row_layout, null, false, bindingComponent);
    }

    public static SupportRowLayoutBinding bind(@NonNull View view) {
        return SupportRowLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SupportRowLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Binds a row view that already exists, using the layout id to select the binding class.
        return (SupportRowLayoutBinding)bind(bindingComponent, view, R.layout.support_row_layout);
    }
}
