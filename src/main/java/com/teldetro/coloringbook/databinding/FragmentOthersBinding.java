/*
 * Gives typed access to the views of the fragment_others layout and to the OthersViewModel bound
 * to it, with static factories that either inflate that layout or attach to a view already
 * inflated from it. A concrete subclass looks up each view and hands it to the protected
 * constructor, which stores it in a final field. Callers then pass a view model through
 * setOthersViewModel and use the fields directly for clicks or other view work. The toolbar comes
 * from an included layout, so it is held as its own binding and registered as contained by this
 * one.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.OthersViewModel;

public abstract class FragmentOthersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutSubscriptions;

  @NonNull
  public final TextView appInfoLabel;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final TextView appLanguage;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final TextView contactUsLabel;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView freeAccount;

  @NonNull
  public final LinearLayout freeAccountLayout;

  @NonNull
  public final LinearLayout freeUserLayout;

  @NonNull
  public final RelativeLayout goPremium;

  @NonNull
  public final TextView goPremiumText1;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView manageSubscripitions;

  @NonNull
  public final TextView offersFullAccess;

  @NonNull
  public final TextView offerslimxitedAccess;

  /**
   * A binding rather than a view, because the toolbar is an included layout with its own bound
   * values; the constructor registers it as contained right after storing it.
   */
  @NonNull
  public final ToolbarLayoutBinding othersToolbar;

  @NonNull
  public final RelativeLayout playIntro;

  @NonNull
  public final TextView playIntroText;

  @NonNull
  public final TextView premiumAccount;

  @NonNull
  public final TextView premiumEndDate;

  @NonNull
  public final LinearLayout premiumUserLayout;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final RelativeLayout rateApp;

  @NonNull
  public final TextView rateAppText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView star;

  @Bindable
  protected OthersViewModel mOthersViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register listeners in;
   * every view argument must already have been found in the inflated layout, since the fields are
   * final and marked non-null.
   */
  protected FragmentOthersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aboutSubscriptions, TextView appInfoLabel,
      TextView appInfoText, TextView appLanguage, RelativeLayout contactUs, TextView contactUsLabel,
      TextView contactUsTextView, FrameLayout detailContainer, TextView freeAccount,
      LinearLayout freeAccountLayout, LinearLayout freeUserLayout, RelativeLayout goPremium,
      TextView goPremiumText1, RelativeLayout language, TextView languageText,
      TextView manageSubscripitions, TextView offersFullAccess, TextView offerslimxitedAccess,
      ToolbarLayoutBinding othersToolbar, RelativeLayout playIntro, TextView playIntroText,
      TextView premiumAccount, TextView premiumEndDate, LinearLayout premiumUserLayout,
      RelativeLayout privacyPolicy, TextView privacyText, RelativeLayout rateApp,
      TextView rateAppText, ImageView rightArrow, ImageView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSubscriptions = aboutSubscriptions;
    this.appInfoLabel = appInfoLabel;
    this.appInfoText = appInfoText;
    this.appLanguage = appLanguage;
    this.contactUs = contactUs;
    this.contactUsLabel = contactUsLabel;
    this.contactUsTextView = contactUsTextView;
    this.detailContainer = detailContainer;
    this.freeAccount = freeAccount;
    this.freeAccountLayout = freeAccountLayout;
    this.freeUserLayout = freeUserLayout;
    this.goPremium = goPremium;
    this.goPremiumText1 = goPremiumText1;
    this.language = language;
    this.languageText = languageText;
    this.manageSubscripitions = manageSubscripitions;
    this.offersFullAccess = offersFullAccess;
    this.offerslimxitedAccess = offerslimxitedAccess;
    this.othersToolbar = othersToolbar;
    // Marks the toolbar binding as contained by this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own.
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
    this.rightArrow = rightArrow;
    this.star = star;
  }

  /**
   * Abstract so the subclass can mark what became stale before scheduling a rebind; null is
   * accepted and, in the subclass shown, clears the bound texts.
   */
  public abstract void setOthersViewModel(@Nullable OthersViewModel othersViewModel);

  @Nullable
  public OthersViewModel getOthersViewModel() {
    return mOthersViewModel;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil returns whichever binding class is mapped to
    // R.layout.fragment_others; with attachToRoot false, the root only supplies layout parameters.
    return (FragmentOthersBinding)DataBindingUtil.<FragmentOthersBinding>inflate(inflater, R.layout.fragment_others, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return (FragmentOthersBinding)DataBindingUtil.<FragmentOthersBinding>inflate(inflater, R.layout.fragment_others, null, false, bindingComponent);
  }

  public static FragmentOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOthersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view already inflated from fragment_others instead of inflating; the layout id
    // lets the binding mapper pick the matching implementation class.
    return (FragmentOthersBinding)bind(bindingComponent, view, R.layout.fragment_others);
  }
}
