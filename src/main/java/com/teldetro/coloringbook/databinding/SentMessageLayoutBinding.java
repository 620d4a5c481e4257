/*
 * Holds the message and time text views of sent_message_layout and provides static factories that
 * either inflate that layout or bind a view inflated from it. The overloads lacking a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent() and forward, leaving one
 * inflate per argument shape and one bind to do the work.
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

public abstract class SentMessageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView time;

    /**
     * Stores the two views handed over by the subclass; the int is passed through to
     * ViewDataBinding as the number of observed local fields.
     */
    protected SentMessageLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView message
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.time = time;
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SentMessageLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving R.layout.sent_message_layout to a
        // SentMessageLayoutBinding subtype.
        return (SentMessageLayoutBinding)DataBindingUtil.<SentMessageLayoutBinding>inflate(inflater, R.layout.sent_message_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SentMessageLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller adds the returned root to a container itself.
        return (SentMessageLayoutBinding)DataBindingUtil.<SentMessageLayoutBinding>inflate(inflater, R.layout.sent_message_layout, null, false, bindingComponent);
    }

    public static SentMessageLayoutBinding bind(@NonNull View view) {
        return SentMessageLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SentMessageLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for an existing view using the same layout id.
        return (SentMessageLayoutBinding)bind(bindingComponent, view, R.layout.sent_message_layout);
    }
}
