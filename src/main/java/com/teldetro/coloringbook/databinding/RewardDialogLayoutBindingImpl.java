/*
 * Fills the reward dialog binding from an inflated view tree and writes four button and label
 * texts obtained from Utils.getStaticString by key. The public constructor has mapBindings gather
 * seven views into an array: slots 5 and 6 by the ids in sViewsWithIds, the rest by their tags.
 * The private constructor casts each slot to its field and clears the tags it no longer needs.
 * Dirty state is a long guarded by the object's lock. invalidateAll sets bit 0 and requests a
 * rebind, and executeBindings swaps the flags to zero before applying the texts, so an invalidate
 * arriving during the write sets the bit again rather than being cleared.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teldetro.coloringbook.R;

public class RewardDialogLayoutBindingImpl extends RewardDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cancel icon and the image are found by id; their slots 5 and 6 must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reward_cancel, 5);
        sViewsWithIds.put(R.id.reward_image, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RewardDialogLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardDialogLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: rewardCancel comes from slot 5 and sendReqButton
        // from slot 2, so each index has to stay in step with where mapBindings places that view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardDesc.setTag(null);
        this.rewardSubs.setTag(null);
        this.rewardView.setTag(null);
        this.sendReqButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and queues the first executeBindings, so
        // the four texts appear once the rebind runs.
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
        // Bit 0 is the only flag tested, so any nonzero snapshot that includes it rewrites all
        // four texts together.
        if ((dirtyFlags & 0x1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardDesc, com.teldetro.coloringbook.helper.Utils.getStaticString("AD_ANDROID_DESCRIPTION"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardSubs, com.teldetro.coloringbook.helper.Utils.getStaticString("AD_ANDROID_BE_PREMIUM"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, com.teldetro.coloringbook.helper.Utils.getStaticString("AD_ANDROID_WATCH_BUTTON"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendReqButton, com.teldetro.coloringbook.helper.Utils.getStaticString("COMMON_SEND_BUTTON"));
        }
    }
    // bit 0 set: the localized texts still need to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
