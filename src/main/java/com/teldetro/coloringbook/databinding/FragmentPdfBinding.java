/*
 * Declares typed fields for the fragment_pdf layout's container, its included toolbar binding and
 * one TextView, together with the static methods that create or attach the binding. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.fragment_pdf, and the overloads without a
 * component pass the default one. The bind methods obtain the binding for a view that has already
 * been inflated.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarLayoutBinding pdfToolbar;

  @NonNull
  public final TextView textview2;

  /**
   * Stores the three mapped views and registers the toolbar's binding as contained in this one.
   */
  protected FragmentPdfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ToolbarLayoutBinding pdfToolbar, TextView textview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pdfToolbar = pdfToolbar;
    setContainedBinding(this.pdfToolbar);
    this.textview2 = textview2;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPdfBinding>inflate(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPdfBinding>inflate(inflater, R.layout.fragment_pdf, null, false, component);
  }

  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to FragmentPdfBinding, so the view must come from fragment_pdf.
   */
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}
