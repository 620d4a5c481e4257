/*
 * Gives typed access to the message and time TextViews of coming_message_layout. The static
 * overloads either inflate that layout or wrap a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and calls the long one, which passes
 * R.layout.coming_message_layout to the library. The two references are set once by a subclass and
 * never change.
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
import android.widget.TextView;

import com.teldetro.coloringbook.R;

/**
 * Typed holder for coming_message_layout: a message text and a time text.
 */
public abstract class ComingMessageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView time;

    /**
     * message and time are both TextViews, so a subclass passing them in swapped order would still
     * compile.
     */
    protected ComingMessageLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView message
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.time = time;
    }

    @NonNull
    public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ComingMessageLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root provides layout parameters; attachToRoot true also adds the new view to
        // it.
        return DataBindingUtil.<ComingMessageLayoutBinding>inflate(inflater, R.layout.coming_message_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ComingMessageLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false, so the caller must add the returned view to a container.
        return DataBindingUtil.<ComingMessageLayoutBinding>inflate(inflater, R.layout.coming_message_layout, null, false, bindingComponent);
    }

    public static ComingMessageLayoutBinding bind(@NonNull View view) {
        return ComingMessageLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComingMessageLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from coming_message_layout, the id handed to the library here.
        return (ComingMessageLayoutBinding)bind(bindingComponent, view, R.layout.coming_message_layout);
    }
}
