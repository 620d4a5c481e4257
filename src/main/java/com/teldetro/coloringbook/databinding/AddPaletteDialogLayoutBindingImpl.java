/*
 * Wraps an inflated add_palette_dialog_layout tree so callers reach its views through typed
 * references. The constructor runs mapBindings once with the id table, hands each slot to the
 * superclass constructor in that constructor's parameter order, then tags the root and marks the
 * binding dirty. There are no variables or expressions, so the rebind cycle only clears one flag
 * bit.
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
 * Binding for add_palette_dialog_layout, with no expressions and no variables. The root is
 * paletteCons (slot 0); the other 32 views are found by id.
 */
public class AddPaletteDialogLayoutBindingImpl extends AddPaletteDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the constructor below reads by number. Changing a slot
        // here means changing the matching cast too; for example, cancel is slot 31 and is read as
        // the TextView in the second argument.
        sViewsWithIds.put(R.id.palettesView, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.addPalette, 3);
        sViewsWithIds.put(R.id.pallettesRV, 4);
        sViewsWithIds.put(R.id.choosePalette, 5);
        sViewsWithIds.put(R.id.selelctColorView, 6);
        sViewsWithIds.put(R.id.deletePalette, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.savePalette, 9);
        sViewsWithIds.put(R.id.colorView, 10);
        sViewsWithIds.put(R.id.transparency, 11);
        sViewsWithIds.put(R.id.selectedColorPreview, 12);
        sViewsWithIds.put(R.id.color1, 13);
        sViewsWithIds.put(R.id.indicator1, 14);
        sViewsWithIds.put(R.id.color2, 15);
        sViewsWithIds.put(R.id.indicator2, 16);
        sViewsWithIds.put(R.id.color3, 17);
        sViewsWithIds.put(R.id.indicator3, 18);
        sViewsWithIds.put(R.id.color4, 19);
        sViewsWithIds.put(R.id.indicator4, 20);
        sViewsWithIds.put(R.id.color5, 21);
        sViewsWithIds.put(R.id.indicator5, 22);
        sViewsWithIds.put(R.id.color6, 23);
        sViewsWithIds.put(R.id.indicator6, 24);
        sViewsWithIds.put(R.id.color7, 25);
        sViewsWithIds.put(R.id.indicator7, 26);
        sViewsWithIds.put(R.id.color8, 27);
        sViewsWithIds.put(R.id.indicator8, 28);
        sViewsWithIds.put(R.id.color9, 29);
        sViewsWithIds.put(R.id.indicator9, 30);
        sViewsWithIds.put(R.id.cancel, 31);
        sViewsWithIds.put(R.id.ok, 32);
    }

    public AddPaletteDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root plus the 32 id entries. A new id needs both a new put and a larger count,
        // or the slot array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AddPaletteDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. If the layout changes a
        // view's type, the matching cast throws ClassCastException here when the binding is
        // created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (com.teldetro.coloringbook.view.view.GradientView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.teldetro.coloringbook.view.view.GradientView) bindings[11]
        );
        // Only the root is un-tagged. The other views were located through the id table rather
        // than by binding tags.
        this.paletteCons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 exists only so that hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the following executeBindings, and false after
        // that pass has cleared the flags.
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
        // The superclass was given zero observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions; the caller fills the views. Only the flags are cleared.
        long dirtyFlags = 0;
        // The flags are cleared under the lock so hasPendingBindings sees a consistent value, even
        // though the copied flags are not used afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones start is replaced by 0x1 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
