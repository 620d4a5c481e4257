/*
 * Binds the fragment_support layout with the same logic as FragmentSupportBindingH550dpImpl. The
 * inflated tree is captured into seven slots, and both text views are filled from the staticKeys
 * map. The included toolbar binding is refreshed with each pass. A long bit mask, mDirtyFlags (0x1
 * view model, 0x2 toolbar, 0x4 staticKeys, 0x8 full refresh), is set by setters and change
 * callbacks under the object's lock. executeBindings consumes that mask under the same lock and
 * rewrites only the views the set bits cover.
 */
package com.teldetro.coloringbook.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.SupportViewModel;

import java.util.Map;

public class FragmentSupportBindingImpl extends FragmentSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, 1 and 2 the text views, 3 the included
        // toolbar_layout, and 4 to 6 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noRequestLayout, 4);
        sViewsWithIds.put(R.id.requestsRecyclerView, 5);
        sViewsWithIds.put(R.id.detailContainer, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-entry array from root, and the private constructor casts
        // each entry to the view type expected by the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[3]
            );
        // The tags mapBindings used to locate these views are reset to null after capture.
        this.dummyText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newFormButton.setTag(null);
        setRootTag(root);
        // The initial mask is all ones; invalidateAll narrows it to 0x8, so the first pass is a
        // full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so earlier bits are dropped in favor of 0x8, which the 0xc
                // mask in executeBindings still covers.
                mDirtyFlags = 0x8L;
        }
        supoortToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the toolbar has work, because executeBindings runs the toolbar's
        // bindings too.
        if (supoortToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for ids 3 and 22; other ids return false and change nothing. An
        // argument of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setSupportViewModel((SupportViewModel) variable);
        }
        else if (22 == variableId) {
            setStaticKeys((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only, with no dirty bit and no rebind request.
     */
    public void setSupportViewModel(@Nullable SupportViewModel SupportViewModel) {
        this.mSupportViewModel = SupportViewModel;
    }
    public void setStaticKeys(@Nullable Map<String, String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            // Example: a mask of 0x1 becomes 0x5, and 0x5 & 0xc is 0x4, which is non-zero, so both
            // texts are rewritten on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Observers of variable 22 are notified before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same lifecycle owner.
        supoortToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 tracks the view model and slot 1 the toolbar binding; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportViewModel((SupportViewModel) object, fieldId);
            case 1 :
                return onChangeSupoortToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupportViewModel(SupportViewModel SupportViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is not in the 0xc test, so the resulting pass
        // leaves the texts untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupoortToolbar(ToolbarLayoutBinding SupoortToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps bits set by other threads during
        // the pass for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, String> staticKeys = mStaticKeys;
        java.lang.String staticKeysCONTACT_US_CREATE_SUPPORT_BUTTON = null;
        java.lang.String staticKeysCONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL = null;

        // Runs after setStaticKeys (0x4) or invalidateAll (0x8). If the map is null or lacks a
        // key, that local stays null and null is handed to setText.
        if ((dirtyFlags & 0xcL) != 0) {



                if (staticKeys != null) {
                    // read staticKeys[CONTACT_US_CREATE_SUPPORT_BUTTON]
                    staticKeysCONTACT_US_CREATE_SUPPORT_BUTTON = staticKeys.get("CONTACT_US_CREATE_SUPPORT_BUTTON");
                    // read staticKeys[CONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL]
                    staticKeysCONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL = staticKeys.get("CONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL");
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dummyText, staticKeysCONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newFormButton, staticKeysCONTACT_US_CREATE_SUPPORT_BUTTON);
        }
        // The toolbar's pending bindings run after this binding's own views are updated.
        executeBindingsOn(supoortToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): supportViewModel
        flag 1 (0x2L): supoortToolbar
        flag 2 (0x4L): staticKeys
        flag 3 (0x8L): null
    flag mapping end*/
}
