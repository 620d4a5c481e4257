/*
 * Binds fragment_language, which has a LinearLayout root, an included toolbar layout and a
 * ListView, and no variables of its own. The constructor maps the view tree once into three slots,
 * then calls invalidateAll. That sets the full-refresh bit and requests a rebind. Each
 * executeBindings pass clears the flags and runs the toolbar's pending bindings. The toolbar is
 * watched as local field 0, so a whole-object change there raises 0x1 and leaves work pending
 * here.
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
 * A binding with no variables that only drives the toolbar include. mDirtyFlags bits: 0x1 the
 * toolbar changed, 0x2 a full refresh.
 */
public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: slot 0 is the root, which holds the toolbar_layout include that
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The ListView has no binding expression, so it is found by its id alone and placed in
        // slot 2.
        sViewsWithIds.put(R.id.languagesList, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved, and onFieldChange uses it as id 0 for the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.ListView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed so mapBindings could find this view, and clearing it keeps it
        // from being mapped again.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later DataBindingUtil.getBinding on
        // that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh here also invalidates the include, so both layouts rebind in the next
        // pass.
        languageToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here, so callers that check before
        // executePendingBindings also see toolbar changes.
        if (languageToolbar.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        languageToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageToolbar(ToolbarLayoutBinding LanguageToolbar, int fieldId) {
        // Only field id 0, a change to the whole toolbar object, is handled; any other field id
        // returns false and changes nothing.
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
        // Nothing is bound here; each pass clears the flags and updates the toolbar.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is updated on every pass, whichever bits were set.
        executeBindingsOn(languageToolbar);
    }
    /**
     * The field starts as all ones, so work is pending until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
