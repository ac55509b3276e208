package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.c_2;
import com.dralanor.scratch.store.d_2;
import com.dralanor.scratch.core.observable.j;
import com.dralanor.scratch.core.observable.p;

/**
 * Bindable label; every setter notifies only when the value actually changes.
 */
public class LabelViewModel implements LabelState {


    public LabelViewModel() {
    }

    /**
     * Copies fields and property state from another label, then fires a whole-object change.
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
    public com.dralanor.scratch.c.a_2 a() {
        return getProperties();
    }

    /**
     * Listener list shared with observableHelper, so data binding callbacks and store listeners
     * see the same events.
     */
    private p<d_2.a_2<LabelState>> listeners = new p<d_2.a_2<LabelState>>(false);
    private transient com.dralanor.scratch.c.a.a_2<LabelState> observableHelper = new com.dralanor.scratch.c.a.a_2<LabelState>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.a(callback);
    }

    /**
     * Fields are copied before the property state and the null-property event, so listeners read
     * the new values.
     */
    public void copyFrom(LabelState other) {
        text = other.getText();
        hidden = other.isHidden();
        markdown = other.isMarkdown();
        properties.a(other.a());
        // A null property in the event means every property may have changed.
        listeners.a(new c_2(this, null));
    }

    public void setText(String text) {
        // Null-safe comparison: null to null is no change, null to "a" or "a" to null is a change.
        boolean changed = text != null ? !text.equals(this.text) : this.text != null;
        this.text = text;
        if (changed) {
            // Property state is updated before listeners run, so they see it current.
            properties.d();
            listeners.a(new c_2(this, LabelProperties.textProperty));
        }
    }

    public void setHidden(boolean hidden) {
        boolean changed = hidden != this.hidden;
        this.hidden = hidden;
        if (changed) {
            properties.d();
            listeners.a(new c_2(this, LabelProperties.hiddenProperty));
        }
    }

    @Override
    public j<d_2.a_2<LabelState>> b() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.b(callback);
    }

    public void setMarkdown(boolean markdown) {
        boolean changed = markdown != this.markdown;
        this.markdown = markdown;
        if (changed) {
            properties.d();
            listeners.a(new c_2(this, LabelProperties.markdownProperty));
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

    /**
     * Only the same concrete class can be equal, so a LabelViewModelCopy never equals a
     * LabelViewModel with the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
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
     * Created with dependantVisibility true and dependantEnable false.
     */
    private final LabelProperties properties = new LabelProperties(this, true, false);

    public LabelProperties getProperties() {
        return properties;
    }

    /**
     * Uses the same three fields as equals so equal labels hash alike.
     */
    @Override
    public int hashCode() {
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

    /**
     * Builder sets values through the setters, so change events fire on the object it returns.
     */
    public static class Builder {
        private final LabelViewModel label = new LabelViewModel();

        /**
         * Returns the same instance each time; further with calls change an already built label.
         */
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
