/*
 * Implements the fragment_pdf binding with three slots: the root LinearLayout in slot 0, the
 * toolbar include's binding in slot 1, and textview2, found by id, in slot 2. This layout binds no
 * variables of its own. Its only dirty bits come from invalidation and from changes in the
 * included toolbar. executeBindings clears those bits and then runs the toolbar's bindings.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPdfBindingImpl extends FragmentPdfBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts the toolbar_layout include, and the include's binding is placed
        // in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.teldetro.coloringbook.R.layout.toolbar_layout});
        // textview2 is found by id and placed in slot 2, the last of the three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.textview2, 2);
    }

    public FragmentPdfBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPdfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the single observable slot, slot 0, which tracks the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No mask here tests bit 0x2; any non-zero value is enough to make
                // hasPendingBindings return true, and the toolbar is invalidated in the same call.
                mDirtyFlags = 0x2L;
        }
        pdfToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pdfToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pdfToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePdfToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled; it sets bit 0x1, and any other id returns false with the flags
     * unchanged.
     */
    private boolean onChangePdfToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding PdfToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied bits are never tested, because this layout writes no views itself; clearing
        // mDirtyFlags under the lock is what lets hasPendingBindings fall back to the toolbar's
        // state alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(pdfToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
