/*
 * Concrete observable holder for the settings screen's thirteen slots, with a getter and a public
 * setter for each. Each setter compares the new value with the old using equals, always stores it,
 * and only when it differed notifies the SettingsProperties notifier and pushes a
 * ModelWithListeners snapshot naming the changed property into the event subject. Data-binding
 * callbacks attach through an ObservableBinder built on that same subject, and observe exposes the
 * subject to store subscribers, so one setter event reaches both. equals, hashCode and toString
 * cover exactly the thirteen slots.
 */
package com.mibenor.sendsecure.settings;

import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

public class SettingsViewModel extends BaseSettingsViewModel {
    /**
     * These package-visible slots are written by the setters below; assigning one directly skips
     * both the notifier and the snapshot event.
     */
    String title;
    BaseViewModel closeButton;
    SwitchViewModelBase autoOpenSwitch;
    SwitchViewModelBase markAsReadSwitch;
    DurationPickerState markAsReadPicker;
    BaseViewModel aboutButton;
    BaseViewModel privacyPolicyButton;
    BaseViewModel favoritesButton;
    ImageViewModelContract connectedUserImage;
    LabelState connectedUserLabel;
    LabelState connectedUserValue;
    BaseViewModel logoutButton;
    LabelState applicationVersionLabel;
    /**
     * The single event stream behind observe() and changeDispatcher; every setter change is
     * emitted here exactly once.
     */
    private Subject<Snapshot<BaseSettingsViewModel>> eventSource = new Subject<>(false);
    /**
     * transient, so Java serialization skips the binder; it holds the data-binding callbacks
     * registered below.
     */
    private transient ObservableBinder<BaseSettingsViewModel> changeDispatcher = new ObservableBinder<>(eventSource);
    /**
     * The same instance is returned by getSettings and getNotifier, and every effective setter
     * call notifies it before emitting the snapshot.
     */
    private final SettingsProperties notifier = new SettingsProperties(this, true, false);

    /**
     * Hands store callers the notifier, so they see the same object that the setters signal.
     */
    @Override
    public Settings getSettings() {
        return this.getNotifier();
    }

    /**
     * Callbacks are kept by changeDispatcher, which is driven by eventSource, so they fire only
     * for setter calls that actually change a slot.
     */
    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        this.changeDispatcher.addCallback(callback);
    }

    /**
     * If the old and new values are both null, nothing fires. If old is A and new is B with B not
     * equal to A, the notifier fires and then a snapshot tagged closeButton is emitted. If an
     * equal but distinct instance is passed, it still replaces the stored reference with no event.
     */
    public void setCloseButton(BaseViewModel value) {
        boolean updated = !((value != null ? value.equals(this.closeButton) : this.closeButton == null));
        this.closeButton = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.closeButton));
        }
    }

    /**
     * Same equals-gated pattern as setCloseButton, tagged connectedUserLabel.
     */
    public void setConnectedUserLabel(LabelState value) {
        boolean updated = !((value != null ? value.equals(this.connectedUserLabel) : this.connectedUserLabel == null));
        this.connectedUserLabel = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.connectedUserLabel));
        }
    }

    /**
     * SettingsPresenter calls this once in populate; later toggles change state inside the switch
     * object, not this reference, so they raise no event here.
     */
    public void setAutoOpenSwitch(SwitchViewModelBase value) {
        boolean updated = !((value != null ? value.equals(this.autoOpenSwitch) : this.autoOpenSwitch == null));
        this.autoOpenSwitch = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.autoOpenSwitch));
        }
    }

    /**
     * Same pattern, tagged markAsReadPicker; duration changes inside the picker do not pass
     * through this setter.
     */
    public void setMarkAsReadPicker(DurationPickerState value) {
        boolean updated = !((value != null ? value.equals(this.markAsReadPicker) : this.markAsReadPicker == null));
        this.markAsReadPicker = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.markAsReadPicker));
        }
    }

    /**
     * Same pattern, tagged connectedUserImage.
     */
    public void setConnectedUserImage(ImageViewModelContract value) {
        boolean updated = !((value != null ? value.equals(this.connectedUserImage) : this.connectedUserImage == null));
        this.connectedUserImage = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.connectedUserImage));
        }
    }

    /**
     * Compared with String equality, so setting the same text again emits nothing.
     */
    public void setTitle(String value) {
        boolean updated = !((value != null ? value.equals(this.title) : this.title == null));
        this.title = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.title));
        }
    }

    /**
     * Returns the subject itself typed as Observable; subscribers receive only snapshots emitted
     * after they subscribe through this model's setters.
     */
    @Override
    public Observable<Snapshot<BaseSettingsViewModel>> observe() {
        return this.eventSource;
    }

    /**
     * Removal goes through the same binder that addOnPropertyChangedCallback used.
     */
    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        this.changeDispatcher.removeCallback(callback);
    }

    /**
     * Same pattern, tagged aboutButton.
     */
    public void setAboutButton(BaseViewModel value) {
        boolean updated = !((value != null ? value.equals(this.aboutButton) : this.aboutButton == null));
        this.aboutButton = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.aboutButton));
        }
    }

    /**
     * Same pattern, tagged connectedUserValue; later text changes on the label object itself do
     * not come through here.
     */
    public void setConnectedUserValue(LabelState value) {
        boolean updated = !((value != null ? value.equals(this.connectedUserValue) : this.connectedUserValue == null));
        this.connectedUserValue = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.connectedUserValue));
        }
    }

    /**
     * Same pattern, tagged markAsReadSwitch.
     */
    public void setMarkAsReadSwitch(SwitchViewModelBase value) {
        boolean updated = !((value != null ? value.equals(this.markAsReadSwitch) : this.markAsReadSwitch == null));
        this.markAsReadSwitch = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.markAsReadSwitch));
        }
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Same pattern, tagged privacyPolicyButton.
     */
    public void setPrivacyPolicyButton(BaseViewModel value) {
        boolean updated = !((value != null ? value.equals(this.privacyPolicyButton) : this.privacyPolicyButton == null));
        this.privacyPolicyButton = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.privacyPolicyButton));
        }
    }

    /**
     * Same pattern, tagged applicationVersionLabel.
     */
    public void setApplicationVersionLabel(LabelState value) {
        boolean updated = !((value != null ? value.equals(this.applicationVersionLabel) : this.applicationVersionLabel == null));
        this.applicationVersionLabel = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.applicationVersionLabel));
        }
    }

    /**
     * The getters return the stored references, so callers work on the same view-model objects
     * that the presenter subscribes to.
     */
    @Override
    public BaseViewModel getCloseButton() {
        return this.closeButton;
    }

    /**
     * Same pattern, tagged favoritesButton.
     */
    public void setFavoritesButton(BaseViewModel value) {
        boolean updated = !((value != null ? value.equals(this.favoritesButton) : this.favoritesButton == null));
        this.favoritesButton = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.favoritesButton));
        }
    }

    @Override
    public SwitchViewModelBase getAutoOpenSwitch() {
        return this.autoOpenSwitch;
    }

    /**
     * Same pattern, tagged logoutButton; this is the last of the thirteen setters.
     */
    public void setLogoutButton(BaseViewModel value) {
        boolean updated = !((value != null ? value.equals(this.logoutButton) : this.logoutButton == null));
        this.logoutButton = value;
        if (updated) {
            this.notifier.notifyChange();
            this.eventSource.onNext(new ModelWithListeners(this, SettingsProperties.logoutButton));
        }
    }

    /**
     * Uses getClass, so a SettingsPresenter never equals a plain SettingsViewModel even when their
     * slots match; after that check, the cast to the base type cannot fail. Each slot is compared
     * null-safely through its getter, returning false at the first difference. eventSource,
     * changeDispatcher and notifier are left out, so subscribers do not affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            BaseSettingsViewModel that = (BaseSettingsViewModel)o;
            if(this.getTitle() != null) {
                if(!this.getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if(that.getTitle() != null) {
                return false;
            }

            if(this.getCloseButton() != null) {
                if(!this.getCloseButton().equals(that.getCloseButton())) {
                    return false;
                }
            } else if(that.getCloseButton() != null) {
                return false;
            }

            if(this.getAutoOpenSwitch() != null) {
                if(!this.getAutoOpenSwitch().equals(that.getAutoOpenSwitch())) {
                    return false;
                }
            } else if(that.getAutoOpenSwitch() != null) {
                return false;
            }

            if(this.getMarkAsReadSwitch() != null) {
                if(!this.getMarkAsReadSwitch().equals(that.getMarkAsReadSwitch())) {
                    return false;
                }
            } else if(that.getMarkAsReadSwitch() != null) {
                return false;
            }

            if(this.getMarkAsReadPicker() != null) {
                if(!this.getMarkAsReadPicker().equals(that.getMarkAsReadPicker())) {
                    return false;
                }
            } else if(that.getMarkAsReadPicker() != null) {
                return false;
            }

            if(this.getAboutButton() != null) {
                if(!this.getAboutButton().equals(that.getAboutButton())) {
                    return false;
                }
            } else if(that.getAboutButton() != null) {
                return false;
            }

            if(this.getPrivacyPolicyButton() != null) {
                if(!this.getPrivacyPolicyButton().equals(that.getPrivacyPolicyButton())) {
                    return false;
                }
            } else if(that.getPrivacyPolicyButton() != null) {
                return false;
            }

            if(this.getFavoritesButton() != null) {
                if(!this.getFavoritesButton().equals(that.getFavoritesButton())) {
                    return false;
                }
            } else if(that.getFavoritesButton() != null) {
                return false;
            }

            if(this.getConnectedUserImage() != null) {
                if(!this.getConnectedUserImage().equals(that.getConnectedUserImage())) {
                    return false;
                }
            } else if(that.getConnectedUserImage() != null) {
                return false;
            }

            if(this.getConnectedUserLabel() != null) {
                if(!this.getConnectedUserLabel().equals(that.getConnectedUserLabel())) {
                    return false;
                }
            } else if(that.getConnectedUserLabel() != null) {
                return false;
            }

            if(this.getConnectedUserValue() != null) {
                if(!this.getConnectedUserValue().equals(that.getConnectedUserValue())) {
                    return false;
                }
            } else if(that.getConnectedUserValue() != null) {
                return false;
            }

            if(this.getLogoutButton() != null) {
                if(!this.getLogoutButton().equals(that.getLogoutButton())) {
                    return false;
                }
            } else if(that.getLogoutButton() != null) {
                return false;
            }

            if(this.getApplicationVersionLabel() != null) {
                if(!this.getApplicationVersionLabel().equals(that.getApplicationVersionLabel())) {
                    return false;
                }
            } else if(that.getApplicationVersionLabel() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public SwitchViewModelBase getMarkAsReadSwitch() {
        return this.markAsReadSwitch;
    }

    @Override
    public DurationPickerState getMarkAsReadPicker() {
        return this.markAsReadPicker;
    }

    @Override
    public BaseViewModel getAboutButton() {
        return this.aboutButton;
    }

    /**
     * Folds the same thirteen getters with a multiplier of 31 and 0 for null. For example, with
     * only the title set to s, the result is s.hashCode() times 31 to the twelfth power, with int
     * overflow wrapping. Setters change this hash, so an instance held in a hash-based collection
     * must not be mutated there.
     */
    @Override
    public int hashCode() {
        int result = this.getTitle() != null?this.getTitle().hashCode():0;
        result = 31 * result + (this.getCloseButton() != null?this.getCloseButton().hashCode():0);
        result = 31 * result + (this.getAutoOpenSwitch() != null?this.getAutoOpenSwitch().hashCode():0);
        result = 31 * result + (this.getMarkAsReadSwitch() != null?this.getMarkAsReadSwitch().hashCode():0);
        result = 31 * result + (this.getMarkAsReadPicker() != null?this.getMarkAsReadPicker().hashCode():0);
        result = 31 * result + (this.getAboutButton() != null?this.getAboutButton().hashCode():0);
        result = 31 * result + (this.getPrivacyPolicyButton() != null?this.getPrivacyPolicyButton().hashCode():0);
        result = 31 * result + (this.getFavoritesButton() != null?this.getFavoritesButton().hashCode():0);
        result = 31 * result + (this.getConnectedUserImage() != null?this.getConnectedUserImage().hashCode():0);
        result = 31 * result + (this.getConnectedUserLabel() != null?this.getConnectedUserLabel().hashCode():0);
        result = 31 * result + (this.getConnectedUserValue() != null?this.getConnectedUserValue().hashCode():0);
        result = 31 * result + (this.getLogoutButton() != null?this.getLogoutButton().hashCode():0);
        result = 31 * result + (this.getApplicationVersionLabel() != null?this.getApplicationVersionLabel().hashCode():0);
        return result;
    }

    @Override
    public BaseViewModel getPrivacyPolicyButton() {
        return this.privacyPolicyButton;
    }

    @Override
    public BaseViewModel getFavoritesButton() {
        return this.favoritesButton;
    }

    @Override
    public ImageViewModelContract getConnectedUserImage() {
        return this.connectedUserImage;
    }

    @Override
    public LabelState getConnectedUserLabel() {
        return this.connectedUserLabel;
    }

    @Override
    public LabelState getConnectedUserValue() {
        return this.connectedUserValue;
    }

    @Override
    public BaseViewModel getLogoutButton() {
        return this.logoutButton;
    }

    @Override
    public LabelState getApplicationVersionLabel() {
        return this.applicationVersionLabel;
    }

    /**
     * Typed as SettingsProperties, unlike getSettings, which returns the same object typed as
     * Settings.
     */
    public SettingsProperties getNotifier() {
        return this.notifier;
    }

    /**
     * Prints the slot fields directly, with nulls shown as null, and omits the subject, binder and
     * notifier.
     */
    @Override
    public String toString() {
        return "SettingsViewModel{title=" + this.title + ", closeButton=" + this.closeButton + ", autoOpenSwitch=" + this.autoOpenSwitch + ", markAsReadSwitch=" + this.markAsReadSwitch + ", markAsReadPicker=" + this.markAsReadPicker + ", aboutButton=" + this.aboutButton + ", privacyPolicyButton=" + this.privacyPolicyButton + ", favoritesButton=" + this.favoritesButton + ", connectedUserImage=" + this.connectedUserImage + ", connectedUserLabel=" + this.connectedUserLabel + ", connectedUserValue=" + this.connectedUserValue + ", logoutButton=" + this.logoutButton + ", applicationVersionLabel=" + this.applicationVersionLabel + "}";
    }
}
