/*
 * Abstract binding for the fragment_support_messages layout. It holds that layout's frame
 * container, message EditText, RecyclerView, included toolbar binding and create button as final
 * fields, plus the bindable view model. Each static inflate and bind overload ends in
 * DataBindingUtil or the base bind with this layout id, using the default component when none is
 * given. Subclasses provide setViewModel.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel;

public abstract class FragmentSupportMessagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final ToolbarLayoutBinding messagesToolbar;

  @NonNull
  public final Button newSupportCreate;

  @Bindable
  protected SupportMessagesViewModel mViewModel;

  protected FragmentSupportMessagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout detailContainer, EditText messageEditText,
      RecyclerView messagesRecyclerView, ToolbarLayoutBinding messagesToolbar,
      Button newSupportCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.messagesToolbar = messagesToolbar;
    // Registers the included toolbar binding as contained by this one.
    setContainedBinding(this.messagesToolbar);
    this.newSupportCreate = newSupportCreate;
  }

  public abstract void setViewModel(@Nullable SupportMessagesViewModel viewModel);

  @Nullable
  public SupportMessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return DataBindingUtil.<FragmentSupportMessagesBinding>inflate(inflater, R.layout.fragment_support_messages, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is not attached to anything and gets no parent
    // layout parameters.
    return DataBindingUtil.<FragmentSupportMessagesBinding>inflate(inflater, R.layout.fragment_support_messages, null, false, bindingComponent);
  }

  public static FragmentSupportMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSupportMessagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view with this layout id; the result is cast to this type.
    return (FragmentSupportMessagesBinding)bind(bindingComponent, view, R.layout.fragment_support_messages);
  }
}
