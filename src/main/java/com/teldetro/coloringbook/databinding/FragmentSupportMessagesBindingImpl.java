/*
 * Binds the support messages layout to a SupportMessagesViewModel. expiredVisibility switches
 * between the content area and the create button, the message EditText is two-way bound to
 * viewModel.message, and the hint and the create button label come from getters. The view model
 * and its message field are observed, and each notified property id sets its own bit in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and updates only the matching views.
 * Clicks on the image reach sendMessageButtonClick through _internalCallbackOnClick, and the
 * included toolbar binding is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentSupportMessagesBindingImpl extends FragmentSupportMessagesBinding implements com.teldetro.coloringbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the root (slot 0) includes toolbar_layout, whose binding goes in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {com.teldetro.coloringbook.R.layout.toolbar_layout});
        // Id-only views: the RecyclerView gets slot 6 and the detail container gets slot 7, both
        // passed on to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.messagesRecyclerView, 6);
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.detailContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.ImageView clickableImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;

    public FragmentSupportMessagesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSupportMessagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots are used: 0 toolbar, 1 message field, 2 view model. Slot 1 is the
        // content layout and slot 3 the clickable image; both are kept only in this subclass.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.clickableImage = (android.widget.ImageView) bindings[3];
        this.clickableImage.setTag(null);
        this.messageEditText.setTag(null);
        this.newSupportCreate.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new com.teldetro.coloringbook.generated.callback.OnClickListener(this, 1);
        // Field initializers, including mDirtyFlags = -1 and messageTextAttrChanged, have run by
        // this point; this call replaces the flags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask executeBindings tests (0x7e, 0x54, 0x46, 0x64, 0x4c,
                // 0x40), so this single bit refreshes everything.
                mDirtyFlags = 0x40L;
        }
        messagesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messagesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted and goes to setViewModel; any other id returns false.
        if (30 == variableId) {
            setViewModel((com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel ViewModel) {
        // Observes the view model as slot 2 so its property notifications reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0x54, 0x46, 0x64 and 0x4c, so the hint, message, button label
            // and visibility are all read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messagesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot given to updateRegistration; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessagesToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessagesToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding MessagesToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(android.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each notified property id maps to one bit, and an unlisted id returns false. For example, a
     * notification for id 28 sets 0x10, which only mask 0x54 contains, so only the hint is read
     * and applied.
     */
    private boolean onChangeViewModel(com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // expiredVisibility
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hint
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // newMessageText
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        boolean viewModelExpiredVisibility = false;
        java.lang.String viewModelMessageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel viewModel = mViewModel;
        java.lang.String viewModelNewMessageText = null;
        java.lang.String viewModelHint = null;
        int viewModelExpiredVisibilityViewVISIBLEViewGONE = 0;
        int viewModelExpiredVisibilityViewGONEViewVISIBLE = 0;

        // 0x7e covers bits 1 to 6 (everything except the toolbar bit), so a toolbar-only change
        // skips every read.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    // Moves slot 1's observation to the current message field, or to null without
                    // a view model, so an old field stops marking 0x2.
                    updateRegistration(1, viewModelMessage);
                    if (viewModelMessage != null) {
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newMessageText
                        viewModelNewMessageText = viewModel.getNewMessageText();
                    }
            }
            // Without a view model expiredVisibility stays false, which makes the content layout
            // VISIBLE and the create button GONE.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiredVisibility
                        viewModelExpiredVisibility = viewModel.getExpiredVisibility();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelExpiredVisibility) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.expiredVisibility ? View.VISIBLE : View.GONE
                    viewModelExpiredVisibilityViewVISIBLEViewGONE = ((viewModelExpiredVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.expiredVisibility ? View.GONE : View.VISIBLE
                    viewModelExpiredVisibilityViewGONEViewVISIBLE = ((viewModelExpiredVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The two views always take opposite states: when expiredVisibility is true the content
        // layout is GONE and the create button is VISIBLE.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.contentLayout.setVisibility(viewModelExpiredVisibilityViewGONEViewVISIBLE);
            this.newSupportCreate.setVisibility(viewModelExpiredVisibilityViewVISIBLEViewGONE);
        }
        // Only on a full invalidate: the image click listener and the text watcher are attached
        // once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clickableImage.setOnClickListener(imageClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageTextAttrChanged);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Applied when the message field or the view model changes; a null view model or field
            // writes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.messageEditText.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newSupportCreate, viewModelNewMessageText);
        }
        executeBindingsOn(messagesToolbar);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener messageTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the EditText's text into viewModel.message when both are non-null. The set fires
        // slot 1's callback, marking 0x2 so the next pass writes the text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel
            com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel viewModel = mViewModel;
            // viewModel.message
            android.databinding.ObservableField<java.lang.String> viewModelMessage = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.message;
                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel viewModel = mViewModel;



        // The view model is read once into a local; a click while it is null is ignored. sourceId
        // is unused because only one click listener (id 1) exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendMessageButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): messagesToolbar
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.expiredVisibility
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.newMessageText
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.expiredVisibility is false
        flag 8 (0x100L): viewModel.expiredVisibility is true
        flag 9 (0x200L): viewModel.expiredVisibility is false
        flag 10 (0x400L): viewModel.expiredVisibility is true
    flag mapping end*/
}
