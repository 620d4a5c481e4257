/*
 * Binds the fragment_support layout: it maps the inflated tree into seven slots, fills two text
 * views from the staticKeys map, and forwards work to the included toolbar binding. The long
 * mDirtyFlags records what changed: 0x1 view model, 0x2 toolbar, 0x4 staticKeys, 0x8 full refresh.
 * Setters and change callbacks set bits under this object's lock and request a rebind.
 * executeBindings then reads and clears the mask under the same lock and rewrites only the views
 * whose bits are set. The class body matches FragmentSupportBindingImpl line for line.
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

public class FragmentSupportBindingH550dpImpl extends FragmentSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root RelativeLayout, 1 and 2 the two text views, 3 the included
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

    public FragmentSupportBindingH550dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-entry array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingH550dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[3]
            );
        // The tags that let mapBindings find these views are reset to null once the views are held
        // in fields.
        this.dummyText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newFormButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the all-ones starting mask with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits give way to the full-refresh bit,
                // which the 0xc test in executeBindings covers.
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
        // Pending work in the toolbar counts as well, since executeBindings also runs the
        // toolbar's bindings.
        if (supoortToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 3 and 22 are accepted; any other id returns false and stores nothing. A value
        // of the wrong type throws ClassCastException at the cast.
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
     * Only stores the model: this setter sets no dirty bit and requests no rebind.
     */
    public void setSupportViewModel(@Nullable SupportViewModel SupportViewModel) {
        this.mSupportViewModel = SupportViewModel;
    }
    public void setStaticKeys(@Nullable Map<String, String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            // Example: with a mask of 0 before the call, it becomes 0x4, and 0x4 & 0xc is
            // non-zero, so the next executeBindings rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar, so its bindings follow the same
        // lifecycle.
        supoortToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the toolbar binding, matching the count of 2 given
        // to the super constructor; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportViewModel((SupportViewModel) object, fieldId);
            case 1 :
                return onChangeSupoortToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupportViewModel(SupportViewModel SupportViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Bit 0x1 is outside the 0xc test, so the bind pass
        // it triggers leaves the texts unchanged.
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
        // Reading and clearing under one lock means a bit set by another thread after the read is
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, String> staticKeys = mStaticKeys;
        java.lang.String staticKeysCONTACT_US_CREATE_SUPPORT_BUTTON = null;
        java.lang.String staticKeysCONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL = null;

        // 0xc is 0x4 | 0x8, so the texts are recomputed only after setStaticKeys or invalidateAll.
        // A null map, or a key absent from it, leaves that text as null, and null is passed to
        // setText.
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
        // Runs the toolbar's own pending bindings after this binding's texts are set.
        executeBindingsOn(supoortToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): supportViewModel
        flag 1 (0x2L): supoortToolbar
        flag 2 (0x4L): staticKeys
        flag 3 (0x8L): null
    flag mapping end*/
}
