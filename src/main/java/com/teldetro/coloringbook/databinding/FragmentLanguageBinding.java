/*
 * Abstract binding for fragment_language that exposes the included toolbar's binding and the
 * ListView of languages. A subclass supplies both through the protected constructor, which
 * registers the toolbar as a contained binding. The static inflate and bind overloads resolve
 * R.layout.fragment_language through DataBindingUtil. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() and call the longer forms by class name.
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
import android.widget.ListView;

import com.teldetro.coloringbook.R;

/**
 * Base type for fragment_language bindings: the included toolbar and the list of languages.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding languageToolbar;
    @NonNull
    public final ListView languagesList;

    protected FragmentLanguageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding languageToolbar
        , ListView languagesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageToolbar = languageToolbar;
        // Called right after the toolbar field is set, and before languagesList, because it reads
        // that field. The parent then treats the toolbar as a child binding.
        setContainedBinding(this.languageToolbar);
        this.languagesList = languagesList;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentLanguageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLanguageBinding>inflate(inflater, R.layout.fragment_language, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: there is no parent and attachToRoot is false.
        return FragmentLanguageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLanguageBinding>inflate(inflater, R.layout.fragment_language, null, false, bindingComponent);
    }

    public static FragmentLanguageBinding bind(@NonNull View view) {
        return FragmentLanguageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLanguageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of fragment_language. The base bind picks the
        // concrete type from the layout id.
        return (FragmentLanguageBinding)bind(bindingComponent, view, R.layout.fragment_language);
    }
}
