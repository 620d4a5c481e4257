/*
 * Keeps the skip button of activity_intro showing the map entry under "INTRO_SKIP_BUTTON". The
 * constructor maps the view tree into three slots, marks a full refresh and requests a rebind.
 * setStaticKeys sets bit 0x1 and requests another. executeBindings then takes and clears the flags
 * under the lock, and when either bit is set it looks up the key and pushes the value to the text
 * view.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;

import java.util.Map;

/**
 * Its body matches ActivityIntroBindingImpl line for line.
 */
public class ActivityIntroBindingH550dpImpl extends ActivityIntroBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, the pager, is found through this id entry. Slot 0 (the root) and slot 1 (the
        // skip button) have no entry, so mapBindings locates them by their binding tags.
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIntroBindingH550dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 must exceed the highest slot read below (2), or the array index fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingH550dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.view.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags after capture and then calling setRootTag leaves the root
        // pointing at this binding, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with 0x1 it forms the 0x3 mask in
                // executeBindings, so either a new map or a full refresh rewrites the text.
                mDirtyFlags = 0x2L;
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
        // 22 is the same id that setStaticKeys passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (22 == variableId) {
            setStaticKeys((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable Map<String, String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told first, then executeBindings is scheduled for the next
        // frame.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. A setStaticKeys call that arrives
            // during the pass therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, String> staticKeys = mStaticKeys;
        java.lang.String staticKeysINTRO_SKIP_BUTTON = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: right after construction the flags are 0x2 and mStaticKeys is null, so
                // the test 0x2 & 0x3 passes, the lookup is skipped and the skip button text is set
                // to null.
                if (staticKeys != null) {
                    // read staticKeys[INTRO_SKIP_BUTTON]
                    staticKeysINTRO_SKIP_BUTTON = staticKeys.get("INTRO_SKIP_BUTTON");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, staticKeysINTRO_SKIP_BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
