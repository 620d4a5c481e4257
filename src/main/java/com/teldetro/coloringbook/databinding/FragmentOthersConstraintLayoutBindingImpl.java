/*
 * Binds a layout of labels and two visibility groups to an OthersViewModel, plus a nested toolbar
 * binding. The constructor maps 48 view slots and then marks everything dirty. Listeners on the
 * view model's observable and on its isPremium flag set bits in the shared mDirtyFlags word, one
 * bit per property, always under a lock on this object. executeBindings takes and clears those
 * bits, reads only the properties whose masks match, writes the strings into TextViews, shows or
 * hides two Groups by premium state, and last runs the toolbar's own bindings. Until a view model
 * is given through setOthersViewModel or setVariable with id 9, every bound text is handed null
 * and the non-premium group is shown.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOthersConstraintLayoutBindingImpl extends FragmentOthersConstraintLayoutBinding {

    /**
     * Include table for the 48-slot map: the view in slot 1 hosts one toolbar_layout include, and
     * that include's binding is placed in slot 21.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by resource id rather than by layout tag, mapped to slots 22 through
     * 47; mapBindings fills the lower slots from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 48 must equal the count passed to mapBindings in the public constructor, which is
        // the highest slot index, 47, plus one.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {21},
            new int[] {com.teldetro.coloringbook.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.freeAccountLayout, 22);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.goPremium, 23);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.leftPaddingLine, 24);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.rightPaddingLine, 25);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.crownEmpty, 26);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.premiumUserLayout, 27);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.view, 28);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.language, 29);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView5, 30);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView6, 31);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.contactUs, 32);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView7, 33);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView8, 34);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.rateApp, 35);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView9, 36);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView10, 37);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.aboutSubscriptions, 38);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView11, 39);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView12, 40);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.privacyPolicy, 41);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView13, 42);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView14, 43);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.playIntro, 44);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView15, 45);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.imageView16, 46);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.detailContainer, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    /**
     * Slot 1 is the ConstraintLayout that hosts the toolbar include declared in sIncludes; it is
     * kept here because the base class has no field for it.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView1;
    /**
     * Slot 20; executeBindings writes the observable's versionName into it.
     */
    @NonNull
    private final android.widget.TextView boundView20;

    /**
     * mapBindings walks the root and returns an array of 48 entries in slot order; the private
     * constructor then casts each slot into a base-class field.
     */
    public FragmentOthersConstraintLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots used by updateRegistration and
     * onFieldChange: 0 is the view model's observable, 1 is its isPremium flag and 2 is the
     * toolbar binding. The arguments must follow the base constructor's parameter order, which is
     * why the slot numbers appear out of sequence. A slot that holds a different view type throws
     * ClassCastException here.
     */
    private FragmentOthersConstraintLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.support.v7.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Group) bindings[4]
            , (android.support.constraint.Group) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.support.v7.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Guideline) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[21]
            , (android.support.v7.widget.CardView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.support.v7.widget.CardView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.support.constraint.Guideline) bindings[25]
            , (android.view.View) bindings[28]
            );
        // Clears the tag each of these views carried in the layout, now that mapping has read it.
        this.appInfoLabel.setTag(null);
        this.appInfoText.setTag(null);
        this.appLanguage.setTag(null);
        this.contactUsLabel.setTag(null);
        this.contactUsTextView.setTag(null);
        this.freeAccount.setTag(null);
        this.goPremiumText1.setTag(null);
        this.group.setTag(null);
        this.group2.setTag(null);
        this.languageText.setTag(null);
        this.manageSubscripitions.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView20 = (android.widget.TextView) bindings[20];
        this.boundView20.setTag(null);
        this.offersFullAccess.setTag(null);
        this.offerslimxitedAccess.setTag(null);
        this.playIntroText.setTag(null);
        this.premiumAccount.setTag(null);
        this.premiumEndDate.setTag(null);
        this.privacyText.setTag(null);
        this.rateAppText.setTag(null);
        // Records this binding on the root view, so that a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x100000 and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    /**
     * Bit 0x100000 is part of every mask tested in executeBindings, so this one bit forces every
     * property to be read and every view to be written on the next pass. The included toolbar is
     * invalidated in the same call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        othersToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any of this binding's own bits remain set or while the toolbar still has
     * work; the toolbar is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 9 is handled, and any other id returns false, so the caller learns that
     * this layout does not take that variable. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: othersViewModel
        if (9 == variableId) {
            setOthersViewModel((com.teldetro.coloringbook.viewmodel.OthersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and sets bit 0x8; the listener is attached to the view model's
     * observable later, when executeBindings calls updateRegistration(0, ...). Because 0x8 is part
     * of every mask, a new view model refreshes all texts and both groups. For example, flags
     * equal to 0x8 give 0x8 & 0x100209, which is non-zero, so premiumEndDate is read and written,
     * and the same holds for every other view.
     */
    @Override
    public void setOthersViewModel(@Nullable com.teldetro.coloringbook.viewmodel.OthersViewModel othersViewModel) {
        this.mOthersViewModel = othersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included toolbar, so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        othersToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Returning true marks the change
     * as needing a rebind, and any slot not listed returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModelObservable((com.teldetro.coloringbook.viewmodel.OthersViewModel.OthersObservable) object, fieldId);
            case 1 :
                return onChangeOthersViewModelObservableIsPremium((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOthersToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property notification into one dirty bit. A fieldId of 0 marks the whole
     * observable with bit 0x1, which every text mask includes, while an id with no case returns
     * false and leaves the flags unchanged. For example, fieldId 5 sets 0x200, and among the text
     * writes only the premiumEndDate mask 0x100209 matches that bit.
     */
    private boolean onChangeOthersViewModelObservable(com.teldetro.coloringbook.viewmodel.OthersViewModel.OthersObservable OthersViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // standartAccount
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // standartAccountDesc
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // goPremiumText
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // premiumAccount
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // premiumAccountDesc
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // premiumEndDate
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // manageSubscriptions
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // appLanguageLabel
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // languageText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // contactLabel
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // contactUsText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // rateAppText
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // aboutSubscriptionsText
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // privacyPolicyText
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // playIntroText
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // versionName
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isPremium holds a single value, so only field id 0 is handled; it sets 0x2, which only the
     * visibility mask 0x10000b tests.
     */
    private boolean onChangeOthersViewModelObservableIsPremium(android.databinding.ObservableBoolean OthersViewModelObservableIsPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change sets 0x4, which the mask 0x1ffffb leaves out, so a change that touches only
     * the toolbar skips every view-model read and reaches only executeBindingsOn at the end.
     */
    private boolean onChangeOthersToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding OthersToolbar, int fieldId) {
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
        // Copies and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false, so with no view model or no observable every
        // text is written as null and the non-premium group stays visible.
        java.lang.String othersViewModelManageSubscriptions = null;
        int group2Visibility = 0;
        java.lang.String othersViewModelAboutSubscriptionsText = null;
        java.lang.String othersViewModelContactUsText = null;
        java.lang.String othersViewModelPremiumEndDate = null;
        com.teldetro.coloringbook.viewmodel.OthersViewModel othersViewModel = mOthersViewModel;
        int groupVisibility = 0;
        java.lang.String othersViewModelAppLanguageLabel = null;
        java.lang.String othersViewModelPremiumAccountDesc = null;
        java.lang.String othersViewModelStandartAccount = null;
        java.lang.String othersViewModelGoPremiumText = null;
        java.lang.String othersViewModelPlayIntroText = null;
        java.lang.String othersViewModelVersion = null;
        android.databinding.ObservableBoolean othersViewModelIsPremium = null;
        java.lang.String othersViewModelLanguageText = null;
        java.lang.String othersViewModelRateAppText = null;
        java.lang.String othersViewModelAppInfoLabel = null;
        java.lang.String othersViewModelPrivacyPolicyText = null;
        java.lang.String othersViewModelContactLabel = null;
        java.lang.String othersViewModelStandartAccountDesc = null;
        java.lang.String othersViewModelPremiumAccount = null;
        com.teldetro.coloringbook.viewmodel.OthersViewModel.OthersObservable othersViewModelObservable = null;
        boolean othersViewModelIsPremiumGet = false;

        // 0x1ffffb covers bits 0 through 20 except the toolbar bit 0x4.
        if ((dirtyFlags & 0x1ffffbL) != 0) {

            if (othersViewModel != null) {
                // read othersViewModel.observable
                othersViewModelObservable = othersViewModel.observable;
            }
            // Points slot 0's listener at the current observable on each pass, so a replaced view
            // model or observable is picked up here.
            updateRegistration(0, othersViewModelObservable);

            // Each property mask is 0x100000 | 0x8 | 0x1 plus that property's own bit. A property
            // is therefore re-read on full invalidation, on a new view model, on a
            // whole-observable change, or on its own notification, which for standartAccount is
            // bit 0x10.
            if ((dirtyFlags & 0x100019L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.standartAccount
                    othersViewModelStandartAccount = othersViewModelObservable.getStandartAccount();
                }
            }
            if ((dirtyFlags & 0x100109L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.premiumAccountDesc
                    othersViewModelPremiumAccountDesc = othersViewModelObservable.getPremiumAccountDesc();
                }
            }
            if ((dirtyFlags & 0x100049L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.goPremiumText
                    othersViewModelGoPremiumText = othersViewModelObservable.getGoPremiumText();
                }
            }
            if ((dirtyFlags & 0x100409L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.manageSubscriptions
                    othersViewModelManageSubscriptions = othersViewModelObservable.getManageSubscriptions();
                }
            }
            if ((dirtyFlags & 0x101009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.languageText
                    othersViewModelLanguageText = othersViewModelObservable.getLanguageText();
                }
            }
            if ((dirtyFlags & 0x102009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.contactLabel
                    othersViewModelContactLabel = othersViewModelObservable.getContactLabel();
                }
            }
            // This mask adds 0x2 to the shared bits, so a flip of isPremium alone also reaches
            // this block.
            if ((dirtyFlags & 0x10000bL) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.isPremium
                    othersViewModelIsPremium = othersViewModelObservable.isPremium;
                }
                    // Slot 1 listens to the isPremium flag itself, so setting the flag calls
                    // onChangeOthersViewModelObservableIsPremium.
                    updateRegistration(1, othersViewModelIsPremium);


                // A missing flag reads as false, which shows group and hides group2.
                if (othersViewModelIsPremium != null) {
                    // read othersViewModel.observable.isPremium.get()
                    othersViewModelIsPremiumGet = othersViewModelIsPremium.get();
                }
                if((dirtyFlags & 0x10000bL) != 0) {
                    if(othersViewModelIsPremiumGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read othersViewModel.observable.isPremium.get() ? View.VISIBLE : View.GONE
                    group2Visibility = ((othersViewModelIsPremiumGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read othersViewModel.observable.isPremium.get() ? View.GONE : View.VISIBLE
                    groupVisibility = ((othersViewModelIsPremiumGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x100209L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.premiumEndDate
                    othersViewModelPremiumEndDate = othersViewModelObservable.getPremiumEndDate();
                }
            }
            if ((dirtyFlags & 0x108009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.rateAppText
                    othersViewModelRateAppText = othersViewModelObservable.getRateAppText();
                    // read othersViewModel.observable.appInfoLabel
                    othersViewModelAppInfoLabel = othersViewModelObservable.getAppInfoLabel();
                }
            }
            if ((dirtyFlags & 0x120009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.privacyPolicyText
                    othersViewModelPrivacyPolicyText = othersViewModelObservable.getPrivacyPolicyText();
                }
            }
            if ((dirtyFlags & 0x104009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.contactUsText
                    othersViewModelContactUsText = othersViewModelObservable.getContactUsText();
                }
            }
            if ((dirtyFlags & 0x140009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.playIntroText
                    othersViewModelPlayIntroText = othersViewModelObservable.getPlayIntroText();
                }
            }
            if ((dirtyFlags & 0x110009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.aboutSubscriptionsText
                    othersViewModelAboutSubscriptionsText = othersViewModelObservable.getAboutSubscriptionsText();
                }
            }
            if ((dirtyFlags & 0x100089L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.premiumAccount
                    othersViewModelPremiumAccount = othersViewModelObservable.getPremiumAccount();
                }
            }
            // Bit 0x80000 belongs to versionName; the value is written to boundView20 further
            // down.
            if ((dirtyFlags & 0x180009L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.versionName
                    othersViewModelVersion = othersViewModelObservable.getVersionName();
                }
            }
            if ((dirtyFlags & 0x100809L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.appLanguageLabel
                    othersViewModelAppLanguageLabel = othersViewModelObservable.getAppLanguageLabel();
                }
            }
            if ((dirtyFlags & 0x100029L) != 0) {
                if (othersViewModelObservable != null) {
                    // read othersViewModel.observable.standartAccountDesc
                    othersViewModelStandartAccountDesc = othersViewModelObservable.getStandartAccountDesc();
                }
            }
        }
        // Second phase: each view is written under the same mask used for its read above, so a
        // value is written only in a pass that also read it.
        if ((dirtyFlags & 0x108009L) != 0) {
            // appInfoLabel is read and set with rateAppText, under the same bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appInfoLabel, othersViewModelAppInfoLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateAppText, othersViewModelRateAppText);
        }
        // appInfoText shows aboutSubscriptionsText.
        if ((dirtyFlags & 0x110009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appInfoText, othersViewModelAboutSubscriptionsText);
        }
        if ((dirtyFlags & 0x100809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appLanguage, othersViewModelAppLanguageLabel);
        }
        if ((dirtyFlags & 0x102009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactUsLabel, othersViewModelContactLabel);
        }
        if ((dirtyFlags & 0x104009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactUsTextView, othersViewModelContactUsText);
        }
        if ((dirtyFlags & 0x100019L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freeAccount, othersViewModelStandartAccount);
        }
        if ((dirtyFlags & 0x100049L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goPremiumText1, othersViewModelGoPremiumText);
        }
        // The two Groups always get opposite states: when premium, group2 is VISIBLE and group is
        // GONE, and the reverse when not premium.
        if ((dirtyFlags & 0x10000bL) != 0) {
            this.group.setVisibility(groupVisibility);
            this.group2.setVisibility(group2Visibility);
        }
        if ((dirtyFlags & 0x101009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.languageText, othersViewModelLanguageText);
        }
        if ((dirtyFlags & 0x100409L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manageSubscripitions, othersViewModelManageSubscriptions);
        }
        if ((dirtyFlags & 0x180009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView20, othersViewModelVersion);
        }
        // offersFullAccess shows premiumAccountDesc, and offerslimxitedAccess below it shows
        // standartAccountDesc.
        if ((dirtyFlags & 0x100109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offersFullAccess, othersViewModelPremiumAccountDesc);
        }
        if ((dirtyFlags & 0x100029L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offerslimxitedAccess, othersViewModelStandartAccountDesc);
        }
        if ((dirtyFlags & 0x140009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playIntroText, othersViewModelPlayIntroText);
        }
        if ((dirtyFlags & 0x100089L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.premiumAccount, othersViewModelPremiumAccount);
        }
        if ((dirtyFlags & 0x100209L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.premiumEndDate, othersViewModelPremiumEndDate);
        }
        if ((dirtyFlags & 0x120009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, othersViewModelPrivacyPolicyText);
        }
        // The toolbar's pending bindings run after this layout's own, on every pass, whatever the
        // flags were.
        executeBindingsOn(othersToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
