/*
 * Turns a MyWorksViewModel into view state for fragment_my_works: the message text, the button
 * text, and whether the list or the empty state is shown. setViewModel and the change callbacks
 * set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock and rereads
 * only the values the set bits need. It then writes only those views. The observable is registered
 * again on each pass that reads it, so a new view model or observable replaces the old
 * subscription. The toolbar is refreshed at the end of every pass.
 */
package com.teldetro.coloringbook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.viewmodel.MyWorksViewModel;

/**
 * mDirtyFlags bits: 0x1 the whole observable, 0x2 toolbar, 0x4 the view model variable, 0x8
 * uppsText, 0x10 buttonText, 0x20 hasWorks, 0x40 a full refresh.
 */
public class FragmentMyWorksBindingImpl extends FragmentMyWorksBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 textView, 2 startPainting, 3 myWorksRv, and 4 the toolbar include
        // held by the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout});
        // Every view is found through its binding tag, so no id-only lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyWorksBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorksBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 viewModel.observable, 1 the toolbar.
        super(bindingComponent, root, 2
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only served mapBindings, and the views keep their bindings through the
        // fields.
        this.myWorksRv.setTag(null);
        this.startPainting.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (categoryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the one this binding uses for viewModel, as setViewModel's
        // notifyPropertyChanged shows. Any other id returns false, so callers can tell the value
        // was not taken.
        if (30 == variableId) {
            setViewModel((MyWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyWorksViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the viewModel property changed.
        notifyPropertyChanged(30);
        // Schedules the pass that will read the model, set bit 0x4 and register its observable.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        categoryToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the observable registered in executeBindings, and slot 1 holds the
                // toolbar.
                return onChangeViewModelObservable((MyWorksViewModel.MyWorksObservable) object, fieldId);
            case 1 :
                return onChangeCategoryToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(MyWorksViewModel.MyWorksObservable ViewModelObservable, int fieldId) {
        // Field id 0 is a change to the whole observable. It sets 0x1, which every read mask below
        // includes, so all three values are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // uppsText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // hasWorks
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding CategoryToolbar, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyWorksViewModel viewModel = mViewModel;
        MyWorksViewModel.MyWorksObservable viewModelObservable = null;
        java.lang.String viewModelObservableUppsText = null;
        java.lang.String viewModelObservableButtonText = null;
        boolean viewModelObservableHasWorks = false;
        int emptyVisibility = 0;
        int listVisibility = 0;

        // 0x7d is every bit except the toolbar bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {

            // With a null view model the observable stays null, the texts stay null and hasWorks
            // stays false.
            if (viewModel != null) {
                // read viewModel.observable
                viewModelObservable = viewModel.observable;
            }
            // Registering null drops any earlier listener, and a different observable replaces the
            // old one in slot 0.
            updateRegistration(0, viewModelObservable);

            // 0x4d is 0x40, 0x8, 0x4 and 0x1 together. A change that only sets hasWorks (0x20)
            // gives 0x20 & 0x4d = 0, so the text is neither reread nor written.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (viewModelObservable != null) {
                    // read viewModel.observable.uppsText
                    viewModelObservableUppsText = viewModelObservable.getUppsText();
                }
            }
            // 0x55 is 0x40, 0x10, 0x4 and 0x1 together: a full refresh, a new model, a
            // whole-observable change or a buttonText change.
            if ((dirtyFlags & 0x55L) != 0) {
                if (viewModelObservable != null) {
                    // read viewModel.observable.buttonText
                    viewModelObservableButtonText = viewModelObservable.getButtonText();
                }
            }
            // 0x65 is 0x40, 0x20, 0x4 and 0x1 together. Both visibilities are computed even when
            // the observable is null, in which case the list is GONE and the empty views are
            // VISIBLE.
            if ((dirtyFlags & 0x65L) != 0) {
                if (viewModelObservable != null) {
                    // read viewModel.observable.hasWorks
                    viewModelObservableHasWorks = viewModelObservable.getHasWorks();
                }
                    // read viewModel.observable.hasWorks ? View.GONE : View.VISIBLE
                    emptyVisibility = ((viewModelObservableHasWorks) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.observable.hasWorks ? View.VISIBLE : View.GONE
                    listVisibility = ((viewModelObservableHasWorks) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This uses the same mask as the computation, so the visibilities are written only when
        // they were just derived. For example, when hasWorks is true, myWorksRv is VISIBLE and
        // both TextViews are GONE.
        if ((dirtyFlags & 0x65L) != 0) {

            this.myWorksRv.setVisibility(listVisibility);
            this.startPainting.setVisibility(emptyVisibility);
            this.textView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startPainting, viewModelObservableButtonText);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelObservableUppsText);
        }
        // The toolbar's own pending bindings run on every pass. Bit 0x2 only marks that work is
        // pending.
        executeBindingsOn(categoryToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
