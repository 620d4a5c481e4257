/*
 * Exposes the two views of one language_row_layout row, a TextView for the language and a
 * separator View, to the code that fills each row. The inflate and bind overloads all resolve
 * R.layout.language_row_layout through DataBindingUtil. They use the default component when none
 * is given. There are no binding variables, so callers set text and visibility on these fields
 * directly.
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
 * One row of the language list: the language name and the separator above it.
 */
public abstract class LanguageRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView language;
    @NonNull
    public final View seperator;

    protected LanguageRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView language
        , View seperator
    ) {
        // The Impl passes zero here, because no observed fields are needed.
        super(_bindingComponent, _root, _localFieldCount);
        this.language = language;
        this.seperator = seperator;
    }

    @NonNull
    public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return LanguageRowLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, as a list adapter needs
        // for a row.
        return DataBindingUtil.<LanguageRowLayoutBinding>inflate(inflater, R.layout.language_row_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return LanguageRowLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With no parent the row is inflated detached, so parent layout params are not applied.
        return DataBindingUtil.<LanguageRowLayoutBinding>inflate(inflater, R.layout.language_row_layout, null, false, bindingComponent);
    }

    public static LanguageRowLayoutBinding bind(@NonNull View view) {
        return LanguageRowLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LanguageRowLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from language_row_layout, and casts the result to
        // this type.
        return (LanguageRowLayoutBinding)bind(bindingComponent, view, R.layout.language_row_layout);
    }
}
