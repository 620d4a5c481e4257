/*
 * Concrete binding for fragment_categories that nests the toolbar_layout binding inside its own.
 * mapBindings fills four slots: root in 0, the toolbar include in 1, the list in 2 and the detail
 * container in 3. The included binding is local field 0, which is why the base constructor gets a
 * field count of 1. Invalidation, the pending check, the lifecycle owner and executeBindings all
 * forward to the toolbar, and a change reported by the toolbar sets dirty bit 0x1.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.CategoriesViewModel;

public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the slot count. setIncludes(0, ...) says the view in slot 0, the root,
        // contains one toolbar_layout include whose binding goes in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categoriesRV, 2);
        sViewsWithIds.put(R.id.detailContainer, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCategoriesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the general rebind flag. The toolbar's own state is invalidated
                // separately on the next line rather than through flag 0x1.
                mDirtyFlags = 0x2L;
        }
        categoryToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending when either this binding or the toolbar has dirty flags. For example,
        // flags of 0 here with a freshly invalidated toolbar still return true.
        if (categoryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is recognised, and it is routed to setCategoriesViewModel, where a
        // value of another type fails the cast. Any other id returns false and leaves state
        // unchanged.
        if (27 == variableId) {
            setCategoriesViewModel((CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoriesViewModel(@Nullable CategoriesViewModel CategoriesViewModel) {
        // Stored only: no expression reads it.
        this.mCategoriesViewModel = CategoriesViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included toolbar observes with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        categoryToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding CategoryToolbar, int fieldId) {
        // Only fieldId 0 from the toolbar sets flag 0x1 and returns true, which asks the base
        // class for a rebind. Other ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(categoryToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
