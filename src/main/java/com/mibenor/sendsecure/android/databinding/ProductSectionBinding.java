/*
 * Binds a ServiceSelectionViewModel to a form layout of labels, buttons, icons and text inputs, so
 * the views follow the model and the child labels, buttons and text fields it returns. The view
 * model and each child read from it take one observer slot (0 to 16). A change notice goes through
 * onFieldChange to a per-slot handler, which sets that slot's bit in mDirtyFlags and so asks for a
 * rebind. setViewModel sets the view model bit 0x40 and invalidateAll sets 0x20000; both bits sit
 * in every mask, so either makes every child be read again. executeBindings takes and clears the
 * dirty mask under the object lock, reads again only the children whose bits are set, moves their
 * observers, then writes texts, hints, icons, button models and visibility into the matching
 * views.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ProductSectionBinding extends FormBaseBinding {
    /**
     * No included layouts, so mapBindings treats every view as part of this single layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that carry an id but no binding expression; mapBindings stores each one at the array
     * index given here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // productSelectionOrSection goes to index 22, which the private constructor casts to
        // LinearLayout and hands to the base class.
        viewsWithIds.put(R.id.productSelectionOrSection, 22);
    }

    /**
     * One bit per observed object: bit 1<<n belongs to observer slot n, for 0x1 to 0x10000, and
     * 0x20000 means rebind everything. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until the constructor's invalidateAll replaces the value with 0x20000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Text views without ids are held only here. Views 11, 5 and 8 show the on-premise, "or" and
     * cloud label texts.
     */
    private final TextView mboundView11;
    private final TextView mboundView5;
    private final TextView mboundView8;

    public ProductSectionBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree from the root and fills a 23-entry array, indexes 0 to
        // 22, which the private constructor unpacks.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 23, includes, viewsWithIds));
    }

    private ProductSectionBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 17 is the number of observer slots, matching cases 0 to 16 in onFieldChange. Each cast
        // must agree with the view type at that index, or construction throws ClassCastException.
        super(_bindingComponent, _root, 17
                , (android.widget.ImageView) _bindings[2]
                , (android.widget.Button) _bindings[12]
                , (android.widget.ImageView) _bindings[1]
                , (android.support.constraint.ConstraintLayout) _bindings[0]
                , (android.widget.Button) _bindings[13]
                , (android.widget.TextView) _bindings[4]
                , (android.widget.LinearLayout) _bindings[22]
                , (android.widget.TextView) _bindings[3]
                , (android.widget.LinearLayout) _bindings[6]
                , (android.widget.ImageView) _bindings[7]
                , (android.widget.TextView) _bindings[14]
                , (android.support.design.widget.TextInputEditText) _bindings[16]
                , (android.support.design.widget.TextInputLayout) _bindings[15]
                , (android.widget.LinearLayout) _bindings[9]
                , (android.widget.ImageView) _bindings[10]
                , (android.widget.TextView) _bindings[17]
                , (android.support.design.widget.TextInputEditText) _bindings[21]
                , (android.support.design.widget.TextInputLayout) _bindings[20]
                , (android.support.design.widget.TextInputEditText) _bindings[19]
                , (android.support.design.widget.TextInputLayout) _bindings[18]
        );
        this.mboundView11 = (TextView) _bindings[11];
        // Each bound view's tag is cleared here. The root instead gets this binding as its tag
        // through setRootTag below.
        this.mboundView11.setTag(null);
        this.mboundView5 = (TextView) _bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) _bindings[8];
        this.mboundView8.setTag(null);
        this.icon.setTag(null);
        this.primaryButton.setTag(null);
        this.iconEdit.setTag(null);
        this.container.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondRow.setTag(null);
        this.leadingIcon.setTag(null);
        this.bodyText.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordRow.setTag(null);
        this.passwordIcon.setTag(null);
        this.passwordText.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(_root);
        // Schedules the first full pass. Every view is then filled even if no view model is ever
        // set; with a null model, texts and hints become null.
        invalidateAll();
    }

    /**
     * Slot 2 handler, for the back button, sets bit 0x4. Like every handler below, it reacts only
     * to field id 0. Any other id returns false, which tells the framework that no rebind is
     * needed.
     */
    private boolean onStateChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock makes the read-modify-write of mDirtyFlags atomic against the
                // snapshot-and-clear in executeBindings, so a bit set here is never wiped unread.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, the on-premise instructions label, sets bit 0x1.
     */
    private boolean onTextChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the on-premise host name field, sets bit 0x2.
     */
    private boolean onFieldChanged(TextFieldViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is the view model itself. Bit 0x40 is in every mask in executeBindings, so a change
     * here reads all seventeen children again.
     */
    private boolean onViewModelChanged(ServiceSelectionViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the on-premise button, sets bit 0x80.
     */
    private boolean onStateSecondaryChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the "or" label, sets bit 0x8.
     */
    private boolean onTextSecondaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the cloud account field, sets bit 0x20.
     */
    private boolean onFieldSecondaryChanged(TextFieldViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, the save button, sets bit 0x400.
     */
    private boolean onStateTertiaryChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the welcome label, sets bit 0x10.
     */
    private boolean onTextTertiaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, the on-premise account field, sets bit 0x8000.
     */
    private boolean onFieldTertiaryChanged(TextFieldViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, the close button, sets bit 0x1000.
     */
    private boolean onStateQuaternaryChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, the cloud instructions label, sets bit 0x100.
     */
    private boolean onTextQuaternaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, the change-service button, sets bit 0x4000.
     */
    private boolean onStateQuinaryChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the instructions label, sets bit 0x200.
     */
    private boolean onTextQuinaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, the cloud button, sets bit 0x10000.
     */
    private boolean onStateSenaryChanged(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, the on-premise label, sets bit 0x800.
     */
    private boolean onTextSenaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, the cloud label, sets bit 0x2000.
     */
    private boolean onTextSeptenaryChanged(LabelState model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is accepted. A value of another type under id 23 throws
        // ClassCastException. Any other id returns false, so the caller knows this layout has no
        // such variable.
        if (variableId == 23) {
            setViewModel((ServiceSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ServiceSelectionViewModel ViewModel) {
        // Slot 6 moves its observer to the new model first; a null model just drops the old
        // observer. After that, changes on the previous model no longer mark this binding dirty.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that property 23 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends an observer callback to its handler by slot number. The slot numbers come from the
        // updateRegistration calls in setViewModel and executeBindings, and slot n always maps to
        // bit 1<<n. For example, slot 12, the close button, maps to 0x1000. A true result makes
        // the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTextChanged((LabelState) object, fieldId);
            case 1:
                return onFieldChanged((TextFieldViewModel) object, fieldId);
            case 2:
                return onStateChanged((BaseViewModel) object, fieldId);
            case 3:
                return onTextSecondaryChanged((LabelState) object, fieldId);
            case 4:
                return onTextTertiaryChanged((LabelState) object, fieldId);
            case 5:
                return onFieldSecondaryChanged((TextFieldViewModel) object, fieldId);
            case 6:
                return onViewModelChanged((ServiceSelectionViewModel) object, fieldId);
            case 7:
                return onStateSecondaryChanged((BaseViewModel) object, fieldId);
            case 8:
                return onTextQuaternaryChanged((LabelState) object, fieldId);
            case 9:
                return onTextQuinaryChanged((LabelState) object, fieldId);
            case 10:
                return onStateTertiaryChanged((BaseViewModel) object, fieldId);
            case 11:
                return onTextSenaryChanged((LabelState) object, fieldId);
            case 12:
                return onStateQuaternaryChanged((BaseViewModel) object, fieldId);
            case 13:
                return onTextSeptenaryChanged((LabelState) object, fieldId);
            case 14:
                return onStateQuinaryChanged((BaseViewModel) object, fieldId);
            case 15:
                return onFieldTertiaryChanged((TextFieldViewModel) object, fieldId);
            case 16:
                return onStateSenaryChanged((BaseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A change that arrives while the views are
        // being written sets a fresh bit and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so the whole pass reads one model even if setViewModel runs meanwhile.
        ServiceSelectionViewModel viewModel = this.viewModel;
        // Every value starts as null, false or 0. A null view model or a null child therefore
        // leaves its text or hint null and its button unbound, and leaves the close icon visible.
        LabelState onPremiseInstructionsLabel = null;
        String onPremiseInstructionsLabelText = null;
        TextFieldViewModel onPremiseHostNameTextField = null;
        String onPremiseHostNameTextFieldHint = null;
        BaseViewModel backButtonModel = null;
        Icon backButtonIconAction = null;
        LabelState orLabel = null;
        String orLabelText = null;
        LabelState welcomeLabel = null;
        String welcomeLabelText = null;
        TextFieldViewModel cloudAccountTextField = null;
        String cloudAccountTextFieldHint = null;
        BaseViewModel onPremiseButtonModel = null;
        boolean onPremiseButtonModelHidden = false;
        Icon onPremiseButtonModelAction = null;
        LabelState cloudInstructionsLabel = null;
        String cloudInstructionsLabelText = null;
        LabelState instructionsLabel = null;
        String instructionsLabelText = null;
        BaseViewModel saveButtonModel = null;
        LabelState onPremiseLabel = null;
        String onPremiseLabelText = null;
        BaseViewModel closeButtonModel = null;
        Icon closeButtonModelAction = null;
        boolean closeButtonModelHidden = false;
        int closeButtonModelVisibility = 0;
        LabelState cloudLabel = null;
        String cloudLabelText = null;
        BaseViewModel changeServiceButtonModel = null;
        TextFieldViewModel onPremiseAccountTextField = null;
        String onPremiseAccountTextFieldHint = null;
        BaseViewModel cloudButtonModel = null;
        boolean cloudButtonModelHidden = false;
        Icon cloudButtonModelAction = null;
        // 0x3ffff covers bits 0 to 17, that is any observed change or a full invalidate.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Each mask joins three bits: 0x20000 (invalidate all), 0x40 (view model) and the
            // child's own bit. Here 0x20041 = 0x20000 | 0x40 | 0x1.
            if ((dirtyFlags & 0x20041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnPremiseInstructionsLabel()
                    onPremiseInstructionsLabel = viewModel.getOnPremiseInstructionsLabel();
                }
                // Registration runs even when the label is null, so a label no longer returned by
                // the model stops being observed in slot 0.
                updateRegistration(0, onPremiseInstructionsLabel);

                if (onPremiseInstructionsLabel != null) {
                    // read viewModel.getOnPremiseInstructionsLabel().getText()
                    onPremiseInstructionsLabelText = onPremiseInstructionsLabel.getText();
                }
            }
            // 0x20042: own bit 0x2, the host name field in slot 1.
            if ((dirtyFlags & 0x20042L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnPremiseHostNameTextField()
                    onPremiseHostNameTextField = viewModel.getOnPremiseHostNameTextField();
                }
                updateRegistration(1, onPremiseHostNameTextField);

                if (onPremiseHostNameTextField != null) {
                    // read viewModel.getOnPremiseHostNameTextField().getPlaceholderText()
                    onPremiseHostNameTextFieldHint = onPremiseHostNameTextField.getPlaceholderText();
                }
            }
            // 0x20044: own bit 0x4, the back button. Only its action is read, for the icon image.
            if ((dirtyFlags & 0x20044L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBackButton()
                    backButtonModel = viewModel.getBackButton();
                }
                updateRegistration(2, backButtonModel);

                if (backButtonModel != null) {
                    // read viewModel.getBackButton().getAction()
                    backButtonIconAction = backButtonModel.getAction();
                }
            }
            if ((dirtyFlags & 0x20048L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrLabel()
                    orLabel = viewModel.getOrLabel();
                }
                updateRegistration(3, orLabel);

                if (orLabel != null) {
                    // read viewModel.getOrLabel().getText()
                    orLabelText = orLabel.getText();
                }
            }
            if ((dirtyFlags & 0x20050L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWelcomeLabel()
                    welcomeLabel = viewModel.getWelcomeLabel();
                }
                updateRegistration(4, welcomeLabel);

                if (welcomeLabel != null) {
                    // read viewModel.getWelcomeLabel().getText()
                    welcomeLabelText = welcomeLabel.getText();
                }
            }
            // 0x20060: own bit 0x20, the cloud account field. Its placeholder becomes the layout
            // hint further down.
            if ((dirtyFlags & 0x20060L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloudAccountTextField()
                    cloudAccountTextField = viewModel.getCloudAccountTextField();
                }
                updateRegistration(5, cloudAccountTextField);

                if (cloudAccountTextField != null) {
                    // read viewModel.getCloudAccountTextField().getPlaceholderText()
                    cloudAccountTextFieldHint = cloudAccountTextField.getPlaceholderText();
                }
            }
            // 0x200c0: own bit 0x80, the on-premise button. Both its hidden flag and its action
            // are read.
            if ((dirtyFlags & 0x200c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnPremiseButton()
                    onPremiseButtonModel = viewModel.getOnPremiseButton();
                }
                updateRegistration(7, onPremiseButtonModel);

                if (onPremiseButtonModel != null) {
                    // read viewModel.getOnPremiseButton().isHidden()
                    onPremiseButtonModelHidden = onPremiseButtonModel.isHidden();
                    // read viewModel.getOnPremiseButton().getAction()
                    onPremiseButtonModelAction = onPremiseButtonModel.getAction();
                }
            }
            if ((dirtyFlags & 0x20140L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloudInstructionsLabel()
                    cloudInstructionsLabel = viewModel.getCloudInstructionsLabel();
                }
                updateRegistration(8, cloudInstructionsLabel);

                if (cloudInstructionsLabel != null) {
                    // read viewModel.getCloudInstructionsLabel().getText()
                    cloudInstructionsLabelText = cloudInstructionsLabel.getText();
                }
            }
            if ((dirtyFlags & 0x20240L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInstructionsLabel()
                    instructionsLabel = viewModel.getInstructionsLabel();
                }
                updateRegistration(9, instructionsLabel);

                if (instructionsLabel != null) {
                    // read viewModel.getInstructionsLabel().getText()
                    instructionsLabelText = instructionsLabel.getText();
                }
            }
            // The save button is only registered and passed whole to its adapter; none of its
            // properties are read here.
            if ((dirtyFlags & 0x20440L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSaveButton()
                    saveButtonModel = viewModel.getSaveButton();
                }
                updateRegistration(10, saveButtonModel);

            }
            if ((dirtyFlags & 0x20840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnPremiseLabel()
                    onPremiseLabel = viewModel.getOnPremiseLabel();
                }
                updateRegistration(11, onPremiseLabel);

                if (onPremiseLabel != null) {
                    // read viewModel.getOnPremiseLabel().getText()
                    onPremiseLabelText = onPremiseLabel.getText();
                }
            }
            // 0x21040 = 0x20000 | 0x1000 | 0x40, the close button.
            if ((dirtyFlags & 0x21040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloseButton()
                    closeButtonModel = viewModel.getCloseButton();
                }
                updateRegistration(12, closeButtonModel);

                if (closeButtonModel != null) {
                    // read viewModel.getCloseButton().getAction()
                    closeButtonModelAction = closeButtonModel.getAction();
                    // read viewModel.getCloseButton().isHidden()
                    closeButtonModelHidden = closeButtonModel.isHidden();
                }


                if ((dirtyFlags & 0x21040L) != 0) {
                    if (closeButtonModelHidden) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Example: hidden true gives View.GONE, which also frees the icon's layout space.
                // A null close button leaves hidden false, so the icon stays VISIBLE.
                closeButtonModelVisibility = ((closeButtonModelHidden) ? View.GONE : View.VISIBLE);
            }
            if ((dirtyFlags & 0x22040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloudLabel()
                    cloudLabel = viewModel.getCloudLabel();
                }
                updateRegistration(13, cloudLabel);

                if (cloudLabel != null) {
                    // read viewModel.getCloudLabel().getText()
                    cloudLabelText = cloudLabel.getText();
                }
            }
            if ((dirtyFlags & 0x24040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChangeServiceButton()
                    changeServiceButtonModel = viewModel.getChangeServiceButton();
                }
                updateRegistration(14, changeServiceButtonModel);

            }
            // 0x28040: own bit 0x8000, the on-premise account field.
            if ((dirtyFlags & 0x28040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnPremiseAccountTextField()
                    onPremiseAccountTextField = viewModel.getOnPremiseAccountTextField();
                }
                updateRegistration(15, onPremiseAccountTextField);

                if (onPremiseAccountTextField != null) {
                    // read viewModel.getOnPremiseAccountTextField().getPlaceholderText()
                    onPremiseAccountTextFieldHint = onPremiseAccountTextField.getPlaceholderText();
                }
            }
            // 0x30040 = 0x20000 | 0x10000 | 0x40, the cloud button.
            if ((dirtyFlags & 0x30040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloudButton()
                    cloudButtonModel = viewModel.getCloudButton();
                }
                updateRegistration(16, cloudButtonModel);

                if (cloudButtonModel != null) {
                    // read viewModel.getCloudButton().getAction()
                    cloudButtonModelAction = cloudButtonModel.getAction();
                    // read viewModel.getCloudButton().isHidden()
                    cloudButtonModelHidden = cloudButtonModel.isHidden();
                }
            }
        }
        // The second phase writes the views. It uses the same masks as the first phase, so a view
        // is touched only when its source was read again above, and it reuses the values read
        // there.
        if ((dirtyFlags & 0x20840L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, onPremiseLabelText);
        }
        if ((dirtyFlags & 0x20048L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, orLabelText);
        }
        if ((dirtyFlags & 0x22040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, cloudLabelText);
        }
        if ((dirtyFlags & 0x20044L) != 0) {

            // The back button model drives the icon view: first the image from its action, then
            // the button binding.
            BindingAdapters.bindImageResource(this.icon, backButtonIconAction);
            BindingAdapters.bindButtonViewModel(this.icon, backButtonModel);
        }
        // The change-service button model is bound to primaryButton.
        if ((dirtyFlags & 0x24040L) != 0) {

            BindingAdapters.bindButtonViewModel(this.primaryButton, changeServiceButtonModel);
        }
        if ((dirtyFlags & 0x21040L) != 0) {

            // The close button drives iconEdit: visibility from its hidden flag, the image from
            // its action, then the button binding.
            this.iconEdit.setVisibility(closeButtonModelVisibility);
            BindingAdapters.bindImageResource(this.iconEdit, closeButtonModelAction);
            BindingAdapters.bindButtonViewModel(this.iconEdit, closeButtonModel);
        }
        // The save button model is bound to secondaryButton.
        if ((dirtyFlags & 0x20440L) != 0) {

            BindingAdapters.bindButtonViewModel(this.secondaryButton, saveButtonModel);
        }
        // The instructions label goes to titleText and the welcome label to subtitleText.
        if ((dirtyFlags & 0x20240L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, instructionsLabelText);
        }
        if ((dirtyFlags & 0x20050L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, welcomeLabelText);
        }
        // The cloud button drives the secondRow view, and its action sets the image of
        // leadingIcon.
        if ((dirtyFlags & 0x30040L) != 0) {

            this.secondRow.setClickable(cloudButtonModelHidden);
            BindingAdapters.bindButtonViewModel(this.secondRow, cloudButtonModel);
            BindingAdapters.bindImageResource(this.leadingIcon, cloudButtonModelAction);
        }
        if ((dirtyFlags & 0x20140L) != 0) {

            TextViewBindingAdapter.setText(this.bodyText, cloudInstructionsLabelText);
        }
        if ((dirtyFlags & 0x20060L) != 0) {

            // The text field model is bound to the input. Its placeholder becomes the
            // TextInputLayout hint rather than the EditText's own hint.
            BindingAdapters.bindTextFieldViewModel(this.emailInput, cloudAccountTextField);
            this.emailLayout.setHint(cloudAccountTextFieldHint);
        }
        // The on-premise button drives the passwordRow view, and its action sets the passwordIcon
        // image.
        if ((dirtyFlags & 0x200c0L) != 0) {

            this.passwordRow.setClickable(onPremiseButtonModelHidden);
            BindingAdapters.bindButtonViewModel(this.passwordRow, onPremiseButtonModel);
            BindingAdapters.bindImageResource(this.passwordIcon, onPremiseButtonModelAction);
        }
        // The on-premise instructions text goes to passwordText.
        if ((dirtyFlags & 0x20041L) != 0) {

            TextViewBindingAdapter.setText(this.passwordText, onPremiseInstructionsLabelText);
        }
        // The on-premise account field feeds passwordInput, and its placeholder becomes the
        // passwordLayout hint.
        if ((dirtyFlags & 0x28040L) != 0) {

            BindingAdapters.bindTextFieldViewModel(this.passwordInput, onPremiseAccountTextField);
            this.passwordLayout.setHint(onPremiseAccountTextFieldHint);
        }
        // The on-premise host name field feeds confirmInput, and its placeholder becomes the
        // confirmLayout hint.
        if ((dirtyFlags & 0x20042L) != 0) {

            BindingAdapters.bindTextFieldViewModel(this.confirmInput, onPremiseHostNameTextField);
            this.confirmLayout.setHint(onPremiseHostNameTextFieldHint);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending bits are replaced by 0x20000, which every mask
            // includes, so no view is skipped.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the starting value of -1 before the constructor
        // finishes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
