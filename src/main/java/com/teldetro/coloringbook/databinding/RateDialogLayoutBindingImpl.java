/*
 * Fills the rate dialog binding from an inflated view tree, then sets the feedback field's hint
 * and two buttons' texts from strings looked up by key. The public constructor has mapBindings
 * collect the views into an eight-slot array: slots 0 to 3 by their binding tags and slots 4 to 7
 * by the ids in sViewsWithIds. The private constructor then casts each slot to its field.
 * invalidateAll marks bit 0 dirty and asks for a rebind. executeBindings later takes and clears
 * the flags under the lock and writes the texts when bit 0 was set.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teldetro.coloringbook.R;

public class RateDialogLayoutBindingImpl extends RateDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for the views found by id rather than by tag. Slots 0 to 3
        // are absent here because those views are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.rateApp, 5);
        sViewsWithIds.put(R.id.starText, 6);
        sViewsWithIds.put(R.id.starLayout, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RateDialogLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RateDialogLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
        );
        this.feedback.setTag(null);
        // Slot 0 holds the root RelativeLayout. Clearing its tag and the tags of the other tagged
        // views removes the markers mapBindings used to find them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notConsidering.setTag(null);
        this.sendReqButton.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set, since it runs after super returns; this call
        // narrows the flags to 1 and schedules the first executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first run the flags are 0, so texts are rewritten only after another
        // invalidateAll sets bit 0 again.
        if ((dirtyFlags & 0x1L) != 0) {
            this.feedback.setHint(com.teldetro.coloringbook.helper.Utils.getStaticString("RATE_US_CONTACT_US_PLACEHOLDER"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notConsidering, com.teldetro.coloringbook.helper.Utils.getStaticString("COMMON_NOT_INTERESTED_BUTTON_LABEL"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendReqButton, com.teldetro.coloringbook.helper.Utils.getStaticString("COMMON_SEND_BUTTON"));
        }
    }
    // bit 0 set: the localized texts still need to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
