/*
 * Builds the concrete binding for the nine-marker palette row. mapBindings scans the root once
 * into ten slots: slot 0 for the LinearLayout root and slots 1 to 9 for indicator1 to indicator9,
 * as the static id table sets them. The private constructor casts those slots, in order, into the
 * superclass. Afterwards mDirtyFlags, guarded by this object's lock, is the only state:
 * invalidateAll sets it to 0x1 and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teldetro.coloringbook.R;

/**
 * Binding for pager_palette_layout: the root and the nine markers, found by id.
 */
public class PagerPaletteLayoutBindingImpl extends PagerPaletteLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator1, 1);
        sViewsWithIds.put(R.id.indicator2, 2);
        sViewsWithIds.put(R.id.indicator3, 3);
        sViewsWithIds.put(R.id.indicator4, 4);
        sViewsWithIds.put(R.id.indicator5, 5);
        sViewsWithIds.put(R.id.indicator6, 6);
        sViewsWithIds.put(R.id.indicator7, 7);
        sViewsWithIds.put(R.id.indicator8, 8);
        sViewsWithIds.put(R.id.indicator9, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PagerPaletteLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one root slot plus nine marker slots, so every slot number in the table
        // has to stay below 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PagerPaletteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to indicator n, so bindings[1] to bindings[9] line up one to one with the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables: nothing is stored, yet it returns true like the other variable-less Impls.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions; the caller fills the views. Only the flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the super call, so this all-ones value is in place before the
     * constructor's invalidateAll narrows it to 0x1; either way hasPendingBindings is true until
     * executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
