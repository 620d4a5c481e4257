/*
 * Declares the binding type for the fragment_support layout: final references to its frame, two
 * text views, linear layout, recycler view and the included toolbar binding, plus two bindable
 * variables, a SupportViewModel and a string map. The static factories either inflate
 * R.layout.fragment_support through DataBindingUtil or wrap a view that already exists. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Concrete subclasses supply the variable setters and all rebinding logic.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.SupportViewModel;

import java.util.Map;

public abstract class FragmentSupportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout detailContainer;
    @NonNull
    public final TextView dummyText;
    @NonNull
    public final TextView newFormButton;
    @NonNull
    public final LinearLayout noRequestLayout;
    @NonNull
    public final RecyclerView requestsRecyclerView;
    @NonNull
    public final ToolbarLayoutBinding supoortToolbar;
    /**
     * Subclass setters store into these two fields, and the getters return them unchanged, so both
     * read null until a setter has run.
     */
    @Bindable
    protected SupportViewModel mSupportViewModel;
    @Bindable
    protected Map<String, String> mStaticKeys;

    /**
     * Each view argument is stored as it is passed, so it must already belong to the inflated
     * tree.
     */
    protected FragmentSupportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout detailContainer, TextView dummyText, TextView newFormButton, LinearLayout noRequestLayout,
            RecyclerView requestsRecyclerView, ToolbarLayoutBinding supoortToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContainer = detailContainer;
        this.dummyText = dummyText;
        this.newFormButton = newFormButton;
        this.noRequestLayout = noRequestLayout;
        this.requestsRecyclerView = requestsRecyclerView;
        this.supoortToolbar = supoortToolbar;
        // Links the included toolbar binding to this binding as its container, so the two are tied
        // together before any rebind.
        setContainedBinding(this.supoortToolbar);
    }

    /**
     * Implementations decide whether storing a new model also schedules a rebind; the getter below
     * only reads the stored field.
     */
    public abstract void setSupportViewModel(@Nullable SupportViewModel supportViewModel);

    @Nullable
    public SupportViewModel getSupportViewModel() {
        return mSupportViewModel;
    }

    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    /**
     * attachToRoot follows LayoutInflater rules: when true the new tree is added to root, and when
     * false root only supplies layout parameters.
     */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSupportBinding>inflate(inflater, R.layout.fragment_support, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root view is
     * detached and must be added by the caller.
     */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSupportBinding>inflate(inflater, R.layout.fragment_support, null, false, bindingComponent);
    }

    public static FragmentSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the fragment_support layout, because the result of the base bind is
     * cast to this type.
     */
    public static FragmentSupportBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSupportBinding)bind(bindingComponent, view, R.layout.fragment_support);
    }
}
