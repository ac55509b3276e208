/*
 * Holds the About screen's title and two labels and reports every real change through one subject.
 * Each setter compares the new value with the old one null-safely, stores it, and only on a change
 * enables the properties and emits a snapshot naming the changed key. Data-binding callbacks are
 * attached through an ObservableBinder that wraps the same subject.
 */
package com.mibenor.sendsecure.settings.about;

import android.databinding.Observable;

import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class AboutViewModel extends AboutState {
    String title;
    LabelState titleLabel;
    LabelState textLabel;

    /**
     * Declared before observableDelegate because field initializers run in order and the binder
     * would otherwise receive null.
     */
    private Subject<Snapshot<AboutState>> observable = new Subject<>(false);
    private transient ObservableBinder<AboutState> observableDelegate =
            new ObservableBinder<>(observable);

    /**
     * Starts visible but disabled; the first setter call that changes a value enables it.
     */
    private final AboutProperties properties =
            new AboutProperties(this, true, false);

    /**
     * The settings are the properties object itself, the same one the setters enable.
     */
    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableDelegate.addCallback(callback);
    }

    public void setTitleLabel(LabelState titleLabel) {
        // Example: null to null, or "About" to an equal "About", is no change and emits nothing;
        // null to "About" or back is a change.
        boolean changed = titleLabel != null ? !titleLabel.equals(this.titleLabel) : this.titleLabel != null;
        this.titleLabel = titleLabel;
        if (changed) {
            // Enabling happens before onNext, so observers of the snapshot already see enabled
            // properties.
            properties.enable();
            // The snapshot carries this model plus the key of the one property that changed.
            observable.onNext(new ModelWithListeners<AboutState>(this, AboutProperties.titleLabel));
        }
    }

    public void setTitle(String title) {
        boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            properties.enable();
            observable.onNext(new ModelWithListeners<AboutState>(this, AboutProperties.title));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Snapshot<AboutState>> observe() {
        return observable;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableDelegate.removeCallback(callback);
    }

    public void setTextLabel(LabelState textLabel) {
        boolean changed = textLabel != null ? !textLabel.equals(this.textLabel) : this.textLabel != null;
        this.textLabel = textLabel;
        if (changed) {
            properties.enable();
            observable.onNext(new ModelWithListeners<AboutState>(this, AboutProperties.textLabel));
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public LabelState getTitleLabel() {
        return titleLabel;
    }

    @Override
    public LabelState getTextLabel() {
        return textLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so a DefaultAboutViewModel never equals a plain AboutViewModel
        // even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        AboutState that = (AboutState) o;

        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (getTitleLabel() != null ? !getTitleLabel().equals(that.getTitleLabel()) : that.getTitleLabel() != null)
            return false;
        return getTextLabel() != null ? getTextLabel().equals(that.getTextLabel()) : that.getTextLabel() == null;

    }

    public AboutProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Uses the same three getters as equals, so equal models hash equally.
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getTitleLabel() != null ? getTitleLabel().hashCode() : 0);
        result = 31 * result + (getTextLabel() != null ? getTextLabel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AboutViewModel{" +
                "title=" + title +
                ", titleLabel=" + titleLabel +
                ", textLabel=" + textLabel +
                '}';
    }
}
