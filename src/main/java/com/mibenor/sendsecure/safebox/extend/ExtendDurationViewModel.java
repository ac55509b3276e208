/*
 * Bindable state of the extend-duration screen, holding the picker and the button. Each setter
 * compares the new value with the old one null-safely. Only on a change does it enable the
 * bindings and emit a snapshot naming that property on the listeners subject, which feeds both
 * observe() and the data-binding callbacks. equals and hashCode use the same two properties.
 */
package com.mibenor.sendsecure.safebox.extend;

import android.databinding.Observable.OnPropertyChangedCallback;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;

public class ExtendDurationViewModel extends ExtendDurationViewModelBase {

    DurationPickerState durationPicker;
    BaseViewModel extendButton;
    /**
     * One change stream, shared by observe() and the ObservableBinder.
     */
    private Subject<Store.Snapshot<ExtendDurationViewModelBase>> listeners = new Subject<Store.Snapshot<ExtendDurationViewModelBase>>(false);
    private transient ObservableBinder<ExtendDurationViewModelBase> observableBinder = new ObservableBinder<ExtendDurationViewModelBase>(listeners);
    /**
     * The attribute set over both keys, created enabled with debug off. getSettings returns it.
     */
    private final ExtendDurationProperties bindings = new ExtendDurationProperties(this, true, false);

    @Override
    public Settings getSettings(){
        return getBindings();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableBinder.addCallback(callback);
    }

    public void setDurationPicker(DurationPickerState durationPicker) {
        // Passing the same or an equal picker emits nothing, while replacing it with null emits a
        // change.
        final boolean modified = (durationPicker != null) ? !durationPicker.equals(this.durationPicker) : (this.durationPicker != null);
        this.durationPicker = durationPicker;
        if(modified){
            bindings.enable();
            listeners.onNext(new ModelWithListeners<>((ExtendDurationViewModelBase) this, ExtendDurationProperties.durationPickerProperty));
        }
    }

    public void setExtendButton(BaseViewModel extendButton) {
        // ExtendDurationPresenter sets the button once, so later changes to its enabled state on
        // the button object do not pass through here.
        final boolean modified = (extendButton != null) ? !extendButton.equals(this.extendButton) : (this.extendButton != null);
        this.extendButton = extendButton;
        if(modified){
            bindings.enable();
            listeners.onNext(new ModelWithListeners<>((ExtendDurationViewModelBase) this, ExtendDurationProperties.extendButtonProperty));
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableBinder.removeCallback(callback);
    }

    @Override
    public Observable<Store.Snapshot<ExtendDurationViewModelBase>> observe() {
        // Exposes the subject for subscribers that want change snapshots instead of binding
        // callbacks.
        return listeners;
    }

    @Override
    public DurationPickerState getDurationPicker() {
        return durationPicker;
    }

    @Override
    public BaseViewModel getExtendButton() {
        return extendButton;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        // The classes must match exactly, so a presenter subclass and a plain view model never
        // compare equal.
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        final ExtendDurationViewModelBase that = (ExtendDurationViewModelBase) o;

        if (getDurationPicker() != null ? !getDurationPicker().equals(that.getDurationPicker()) : that.getDurationPicker() != null){
            return false;
        }
        if (getExtendButton() != null ? !getExtendButton().equals(that.getExtendButton()) : that.getExtendButton() != null){
            return false;
        }

        return true;
    }

    public ExtendDurationProperties getBindings(){
        return bindings;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For example, a null picker and a null button give 0, since both fields then hash to 0.
        result = 31 * result + (getDurationPicker() != null ? getDurationPicker().hashCode() : 0);
        result = 31 * result + (getExtendButton() != null ? getExtendButton().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "ExtendDurationViewModel{"
             + "durationPicker=" + durationPicker
             + ", extendButton=" + extendButton
             + "}";
    }
}
