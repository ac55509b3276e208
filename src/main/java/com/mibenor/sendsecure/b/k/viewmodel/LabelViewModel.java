/*
 * Mutable label state that pairs three fields with a LabelProperties object and a subject of
 * snapshots. Each setter compares the old and new value and stores the new one; only on a change
 * does it call properties.enable() and emit a ModelWithListeners carrying this model and the key
 * of the changed field. copyFrom overwrites every field and the settings, then emits once with a
 * null key. Android data-binding callbacks are registered on an ObservableBinder built over the
 * same subject, and observe() hands out that subject.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;

public class LabelViewModel implements LabelState {


    public LabelViewModel() {
    }

    /**
     * Delegating to this() runs all field initializers first, so properties and listeners exist
     * before copyFrom uses them.
     */
    public LabelViewModel(LabelState other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    String text;
    boolean hidden;
    boolean markdown;

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    /**
     * One subject shared by the setters, copyFrom, observe() and the binder below; each change
     * notification in this class goes through it.
     */
    private Subject<Store.Snapshot<LabelState>> listeners = new Subject<Store.Snapshot<LabelState>>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<LabelState> observableHelper = new com.dralanor.scratch.binding.ObservableBinder<LabelState>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    /**
     * Reads the three getters and the other object's settings. Unlike the setters, it emits even
     * when nothing differs and does not call properties.enable(); it passes null where the setters
     * pass the changed key.
     */
    public void copyFrom(LabelState other) {
        text = other.getText();
        hidden = other.isHidden();
        markdown = other.isMarkdown();
        properties.copyFrom(other.getSettings());
        listeners.onNext(new ModelWithListeners(this, null));
    }

    public void setText(String text) {
        // Null-safe comparison: null to null counts as unchanged, while null to "a" or "a" to null
        // counts as changed.
        boolean changed = text != null ? !text.equals(this.text) : this.text != null;
        this.text = text;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, LabelProperties.textProperty));
        }
    }

    public void setHidden(boolean hidden) {
        boolean changed = hidden != this.hidden;
        this.hidden = hidden;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, LabelProperties.hiddenProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<LabelState>> observe() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    public void setMarkdown(boolean markdown) {
        boolean changed = markdown != this.markdown;
        this.markdown = markdown;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, LabelProperties.markdownProperty));
        }
    }

    public String getText() {
        return text;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isMarkdown() {
        return markdown;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof means a LabelViewModelCopy never equals a
        // LabelViewModel with the same fields; settings and listeners are not compared.
        if (o == null || getClass() != o.getClass()) return false;

        LabelState labelState = (LabelState) o;

        if (getText() != null ? !getText().equals(labelState.getText()) : labelState.getText() != null) return false;
        if (isHidden() != labelState.isHidden())
            return false;
        if (isMarkdown() != labelState.isMarkdown())
            return false;

        return true;
    }

    /**
     * Declared after the constructors but still initialized before any constructor body runs,
     * because Java runs field initializers first.
     */
    private final LabelProperties properties = new LabelProperties(this, true, false);

    public LabelProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Example: text null, hidden true and markdown false give 0, then 31*0+1 = 1, then 31*1+0
        // = 31.
        int result = 0;
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (isHidden() ? 1 : 0);
        result = 31 * result + (isMarkdown() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LabelViewModel{" +
            "text=" + text +
            ", hidden=" + hidden +
            ", isMarkdown=" + markdown +
        '}';
    }

    public static class Builder {
        /**
         * The builder fills one instance through its setters, so each with-call emits like a
         * direct setter call; build() returns that same instance, not a copy.
         */
        private final LabelViewModel label = new LabelViewModel();

        public LabelViewModel build() {
            return label;
        }

        public Builder withText(String text) {
            label.setText(text);
            return this;
        }

        public Builder withMarkdown(boolean markdown) {
            label.setMarkdown(markdown);
            return this;
        }

    }

}
