/*
 * Holds typed references to the views of the "others" screen layout and the view model bound to
 * it, built on the data binding library's ViewDataBinding. A caller obtains an instance through
 * one of the static inflate or bind factories, which hand the layout id to DataBindingUtil and get
 * back a concrete subclass of this abstract type. The constructor receives every view already
 * looked up and stores each in a final field, so callers read views directly instead of calling
 * findViewById. The bound OthersViewModel is the only mutable state: a subclass setter writes it
 * and the getter returns it.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.viewmodel.OthersViewModel;

/**
 * Abstract because setOthersViewModel has no body here; the instance returned by DataBindingUtil
 * is a subclass that implements it.
 */
public abstract class FragmentOthersConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView aboutSubscriptions;

  @NonNull
  public final TextView appInfoLabel;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final TextView appLanguage;

  @NonNull
  public final CardView contactUs;

  @NonNull
  public final TextView contactUsLabel;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final ImageView crownEmpty;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView freeAccount;

  @NonNull
  public final RelativeLayout freeAccountLayout;

  @NonNull
  public final ImageView goPremium;

  @NonNull
  public final TextView goPremiumText1;

  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final Guideline leftPaddingLine;

  @NonNull
  public final TextView manageSubscripitions;

  @NonNull
  public final TextView offersFullAccess;

  @NonNull
  public final TextView offerslimxitedAccess;

  /**
   * Not a view but the binding of a nested toolbar layout, so its own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarLayoutBinding othersToolbar;

  @NonNull
  public final CardView playIntro;

  @NonNull
  public final TextView playIntroText;

  @NonNull
  public final TextView premiumAccount;

  @NonNull
  public final TextView premiumEndDate;

  @NonNull
  public final RelativeLayout premiumUserLayout;

  @NonNull
  public final CardView privacyPolicy;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final CardView rateApp;

  @NonNull
  public final TextView rateAppText;

  @NonNull
  public final Guideline rightPaddingLine;

  @NonNull
  public final View view;

  @Bindable
  protected OthersViewModel mOthersViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so a caller must pass them in
   * exactly this order; _localFieldCount goes straight to the ViewDataBinding constructor along
   * with the component and root view.
   */
  protected FragmentOthersConstraintLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CardView aboutSubscriptions, TextView appInfoLabel,
      TextView appInfoText, TextView appLanguage, CardView contactUs, TextView contactUsLabel,
      TextView contactUsTextView, ImageView crownEmpty, FrameLayout detailContainer,
      TextView freeAccount, RelativeLayout freeAccountLayout, ImageView goPremium,
      TextView goPremiumText1, Group group, Group group2, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
      ImageView imageView15, ImageView imageView16, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, CardView language,
      TextView languageText, Guideline leftPaddingLine, TextView manageSubscripitions,
      TextView offersFullAccess, TextView offerslimxitedAccess, ToolbarLayoutBinding othersToolbar,
      CardView playIntro, TextView playIntroText, TextView premiumAccount, TextView premiumEndDate,
      RelativeLayout premiumUserLayout, CardView privacyPolicy, TextView privacyText,
      CardView rateApp, TextView rateAppText, Guideline rightPaddingLine, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSubscriptions = aboutSubscriptions;
    this.appInfoLabel = appInfoLabel;
    this.appInfoText = appInfoText;
    this.appLanguage = appLanguage;
    this.contactUs = contactUs;
    this.contactUsLabel = contactUsLabel;
    this.contactUsTextView = contactUsTextView;
    this.crownEmpty = crownEmpty;
    this.detailContainer = detailContainer;
    this.freeAccount = freeAccount;
    this.freeAccountLayout = freeAccountLayout;
    this.goPremium = goPremium;
    this.goPremiumText1 = goPremiumText1;
    this.group = group;
    this.group2 = group2;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.language = language;
    this.languageText = languageText;
    this.leftPaddingLine = leftPaddingLine;
    this.manageSubscripitions = manageSubscripitions;
    this.offersFullAccess = offersFullAccess;
    this.offerslimxitedAccess = offerslimxitedAccess;
    this.othersToolbar = othersToolbar;
    // Marks this binding as the container of the toolbar binding, so the toolbar's rebinding is
    // run through this binding.
    setContainedBinding(this.othersToolbar);
    this.playIntro = playIntro;
    this.playIntroText = playIntroText;
    this.premiumAccount = premiumAccount;
    this.premiumEndDate = premiumEndDate;
    this.premiumUserLayout = premiumUserLayout;
    this.privacyPolicy = privacyPolicy;
    this.privacyText = privacyText;
    this.rateApp = rateApp;
    this.rateAppText = rateAppText;
    this.rightPaddingLine = rightPaddingLine;
    this.view = view;
  }

  /**
   * A null argument is allowed by its annotation, which makes this a way to detach the model.
   */
  public abstract void setOthersViewModel(@Nullable OthersViewModel OthersViewModel);

  @Nullable
  public OthersViewModel getOthersViewModel() {
    // Returns whatever the setter last stored, or null if it was never called.
    return mOthersViewModel;
  }

  @NonNull
  public static FragmentOthersConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so any binding adapters set through
    // DataBindingUtil apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOthersConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return DataBindingUtil.<FragmentOthersConstraintLayoutBinding>inflate(inflater, com.teldetro.coloringbook.R.layout.fragment_others_constraint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOthersConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOthersConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the view comes back detached and without parent-derived
    // layout parameters; a fragment usually prefers the overload that takes its container.
    return DataBindingUtil.<FragmentOthersConstraintLayoutBinding>inflate(inflater, com.teldetro.coloringbook.R.layout.fragment_others_constraint_layout, null, false, component);
  }

  public static FragmentOthersConstraintLayoutBinding bind(@NonNull View view) {
    // For a view that already exists, such as one inflated without data binding; it must come from
    // this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOthersConstraintLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentOthersConstraintLayoutBinding)bind(component, view, com.teldetro.coloringbook.R.layout.fragment_others_constraint_layout);
  }
}
