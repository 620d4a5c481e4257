/*
 * Concrete binding for the ad cell. mapBindings walks the tree once and fills seven slots, the
 * root FrameLayout at 0 and the six views with ids at 1 to 6, which the private constructor casts
 * to their types and passes upward. After that the class only tracks one dirty flag under the
 * instance lock, since the layout declares no variables.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;

public class CategoryDetailBaseAdLayoutBindingImpl extends CategoryDetailBaseAdLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this put order, loading at 1 through adContainer at 6, while the parent
        // takes its fields alphabetically, so the super call reads bindings[6] first and
        // bindings[1] last.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.googleAdLayout, 2);
        sViewsWithIds.put(R.id.contentad_headline, 3);
        sViewsWithIds.put(R.id.adImage, 4);
        sViewsWithIds.put(R.id.fbAdLayout, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CategoryDetailBaseAdLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryDetailBaseAdLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.ads.NativeAdLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[5]
            , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag that let mapBindings recognise the root; setRootTag then stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                // Any non-zero flag counts as pending; after construction that is 0x1 until
                // executeBindings runs.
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
            // Clearing happens under the same lock invalidateAll uses, so a flag set concurrently
            // is either consumed by this pass or left set for the next.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
