/*
 * Extends the dialog view model so that each button can be created from its text alone and its
 * pressed stream read back by button type. setButtonText builds an observable button through the
 * view model factory and keeps it in a per-type field. It also installs the button through the
 * matching parent setter, so the parent publishes the change. getPressed then returns that
 * button's pressed subject.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Dialog view model whose buttons are created from their text and expose their pressed state.
 */
public class DialogButtonsViewModel extends DialogViewModel {

    private ObservableButtonViewModel positiveState;
    private ObservableButtonViewModel negativeState;
    private ObservableButtonViewModel neutralState;
    private ObservableButtonViewModel dangerousState;

    /**
     * Copies the given dialog through the parent constructor; the four per-type fields start null,
     * so getPressed returns null for every type until setButtonText has been called for it.
     */
    DialogButtonsViewModel(DialogViewModel dialogViewModel) {
        super(dialogViewModel);
    }

    public com.dralanor.scratch.core.observable.Subject<Boolean> getPressed(DialogButtonType type) {
        switch (type) {
            case POSITIVE:
                return positiveState != null ? positiveState.pressed : null;
            case NEGATIVE:
                return negativeState != null ? negativeState.pressed : null;
            case NEUTRAL:
                return neutralState != null ? neutralState.pressed : null;
            case DANGEROUS:
                return dangerousState != null ? dangerousState.pressed : null;
            default:
                return null;
        }
    }

    /**
     * Calling this again for the same type replaces the stored button, and getPressed then returns
     * the new button's subject.
     */
    void setButtonText(String buttonName, DialogButtonType buttonType) {
        switch (buttonType) {
            case POSITIVE:
                positiveState = ViewModelFactory.createButton(buttonName);
                setPositiveButton(positiveState);
                break;
            case NEGATIVE:
                negativeState = ViewModelFactory.createButton(buttonName);
                setNegativeButton(negativeState);
                break;
            case NEUTRAL:
                neutralState = ViewModelFactory.createButton(buttonName);
                setNeutralButton(neutralState);
                break;
            case DANGEROUS:
                dangerousState = ViewModelFactory.createButton(buttonName);
                setDangerousButton(dangerousState);
                break;
        }
    }

    public enum DialogButtonType {
        POSITIVE, NEGATIVE, NEUTRAL, DANGEROUS
    }
}
