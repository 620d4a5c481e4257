/*
 * Abstract binding for the toolbar layout that exposes its five views as final fields and offers
 * factories that inflate or wrap that layout. Each overload without a component passes
 * DataBindingUtil's default one, and every path ends in a call tied to R.layout.toolbar_layout,
 * whose subclass fills the fields.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addSupport;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView save;
    @NonNull
    public final Toolbar toolbar2;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * The third argument is the number of observed fields, passed on to ViewDataBinding; the views
     * arrive in the fixed order declared here, not in layout order.
     */
    protected ToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView addSupport, ImageView backButton, TextView save, Toolbar toolbar2, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSupport = addSupport;
        this.backButton = backButton;
        this.save = save;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false the parent only supplies layout parameters, and the returned
     * binding's root is not added to it.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarLayoutBinding)DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarLayoutBinding)DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, null, false, bindingComponent);
    }
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of a toolbar_layout inflation.
     */
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarLayoutBinding)bind(bindingComponent, view, R.layout.toolbar_layout);
    }
}
