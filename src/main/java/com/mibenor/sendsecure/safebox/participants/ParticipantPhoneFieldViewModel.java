/*
 * Holds one phone row's state: its server id, type picker, type picker button, number field and
 * delete button. Each setter compares the new value with the old one by a null-safe equals and
 * stores it. Only when the value differs does it enable the bindings object and push a
 * ModelWithListeners snapshot naming that property into the changes subject. observe returns that
 * subject, and Android data-binding callbacks are kept in an ObservableBinder built over it.
 * equals and hashCode both use all five members.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

/**
 * Presents a phone number field in a safebox participant view.
 */
public class ParticipantPhoneFieldViewModel extends PhoneFieldViewModel
{
    /**
     * A null id marks a row that ParticipantEditViewModel does not record for deletion when it is
     * removed.
     */
    Integer id;
    BasePickerViewModel typePicker;
    BaseViewModel typePickerButton;
    TextFieldViewModel numberTextField;
    BaseViewModel deleteButton;
    /**
     * Every setter pushes into this subject, and observe returns it directly.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<PhoneFieldViewModel>> changes = new com.dralanor.scratch.core.observable.Subject<>(false);
    /**
     * Marked transient, so Java serialization skips it; it wraps the same changes subject.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<PhoneFieldViewModel> callbacks = new com.dralanor.scratch.binding.ObservableBinder<>(changes);
    /**
     * The two flags are passed to ParticipantPhoneProperties as they stand.
     */
    private final ParticipantPhoneProperties bindings = new ParticipantPhoneProperties(this, true, false);

    /**
     * Returns the same object as getBindings.
     */
    @Override
    public com.dralanor.scratch.store.Settings getSettings()
    {
        return getBindings();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    public void setTypePickerButton(BaseViewModel typePickerButton)
    {
        // Null-safe change test: both null gives false, and a null on only one side gives true.
        // Otherwise equals decides, so an equal but distinct object raises no event.
        boolean changed = typePickerButton != null ? !typePickerButton.equals(this.typePickerButton) : this.typePickerButton != null;
        this.typePickerButton = typePickerButton;
        if (changed) {
            // The bindings are enabled before the snapshot is pushed.
            bindings.enable();
            changes.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantPhoneProperties.typePickerButtonProperty));
        }
    }

    public void setTypePicker(BasePickerViewModel typePicker)
    {
        boolean changed = typePicker != null ? !typePicker.equals(this.typePicker) : this.typePicker != null;
        this.typePicker = typePicker;
        if (changed) {
            bindings.enable();
            changes.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantPhoneProperties.typePickerProperty));
        }
    }

    public void setNumberTextField(TextFieldViewModel numberTextField)
    {
        boolean changed = numberTextField != null ? !numberTextField.equals(this.numberTextField) : this.numberTextField != null;
        this.numberTextField = numberTextField;
        if (changed) {
            bindings.enable();
            changes.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantPhoneProperties.numberTextFieldProperty));
        }
    }

    public void setId(Integer id)
    {
        // Integer.equals compares values, so setting 5 over an existing 5 raises no event even
        // when the objects differ.
        boolean changed = id != null ? !id.equals(this.id) : this.id != null;
        this.id = id;
        if (changed) {
            bindings.enable();
            changes.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantPhoneProperties.idProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<PhoneFieldViewModel>> observe()
    {
        return changes;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    public void setDeleteButton(BaseViewModel deleteButton)
    {
        boolean changed = deleteButton != null ? !deleteButton.equals(this.deleteButton) : this.deleteButton != null;
        this.deleteButton = deleteButton;
        if (changed) {
            bindings.enable();
            changes.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantPhoneProperties.deleteButtonProperty));
        }
    }

    @Override
    public Integer getId()
    {
        return id;
    }

    @Override
    public BasePickerViewModel getTypePicker()
    {
        return typePicker;
    }

    @Override
    public BaseViewModel getTypePickerButton()
    {
        return typePickerButton;
    }

    @Override
    public boolean equals(Object other)
    {
        // The classes must match exactly, so an instance of a subclass never equals one of this
        // class. After that check, each of the five members is compared through its getter with a
        // null-safe test.
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            PhoneFieldViewModel that = (PhoneFieldViewModel) other;
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (getTypePicker() != null ? !getTypePicker().equals(that.getTypePicker()) : that.getTypePicker() != null) {
                return false;
            }
            if (getTypePickerButton() != null ? !getTypePickerButton().equals(that.getTypePickerButton()) : that.getTypePickerButton() != null) {
                return false;
            }
            if (getNumberField() != null ? !getNumberField().equals(that.getNumberField()) : that.getNumberField() != null) {
                return false;
            }
            if (getDeleteButton() != null ? !getDeleteButton().equals(that.getDeleteButton()) : that.getDeleteButton() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public TextFieldViewModel getNumberField()
    {
        return numberTextField;
    }

    @Override
    public BaseViewModel getDeleteButton()
    {
        return deleteButton;
    }

    @Override
    public int hashCode()
    {
        // Follows the same five members as equals, with each null counted as 0 and a multiplier of
        // 31 between terms; for example, all members null give 0. Because the hash depends on
        // mutable members, it changes after any setter that stores a different value.
        return (((((getId() != null ? getId().hashCode() : 0) + 0) * 31 + (getTypePicker() != null ? getTypePicker().hashCode() : 0)) * 31
                + (getTypePickerButton() != null ? getTypePickerButton().hashCode() : 0)) * 31 + (getNumberField() != null ? getNumberField().hashCode() : 0)) * 31
                + (getDeleteButton() != null ? getDeleteButton().hashCode() : 0);
    }

    public ParticipantPhoneProperties getBindings()
    {
        return bindings;
    }

    @Override
    public String toString()
    {
        // Lists all five members.
        return "SafeboxParticipantPhoneFieldViewModel{id=" + id + ", typePicker=" + typePicker + ", typePickerButton=" + typePickerButton
                + ", numberTextField=" + numberTextField + ", deleteButton=" + deleteButton + "}";
    }
}
