/*
 * Keeps the fragment_others views in step with an OthersViewModel by recording which inputs
 * changed as bits in mDirtyFlags and rewriting only the views those bits reach. Setting the view
 * model, a property change on its observable, a flip of its isPremium flag or a toolbar change
 * each OR in a bit and request a rebind. executeBindings then takes and clears the bits under the
 * lock, calls only the getters whose masks match, sets the matching texts and the two layout
 * visibilities, and finally rebinds the toolbar. Each text mask is the refresh bit 0x100000, plus
 * 0x8, 0x1 and that view's own property bit.
 */
package com.teldetro.coloringbook.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.OthersViewModel;

public class FragmentOthersBindingImpl extends FragmentOthersBinding {

    /**
     * Describes the one include: the root at slot 0 contains toolbar_layout, whose binding is
     * placed at slot 19 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, mapped to slots 20 through 30; none of them
     * has a value written in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 slots in all: 0 is the root, 1 to 18 the views with bound values, 19 the toolbar
        // include and 20 to 30 the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {19},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freeUserLayout, 20);
        sViewsWithIds.put(R.id.goPremium, 21);
        sViewsWithIds.put(R.id.language, 22);
        sViewsWithIds.put(R.id.contactUs, 23);
        sViewsWithIds.put(R.id.rateApp, 24);
        sViewsWithIds.put(R.id.star, 25);
        sViewsWithIds.put(R.id.rightArrow, 26);
        sViewsWithIds.put(R.id.aboutSubscriptions, 27);
        sViewsWithIds.put(R.id.privacyPolicy, 28);
        sViewsWithIds.put(R.id.playIntro, 29);
        sViewsWithIds.put(R.id.detailContainer, 30);
    }
    /**
     * The root RelativeLayout from slot 0, used here only to clear its tag in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 31-element array using the include and
     * id tables, which the private constructor then unpacks.
     */
    public FragmentOthersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentOthersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 the view model's observable, 1 its isPremium
        // flag, 2 the toolbar binding, matching the cases in onFieldChange. Each array index is
        // cast to the type the layout puts there, so a mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[30]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ToolbarLayoutBinding) bindings[19]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[14]
            , (ImageView) bindings[26]
            , (ImageView) bindings[25]
            );
        // The views found through binding tags get those tags cleared so the lookup tags do not
        // stay on the views; the id-only views are left untouched.
        this.appInfoLabel.setTag(null);
        this.appInfoText.setTag(null);
        this.appLanguage.setTag(null);
        this.contactUsLabel.setTag(null);
        this.contactUsTextView.setTag(null);
        this.freeAccount.setTag(null);
        this.freeAccountLayout.setTag(null);
        this.goPremiumText1.setTag(null);
        this.languageText.setTag(null);
        this.manageSubscripitions.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offersFullAccess.setTag(null);
        this.offerslimxitedAccess.setTag(null);
        this.playIntroText.setTag(null);
        this.premiumAccount.setTag(null);
        this.premiumEndDate.setTag(null);
        this.premiumUserLayout.setTag(null);
        this.privacyText.setTag(null);
        this.rateAppText.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it
        // instead of building a second one.
        setRootTag(root);
        // Forces a first full pass so every view is written before any property change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the refresh bit 0x100000 is in every mask tested in
                // executeBindings, so other pending bits would add nothing. On the first call it
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x100000L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately to be redrawn in the
        // same pass.
        othersToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the toolbar still has unapplied changes; the toolbar is asked
        // only after this binding's lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (othersToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this layout declares; any other id returns false, so the
        // caller learns the variable is absent and nothing changes.
        if (9 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than being ignored.
            setOthersViewModel((OthersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOthersViewModel(@Nullable OthersViewModel othersViewModel) {
        // The field is written before the flag, so the rebind that follows reads the new view
        // model.
        this.mOthersViewModel = othersViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so a new view model, null included,
            // refreshes all texts and both layout visibilities.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's own bindable property, separately from rebinding the
        // views.
        notifyPropertyChanged(9);
        // Schedules executeBindings, whose updateRegistration calls move the listeners onto the
        // new model's observable.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle as this one.
        othersToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was registered in; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModelObservable((OthersViewModel.OthersObservable) object, fieldId);
            case 1 :
                return onChangeOthersViewModelObservableIsPremium((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOthersToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    // Maps each observable property id to the dirty flag of the view bound to it
    private boolean onChangeOthersViewModelObservable(OthersViewModel.OthersObservable othersViewModelObservable, int fieldId) {
        // fieldId 0 sets bit 0x1, which is in every text mask and in the visibility mask, so this
        // one notification rewrites all bound views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // Example: property 16 sets 0x10, which in executeBindings matches only the mask
            // 0x100019, so only getStandartAccount is read and only freeAccount is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // The ids are neither ordered nor contiguous; the 16 of them map one-to-one onto the
            // bits 0x10 through 0x80000.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // Any other property id has no bound view, so it returns false and no rebind is requested.
        return false;
    }
    private boolean onChangeOthersViewModelObservableIsPremium(ObservableBoolean othersViewModelObservableIsPremium, int fieldId) {
        // Only fieldId 0 counts here; bit 0x2 appears only in the visibility mask 0x10000b and the
        // outer mask, so a flip of isPremium touches just the two layouts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOthersToolbar(ToolbarLayoutBinding othersToolbar, int fieldId) {
        // Bit 0x4 is left out of the outer mask 0x1ffffb, so a toolbar change skips every
        // view-model read and only reaches executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock: a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if the setter runs
        // meanwhile.
        OthersViewModel othersViewModel = mOthersViewModel;
        // All texts start null, so a null view model or observable clears the views they feed.
        String standartAccountValue = null;
        String standartAccountDescValue = null;
        String premiumAccountDescValue = null;
        String premiumEndDateValue = null;
        String goPremiumTextValue = null;
        String manageSubscriptionsValue = null;
        String languageTextValue = null;
        String contactLabelValue = null;
        String rateAppTextValue = null;
        String privacyPolicyTextValue = null;
        String contactUsTextValue = null;
        String playIntroTextValue = null;
        String aboutSubscriptionsTextValue = null;
        String appInfoLabelValue = null;
        String premiumAccountValue = null;
        String appLanguageLabelValue = null;
        int freeAccountLayoutVisibility = 0;
        int premiumUserLayoutVisibility = 0;

        // 0x1ffffb covers every bit from 0x1 to 0x100000 except 0x4, the toolbar bit.
        if ((dirtyFlags & 0x1ffffbL) != 0) {
                OthersViewModel.OthersObservable othersViewModelObservable = null;
                if (othersViewModel != null) {
                    othersViewModelObservable = othersViewModel.observable;
                }
                // Listens on the current observable in slot 0, moving the listener off any earlier
                // one; passing null only unregisters.
                updateRegistration(0, othersViewModelObservable);

                // Each getter is guarded by the same mask as its setText below, so a value is read
                // only when its view will be written; a null observable skips the read and leaves
                // the value null.
                if ((dirtyFlags & 0x100019L) != 0 && othersViewModelObservable != null) {
                    standartAccountValue = othersViewModelObservable.getStandartAccount();
                }
                if ((dirtyFlags & 0x100109L) != 0 && othersViewModelObservable != null) {
                    premiumAccountDescValue = othersViewModelObservable.getPremiumAccountDesc();
                }
                if ((dirtyFlags & 0x100049L) != 0 && othersViewModelObservable != null) {
                    goPremiumTextValue = othersViewModelObservable.getGoPremiumText();
                }
                if ((dirtyFlags & 0x100409L) != 0 && othersViewModelObservable != null) {
                    manageSubscriptionsValue = othersViewModelObservable.getManageSubscriptions();
                }
                if ((dirtyFlags & 0x101009L) != 0 && othersViewModelObservable != null) {
                    languageTextValue = othersViewModelObservable.getLanguageText();
                }
                if ((dirtyFlags & 0x102009L) != 0 && othersViewModelObservable != null) {
                    contactLabelValue = othersViewModelObservable.getContactLabel();
                }
                // 0x10000b is the refresh bit 0x100000 plus 0x8 (view model), 0x2 (isPremium) and
                // 0x1 (whole observable).
                if ((dirtyFlags & 0x10000bL) != 0) {
                    ObservableBoolean othersViewModelObservableIsPremium = null;
                    if (othersViewModelObservable != null) {
                        othersViewModelObservableIsPremium = othersViewModelObservable.isPremium;
                    }
                    // Slot 1 follows the isPremium field of the current observable, so replacing
                    // that field or the observable moves the listener.
                    updateRegistration(1, othersViewModelObservableIsPremium);

                    // A missing flag counts as not premium, so the free layout shows and the
                    // premium layout is hidden.
                    boolean isPremium = false;
                    if (othersViewModelObservableIsPremium != null) {
                        isPremium = othersViewModelObservableIsPremium.get();
                    }
                    if (isPremium) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }

                    // premium users see the premium layout, others the free account layout
                    premiumUserLayoutVisibility = isPremium ? View.VISIBLE : View.GONE;
                    freeAccountLayoutVisibility = isPremium ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x100209L) != 0 && othersViewModelObservable != null) {
                    premiumEndDateValue = othersViewModelObservable.getPremiumEndDate();
                }
                if ((dirtyFlags & 0x108009L) != 0 && othersViewModelObservable != null) {
                    rateAppTextValue = othersViewModelObservable.getRateAppText();
                }
                if ((dirtyFlags & 0x140009L) != 0 && othersViewModelObservable != null) {
                    privacyPolicyTextValue = othersViewModelObservable.getPrivacyPolicyText();
                }
                if ((dirtyFlags & 0x104009L) != 0 && othersViewModelObservable != null) {
                    contactUsTextValue = othersViewModelObservable.getContactUsText();
                }
                if ((dirtyFlags & 0x180009L) != 0 && othersViewModelObservable != null) {
                    playIntroTextValue = othersViewModelObservable.getPlayIntroText();
                }
                if ((dirtyFlags & 0x120009L) != 0 && othersViewModelObservable != null) {
                    aboutSubscriptionsTextValue = othersViewModelObservable.getAboutSubscriptionsText();
                }
                if ((dirtyFlags & 0x110009L) != 0 && othersViewModelObservable != null) {
                    appInfoLabelValue = othersViewModelObservable.getAppInfoLabel();
                }
                if ((dirtyFlags & 0x100089L) != 0 && othersViewModelObservable != null) {
                    premiumAccountValue = othersViewModelObservable.getPremiumAccount();
                }
                if ((dirtyFlags & 0x100809L) != 0 && othersViewModelObservable != null) {
                    appLanguageLabelValue = othersViewModelObservable.getAppLanguageLabel();
                }
                if ((dirtyFlags & 0x100029L) != 0 && othersViewModelObservable != null) {
                    standartAccountDescValue = othersViewModelObservable.getStandartAccountDesc();
                }
        }
        // Writing only under the same mask as the read keeps a view whose value was not read from
        // being overwritten with the null default.
        if ((dirtyFlags & 0x110009L) != 0) {
            TextViewBindingAdapter.setText(this.appInfoLabel, appInfoLabelValue);
        }
        if ((dirtyFlags & 0x120009L) != 0) {
            TextViewBindingAdapter.setText(this.appInfoText, aboutSubscriptionsTextValue);
        }
        if ((dirtyFlags & 0x100809L) != 0) {
            TextViewBindingAdapter.setText(this.appLanguage, appLanguageLabelValue);
        }
        if ((dirtyFlags & 0x102009L) != 0) {
            TextViewBindingAdapter.setText(this.contactUsLabel, contactLabelValue);
        }
        if ((dirtyFlags & 0x104009L) != 0) {
            TextViewBindingAdapter.setText(this.contactUsTextView, contactUsTextValue);
        }
        if ((dirtyFlags & 0x100019L) != 0) {
            TextViewBindingAdapter.setText(this.freeAccount, standartAccountValue);
        }
        // Both visibilities are written together, so one of the two layouts is VISIBLE and the
        // other GONE.
        if ((dirtyFlags & 0x10000bL) != 0) {
            this.freeAccountLayout.setVisibility(freeAccountLayoutVisibility);
            this.premiumUserLayout.setVisibility(premiumUserLayoutVisibility);
        }
        if ((dirtyFlags & 0x100049L) != 0) {
            TextViewBindingAdapter.setText(this.goPremiumText1, goPremiumTextValue);
        }
        if ((dirtyFlags & 0x101009L) != 0) {
            TextViewBindingAdapter.setText(this.languageText, languageTextValue);
        }
        if ((dirtyFlags & 0x100409L) != 0) {
            TextViewBindingAdapter.setText(this.manageSubscripitions, manageSubscriptionsValue);
        }
        if ((dirtyFlags & 0x100109L) != 0) {
            TextViewBindingAdapter.setText(this.offersFullAccess, premiumAccountDescValue);
        }
        if ((dirtyFlags & 0x100029L) != 0) {
            TextViewBindingAdapter.setText(this.offerslimxitedAccess, standartAccountDescValue);
        }
        if ((dirtyFlags & 0x180009L) != 0) {
            TextViewBindingAdapter.setText(this.playIntroText, playIntroTextValue);
        }
        if ((dirtyFlags & 0x100089L) != 0) {
            TextViewBindingAdapter.setText(this.premiumAccount, premiumAccountValue);
        }
        if ((dirtyFlags & 0x100209L) != 0) {
            TextViewBindingAdapter.setText(this.premiumEndDate, premiumEndDateValue);
        }
        if ((dirtyFlags & 0x140009L) != 0) {
            TextViewBindingAdapter.setText(this.privacyText, privacyPolicyTextValue);
        }
        // Example: with only 0x8000 set (property 2), every text mask but 0x108009 gives zero
        // against it, so rateAppText alone is rewritten.
        if ((dirtyFlags & 0x108009L) != 0) {
            TextViewBindingAdapter.setText(this.rateAppText, rateAppTextValue);
        }
        // Runs the toolbar's own pending bindings in the same pass, after this layout's views.
        executeBindingsOn(othersToolbar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the refresh bit
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
