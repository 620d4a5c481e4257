/*
 * Connects the paint screen views to a PaintViewModel: the constructor collects the views from the
 * inflated tree by slot, and a click on the color card is routed to the view model's
 * changePalette. A two-bit dirty word decides what executeBindings does: bit 0 marks the view
 * model as changed and bit 1 marks a full rebind. setViewmodel and change events for field 0 from
 * the registered model raise bit 0, while invalidateAll sets bit 1. Only bit 1 makes
 * executeBindings attach the click listener.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teldetro.coloringbook.R;

/**
 * Implementing Listener lets the shared OnClickListener call back into _internalCallbackOnClick
 * with its source id.
 */
public class ActivityPaintBindingImpl extends ActivityPaintBinding implements com.teldetro.coloringbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 2 because slot 0 is the root and slot 1, colorCard, has no
        // entry in this table.
        sViewsWithIds.put(R.id.colorImageView, 2);
        sViewsWithIds.put(R.id.toolbarBackground, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.undo, 6);
        sViewsWithIds.put(R.id.redo, 7);
        sViewsWithIds.put(R.id.doneIcon, 8);
        sViewsWithIds.put(R.id.toolbarSeperator, 9);
        sViewsWithIds.put(R.id.paletteRV, 10);
        sViewsWithIds.put(R.id.pen, 11);
        sViewsWithIds.put(R.id.palette, 12);
        sViewsWithIds.put(R.id.colorsRv, 13);
        sViewsWithIds.put(R.id.imageView17, 14);
        sViewsWithIds.put(R.id.colorsRVArc, 15);
        sViewsWithIds.put(R.id.shareFragmentContainer, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPaintBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, colorCard, and the fifteen id-mapped views in slots 2 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the view model a single observation slot, index 0, which
        // updateRegistration and onFieldChange use. Arguments follow the base constructor's
        // parameter order, so the slots are not in sequence; for example, back is slot 4 and
        // colorCard is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.teldetro.coloringbook.view.view.ColourImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            );
        // Resets the tags on colorCard and the root to null once the views have been collected.
        this.colorCard.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldetro.coloringbook.generated.callback.OnClickListener(this, 1);
        // Sets bit 1, so the first executeBindings attaches mCallback1, which must already be
        // assigned by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, so a pending bit 0 is dropped; that
                // is harmless because executeBindings reads mViewmodel fresh each time.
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
        // 19 is the viewmodel property id, the same value passed to notifyPropertyChanged below;
        // any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewmodel((com.teldetro.coloringbook.viewmodel.PaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.teldetro.coloringbook.viewmodel.PaintViewModel Viewmodel) {
        // Moves observation in slot 0 to the new model before storing it, so later change events
        // from this model reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 19 changed, then schedules the rebind for
        // the bit just set.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered in setViewmodel; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.teldetro.coloringbook.viewmodel.PaintViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.teldetro.coloringbook.viewmodel.PaintViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises bit 0 and asks for a rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes made after
            // this point mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.coloringbook.viewmodel.PaintViewModel viewmodel = mViewmodel;
        // Only a full rebind attaches the listener; a view-model-only change such as dirty = 0x1
        // gives 0x1 & 0x2 = 0 and skips it, since the listener reads mViewmodel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.colorCard.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.teldetro.coloringbook.viewmodel.PaintViewModel viewmodel = mViewmodel;



        // The model was read once into a local, so the null check and the call use the same
        // object; a click with no view model set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.changePalette(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
