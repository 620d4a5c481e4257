/*
 * Two-way binding between a support form layout and a SendFormViewModel, plus a map of static text
 * keys. The name, email and message EditTexts show the view model's observable fields, and the
 * hints and send button label come from the map. Setters and observable change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views whose bits are set. Typed text flows back into the
 * matching ObservableField through three inverse listeners, and a send click reaches the view
 * model through _internalCallbackOnClick. The included toolbar binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentSupportFormBindingImpl extends FragmentSupportFormBinding implements com.teldetro.coloringbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total, matching the count given to mapBindings; the root layout
        // (slot 0) includes toolbar_layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {com.teldetro.coloringbook.R.layout.toolbar_layout});
        // Views that have an id but no binding expression still get a slot; messageLayout is put
        // in slot 6, which the constructor passes on as the LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldetro.coloringbook.R.id.messageLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailTextAttrListener = new android.databinding.InverseBindingListener() {
        // Runs when the email text changes; it copies the view's text into formViewModel.email, or
        // does nothing if the view model or that field is null. The set fires the field's change
        // callback, so flag 0x1 is marked and the next pass pushes the same text back through
        // setText.
        @Override
        public void onChange() {
            // Inverse of formViewModel.email
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // Reads mFormViewModel once into a local, so the null check and the use below see the
            // same object even if setFormViewModel runs in between.
            com.teldetro.coloringbook.viewmodel.SendFormViewModel formViewModel = mFormViewModel;
            if (formViewModel != null) {
                android.databinding.ObservableField<java.lang.String> formViewModelEmail = formViewModel.email;
                if (formViewModelEmail != null) {
                    formViewModelEmail.set(callbackArg0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener messageTextAttrListener = new android.databinding.InverseBindingListener() {
        // Same round trip as the email listener, for messageEditText and formViewModel.message;
        // the field's callback marks flag 0x4.
        @Override
        public void onChange() {
            // Inverse of formViewModel.message
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            com.teldetro.coloringbook.viewmodel.SendFormViewModel formViewModel = mFormViewModel;
            if (formViewModel != null) {
                android.databinding.ObservableField<java.lang.String> formViewModelMessage = formViewModel.message;
                if (formViewModelMessage != null) {
                    formViewModelMessage.set(callbackArg0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener nameTextAttrListener = new android.databinding.InverseBindingListener() {
        // Same round trip for nameEditText and formViewModel.userName; the field's callback marks
        // flag 0x8.
        @Override
        public void onChange() {
            // Inverse of formViewModel.userName
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            com.teldetro.coloringbook.viewmodel.SendFormViewModel formViewModel = mFormViewModel;
            if (formViewModel != null) {
                android.databinding.ObservableField<java.lang.String> formViewModelUserName = formViewModel.userName;
                if (formViewModelUserName != null) {
                    formViewModelUserName.set(callbackArg0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a seven-element array, placing each view in
     * the slot given by sIncludes, sViewsWithIds or its layout tag.
     */
    public FragmentSupportFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupportFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots used with updateRegistration (0 to 4). The slots are
        // passed in the order the base constructor expects: 2 email, 3 message, 6 messageLayout, 1
        // name, 4 send button, 5 toolbar.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer carry
        // binding markers.
        this.emailEditText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.sendReqButton.setTag(null);
        // Records this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        sendClickListener = new com.teldetro.coloringbook.generated.callback.OnClickListener(this, 1);
        // Field initializers, including mDirtyFlags = -1 and the three inverse listeners, have
        // already run after super(); this call replaces the flags with 0x40 and schedules the
        // first full pass.
        invalidateAll();
    }

    /**
     * Sets only flag 6 (0x40), not every bit. Every mask that executeBindings tests (0x4f, 0x43,
     * 0x46, 0x4a, 0x60, 0x40) contains 0x40, so this one bit refreshes all views and attaches the
     * watchers and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        supportFormToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any local dirty bit is set or the included toolbar still has work; the lock
     * guards the read against concurrent flag updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (supportFormToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its setter: 21 goes to setFormViewModel and 22 goes to setStaticKeys.
     * Any other id returns false and changes nothing. A value of the wrong type for a matched id
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setFormViewModel((com.teldetro.coloringbook.viewmodel.SendFormViewModel) variable);
        }
        else if (22 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormViewModel(@Nullable com.teldetro.coloringbook.viewmodel.SendFormViewModel FormViewModel) {
        // Observes the new view model as local slot 1, so its change notifications arrive in
        // onFieldChange case 1.
        updateRegistration(1, FormViewModel);
        this.mFormViewModel = FormViewModel;
        synchronized(this) {
            // 0x2 is part of the masks 0x43, 0x46 and 0x4a, so all three text fields are read
            // again and their observables are re-registered against the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // The map is not registered as an observable; only this setter marks its flag, so changing
        // entries inside the same map does not refresh the hints.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // 0x20 appears only in mask 0x60, so the next pass updates the three hints and the
            // button label and leaves the text fields alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included toolbar so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        supportFormToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 email, 1 view model, 2
     * message, 3 userName, 4 toolbar. Returns true only when a dirty bit was set; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFormViewModel((com.teldetro.coloringbook.viewmodel.SendFormViewModel) object, fieldId);
            case 2 :
                return onChangeFormViewModelMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFormViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSupportFormToolbar((com.teldetro.coloringbook.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a whole-value change, which is what ObservableField.set reports) marks the
     * email bit; any other property id is ignored.
     */
    private boolean onChangeFormViewModelEmail(android.databinding.ObservableField<java.lang.String> FormViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) counts; a single-property notification from the
     * view model sets no flag here.
     */
    private boolean onChangeFormViewModel(com.teldetro.coloringbook.viewmodel.SendFormViewModel FormViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormViewModelMessage(android.databinding.ObservableField<java.lang.String> FormViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormViewModelUserName(android.databinding.ObservableField<java.lang.String> FormViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change is recorded as 0x10; the toolbar's own views are updated by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeSupportFormToolbar(com.teldetro.coloringbook.databinding.ToolbarLayoutBinding SupportFormToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside one lock, so a change that arrives during the update sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formViewModelEmailGet = null;
        android.databinding.ObservableField<java.lang.String> formViewModelEmail = null;
        com.teldetro.coloringbook.viewmodel.SendFormViewModel formViewModel = mFormViewModel;
        java.lang.String formViewModelMessageGet = null;
        android.databinding.ObservableField<java.lang.String> formViewModelMessage = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String formViewModelUserNameGet = null;
        android.databinding.ObservableField<java.lang.String> formViewModelUserName = null;

        // 0x4f is the view model, its three fields, or the invalidate bit; when none of these is
        // set, nothing on the view model is read.
        if ((dirtyFlags & 0x4fL) != 0) {


            // 0x43 = email field (0x1) | view model (0x2) | invalidate (0x40). For example, typing
            // into email sets only 0x1, so only this read and the email setText run.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (formViewModel != null) {
                        // read formViewModel.email
                        formViewModelEmail = formViewModel.email;
                    }
                    // Moves slot 0's observation onto the current email field, or to null when
                    // there is no view model, so a replaced view model's old field stops marking
                    // the flag.
                    updateRegistration(0, formViewModelEmail);
                    if (formViewModelEmail != null) {
                        formViewModelEmailGet = formViewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (formViewModel != null) {
                        // read formViewModel.message
                        formViewModelMessage = formViewModel.message;
                    }
                    updateRegistration(2, formViewModelMessage);
                    if (formViewModelMessage != null) {
                        formViewModelMessageGet = formViewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (formViewModel != null) {
                        // read formViewModel.userName
                        formViewModelUserName = formViewModel.userName;
                    }
                    updateRegistration(3, formViewModelUserName);
                    if (formViewModelUserName != null) {
                        formViewModelUserNameGet = formViewModelUserName.get();
                    }
            }
        }
        java.lang.String stringsCommonSendButton = null;
        java.lang.String stringsCommonMessagePlaceholder = null;
        java.lang.String stringsContactUsEmailPlaceholder = null;
        java.lang.String stringsContactUsNameSurnamePlaceholder = null;

        // 0x60 = static keys (0x20) | invalidate (0x40). With a null map all four strings stay
        // null, which clears the hints and the button text.
        if ((dirtyFlags & 0x60L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys.get("COMMON_SEND_BUTTON")
                    stringsCommonSendButton = staticKeys.get("COMMON_SEND_BUTTON");
                    // read staticKeys.get("COMMON_MESSAGE_PLACEHOLDER_TEXT")
                    stringsCommonMessagePlaceholder = staticKeys.get("COMMON_MESSAGE_PLACEHOLDER_TEXT");
                    // read staticKeys.get("CONTACT_US_EMAIL_PLACEHOLDER_TEXT")
                    stringsContactUsEmailPlaceholder = staticKeys.get("CONTACT_US_EMAIL_PLACEHOLDER_TEXT");
                    // read staticKeys.get("CONTACT_US_NAME_SURNAME_PLACEHOLDER_TEXT")
                    stringsContactUsNameSurnamePlaceholder = staticKeys.get("CONTACT_US_NAME_SURNAME_PLACEHOLDER_TEXT");
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.emailEditText.setHint(stringsContactUsEmailPlaceholder);
            this.messageEditText.setHint(stringsCommonMessagePlaceholder);
            this.nameEditText.setHint(stringsContactUsNameSurnamePlaceholder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendReqButton, stringsCommonSendButton);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, formViewModelEmailGet);
        }
        // Runs only on a full invalidate, so the text watchers and the click listener are attached
        // once and not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageTextAttrListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrListener);
            this.sendReqButton.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, formViewModelMessageGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, formViewModelUserNameGet);
        }
        // Runs the included toolbar's pending bindings in the same pass.
        executeBindingsOn(supportFormToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // formViewModel != null
        boolean formViewModelJavaLangObjectNull = false;
        // formViewModel
        com.teldetro.coloringbook.viewmodel.SendFormViewModel formViewModel = mFormViewModel;



        // The view model is read once into a local; a click while it is null does nothing.
        // sourceId is not checked because only one click listener (id 1) is created.
        formViewModelJavaLangObjectNull = (formViewModel) != (null);
        if (formViewModelJavaLangObjectNull) {




            formViewModel.onSendFormButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): formViewModel.email
        flag 1 (0x2L): formViewModel
        flag 2 (0x4L): formViewModel.message
        flag 3 (0x8L): formViewModel.userName
        flag 4 (0x10L): supportFormToolbar
        flag 5 (0x20L): staticKeys
        flag 6 (0x40L): null
    flag mapping end*/
}
