/*
 * Declares the views of fragment_my_works that callers use directly: an included toolbar binding,
 * a RecyclerView and two TextViews, plus the MyWorksViewModel variable. Every inflate and bind
 * overload ends in DataBindingUtil or the base bind with R.layout.fragment_my_works. Overloads
 * without a component pass the default component. Overloads without a parent inflate the view
 * detached. Subclasses supply setViewModel and the code that turns the view model into view state.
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
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.MyWorksViewModel;

/**
 * Views of fragment_my_works. Texts and the empty state follow viewModel.observable.
 */
public abstract class FragmentMyWorksBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding categoryToolbar;
    @NonNull
    public final RecyclerView myWorksRv;
    @NonNull
    public final TextView startPainting;
    @NonNull
    public final TextView textView;
    @Bindable
    protected MyWorksViewModel mViewModel;

    protected FragmentMyWorksBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding categoryToolbar
        , RecyclerView myWorksRv
        , TextView startPainting
        , TextView textView
    ) {
        // _localFieldCount is the number of observed slots the subclass needs, which is two in the
        // Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryToolbar = categoryToolbar;
        this.myWorksRv = myWorksRv;
        this.startPainting = startPainting;
        this.textView = textView;
        // Registering the toolbar as a contained binding routes rebinds it requests through this
        // binding.
        setContainedBinding(this.categoryToolbar);
    }

    public abstract void setViewModel(@Nullable MyWorksViewModel viewModel);

    @Nullable
    public MyWorksViewModel getViewModel() {
        // This is null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view itself.
        return DataBindingUtil.<FragmentMyWorksBinding>inflate(inflater, R.layout.fragment_my_works, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached, so parent layout params are not applied.
        return DataBindingUtil.<FragmentMyWorksBinding>inflate(inflater, R.layout.fragment_my_works, null, false, bindingComponent);
    }

    public static FragmentMyWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyWorksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from fragment_my_works, and casts the result to
        // this type.
        return (FragmentMyWorksBinding)bind(bindingComponent, view, R.layout.fragment_my_works);
    }
}
