/*
 * Keeps five TextViews of activity_landing in step with a LandingViewModel. The title, subtitle
 * and restore label come from its methods, and the two subscription buttons come from its monthly
 * and yearly getters. setViewmodel registers the model at local field 0, so its property-change
 * events arrive through onFieldChange and onChangeViewmodel, which set one dirty bit per affected
 * property. setViewmodel and invalidateAll set their own bits. Each executeBindings pass takes the
 * accumulated bits, reads only the values they select and writes only those views.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.LandingViewModel;

/**
 * Its body matches ActivityLandingBindingImpl line for line, so any edit has to be made in both.
 */
public class ActivityLandingBindingH550dpImpl extends ActivityLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 5 are the texts found by tag, 6 is close, found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The count 7 passed to mapBindings must stay one more than the highest slot used (6).
        // Adding a view means raising it.
        sViewsWithIds.put(R.id.close, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The field initializer runs before the constructor body, whose invalidateAll then replaces
     * this all-ones value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLandingBindingH550dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingH550dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the binding tags after mapping, and then calling setRootTag, leaves the root
        // tagged with this binding so it can be looked up from the view.
        this.landingSubtitle.setTag(null);
        this.landingTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyButton.setTag(null);
        this.restore.setTag(null);
        this.yearlyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and belongs to all three masks below (0x9, 0xb,
                // 0xd), so the first pass rewrites all five texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (19 == variableId) {
            setViewmodel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable LandingViewModel Viewmodel) {
        // Moves the change listener from the previous model to this one at local field 0. That
        // registration is what routes later property events into onFieldChange. Passing null only
        // unregisters.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding, then schedules executeBindings for the next frame.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, matching the count 1 given to the superclass, so any
                // other id is ignored.
                return onChangeViewmodel((LandingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * 23 (monthlySubscription) and 6 (subscriptionDetailYearly) rebind one price text each; 0
     * rebinds everything.
     */
    private boolean onChangeViewmodel(LandingViewModel Viewmodel, int fieldId) {
        // Returning true makes the base class request a rebind. Unknown field ids return false and
        // cause no work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // Example: fieldId 23 sets 0x2. Then 0x2 & 0x9 = 0, 0x2 & 0xb = 0x2 and 0x2 & 0xd = 0,
            // so only monthlyButton is re-read and rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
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
        // The flags are copied and reset under one lock, so a change arriving mid-pass sets a new
        // bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPremiumTitle = null;
        java.lang.String viewmodelPremiumDetail = null;
        java.lang.String viewmodelRestoreLabel = null;
        java.lang.String viewmodelMonthlySubscription = null;
        java.lang.String viewmodelSubscriptionDetailYearly = null;

        // 0xf covers all four bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model every text is set to null.
            if (viewmodel != null) {
                // 0x9 is the model bit or the full-refresh bit. A change to a single price
                // property leaves the three header texts untouched.
                if ((dirtyFlags & 0x9L) != 0) {
                    viewmodelPremiumTitle = viewmodel.premiumTitle();
                    viewmodelPremiumDetail = viewmodel.premiumDetail();
                    viewmodelRestoreLabel = viewmodel.restoreLabel();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    viewmodelMonthlySubscription = viewmodel.getMonthlySubscription();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    viewmodelSubscriptionDetailYearly = viewmodel.getSubscriptionDetailYearly();
                }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is written only in a
        // pass where its value was read, or left null because the model was null.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.landingTitle, viewmodelPremiumTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.landingSubtitle, viewmodelPremiumDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.restore, viewmodelRestoreLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyButton, viewmodelMonthlySubscription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: fieldId 6 sets 0x4, which only 0xd matches, so just yearlyButton changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearlyButton, viewmodelSubscriptionDetailYearly);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.monthlySubscription
        flag 2 (0x4L): viewmodel.subscriptionDetailYearly
        flag 3 (0x8L): null
    flag mapping end*/
}
