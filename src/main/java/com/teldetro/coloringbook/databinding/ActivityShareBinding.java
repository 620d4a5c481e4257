/*
 * Holds typed references to the share screen's views, including a nested ToolbarLayoutBinding for
 * the included toolbar, and provides static inflate and bind entry points for the activity_share
 * layout. Overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the ones that take it. The protected constructor only stores views a subclass has
 * already found, then links the toolbar binding to this one as a child.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;

public abstract class ActivityShareBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeFiligran;
    @NonNull
    public final android.widget.ImageView filigran;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View seperator;
    @NonNull
    public final android.widget.TextView shareText;
    /**
     * A binding for an included layout rather than a View; the toolbar's own views are reached
     * through its fields.
     */
    @NonNull
    public final com.teldetro.coloringbook.databinding.ToolbarLayoutBinding shareToolbar;

    /**
     * The subclass passes 1 for _localFieldCount, one slot to observe the toolbar binding.
     */
    protected ActivityShareBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeFiligran
        , android.widget.ImageView filigran
        , android.widget.ImageView image
        , android.widget.ProgressBar progressBar
        , android.support.v7.widget.RecyclerView recyclerView
        , android.view.View seperator
        , android.widget.TextView shareText
        , com.teldetro.coloringbook.databinding.ToolbarLayoutBinding shareToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeFiligran = closeFiligran;
        this.filigran = filigran;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.seperator = seperator;
        this.shareText = shareText;
        this.shareToolbar = shareToolbar;
        // Links the toolbar binding to this one as its container; it reads the field, so it must
        // follow the assignment above.
        setContainedBinding(this.shareToolbar);
    }
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is added to root; root
        // also supplies layout params.
        return android.databinding.DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null root and false return a detached view with no parent layout params.
        return android.databinding.DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, null, false, bindingComponent);
    }
    public static ActivityShareBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view, using activity_share as the layout id, and casts the
        // result to this type.
        return (ActivityShareBinding)bind(bindingComponent, view, R.layout.activity_share);
    }
}
