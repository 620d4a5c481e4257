/*
 * Declares the binding type for the fragment_support_form layout: final references to three edit
 * texts, a linear layout, a text view and the included toolbar binding. It also holds two bindable
 * variables, a string map and a SendFormViewModel. The factories either inflate
 * R.layout.fragment_support_form through DataBindingUtil or wrap an existing view, and overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Concrete subclasses implement
 * both setters and the rebinding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.SendFormViewModel;

import java.util.Map;

public abstract class FragmentSupportFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView sendReqButton;
    @NonNull
    public final ToolbarLayoutBinding supportFormToolbar;
    /**
     * Written by the subclass setters and returned as is by the getters; both stay null until a
     * setter runs.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;
    @Bindable
    protected SendFormViewModel mFormViewModel;

    /**
     * Each view argument is kept as passed and must belong to the inflated form tree.
     */
    protected FragmentSupportFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText emailEditText, EditText messageEditText, LinearLayout messageLayout, EditText nameEditText,
            TextView sendReqButton, ToolbarLayoutBinding supportFormToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.messageEditText = messageEditText;
        this.messageLayout = messageLayout;
        this.nameEditText = nameEditText;
        this.sendReqButton = sendReqButton;
        this.supportFormToolbar = supportFormToolbar;
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.supportFormToolbar);
    }

    /**
     * Implementations choose whether storing the map also marks views dirty and schedules a
     * rebind.
     */
    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    /**
     * The getter below returns only the stored field, so a model set elsewhere is not visible here
     * until this setter stores it.
     */
    public abstract void setFormViewModel(@Nullable SendFormViewModel formViewModel);

    @Nullable
    public SendFormViewModel getFormViewModel() {
        return mFormViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new tree is not added
     * to it.
     */
    @NonNull
    public static FragmentSupportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSupportFormBinding>inflate(inflater, R.layout.fragment_support_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSupportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and attachToRoot false, so the caller must attach the returned root view.
     */
    @NonNull
    public static FragmentSupportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSupportFormBinding>inflate(inflater, R.layout.fragment_support_form, null, false, bindingComponent);
    }

    public static FragmentSupportFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from fragment_support_form, because the base result is cast to this type.
     */
    public static FragmentSupportFormBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSupportFormBinding)bind(bindingComponent, view, R.layout.fragment_support_form);
    }
}
