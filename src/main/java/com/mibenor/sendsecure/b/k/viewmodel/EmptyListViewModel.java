/*
 * Holds the text, hidden flag and icon of an empty-list placeholder and reports each change to
 * subscribers. Each setter compares the new value with the old one and stores it. Only when the
 * value differs does it call properties.enable() and push a ModelWithListeners event, tagged with
 * the matching EmptyListViewModelProperties key, into propertyChangeRegistry. observe() returns
 * that same subject, and bindingRegistry wraps it for Android data-binding callbacks, so both
 * kinds of listener see the same events. The Builder works through the setters, so a built model
 * has already fired its own change events.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

public class EmptyListViewModel implements EmptyListViewModelContract {
  String text;

  boolean hidden;

  Icon imageResource;

  /**
   * The one channel for every change notification: observe() hands it out directly and
   * bindingRegistry reads from it.
   */
  private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<EmptyListViewModelContract>> propertyChangeRegistry = new com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<EmptyListViewModelContract>>(false);

  /**
   * Field initializers run in textual order, so this must stay below propertyChangeRegistry; moved
   * above it, the binder would be built around null.
   */
  private transient com.dralanor.scratch.binding.ObservableBinder<EmptyListViewModelContract> bindingRegistry = new com.dralanor.scratch.binding.ObservableBinder<EmptyListViewModelContract>(propertyChangeRegistry);

  /**
   * Created with visible true and enabled false; each setter call that changes a value calls
   * enable() on it.
   */
  private final EmptyListViewModelProperties properties = new EmptyListViewModelProperties(EmptyListViewModel.this, true, false);

  public static Builder builder() {
    return new Builder();
  }

  @Override    
  public com.dralanor.scratch.store.Settings getSettings() {
    return getProperties();
  }

  @Override    
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    bindingRegistry.addOnPropertyChangedCallback(listener);
  }

  public void setImageResource(Icon imageResource) {
    boolean modified = false;
    // Null-safe change test: setting null over null, or "a" over an equal "a", gives false and
    // fires no event.
    modified = modified || (imageResource == null ? this.imageResource != null : !imageResource.equals(this.imageResource));
    // The field is assigned even when unchanged, so an equal but distinct object replaces the
    // stored reference silently.
    this.imageResource = imageResource;
    if (modified) {
      properties.enable();
      propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, EmptyListViewModelProperties.imageResource));
    }
  }

  public void setText(String text) {
    boolean modified = false;
    // Same null-safe test as setImageResource, using String.equals.
    modified = modified || (text == null ? this.text != null : !text.equals(this.text));
    this.text = text;
    if (modified) {
      properties.enable();
      propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, EmptyListViewModelProperties.text));
    }
  }

  public void setHidden(boolean hidden) {
    boolean modified = false;
    // XOR is true only when the flags differ, e.g. true ^ false; setting the current value fires
    // nothing.
    modified = modified || (hidden ^ this.hidden);
    this.hidden = hidden;
    if (modified) {
      properties.enable();
      propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, EmptyListViewModelProperties.hidden));
    }
  }

  @Override    
  public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<EmptyListViewModelContract>> observe() {
    return propertyChangeRegistry;
  }

  @Override    
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    bindingRegistry.removeOnPropertyChangedCallback(listener);
  }

  @Override    
  public String getText() {
    return text;
  }

  @Override    
  public boolean isHidden() {
    return hidden;
  }

  @Override    
  public Icon getImageResource() {
    return imageResource;
  }

  @Override    
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass test means an instance of a subclass never equals a plain EmptyListViewModel,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) return false;
    EmptyListViewModelContract that = (EmptyListViewModelContract)o;
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    if (isHidden() != that.isHidden()) return false;
    if (getImageResource() != null ? !getImageResource().equals(that.getImageResource()) : that.getImageResource() != null) return false;
    return true;
  }

  public EmptyListViewModelProperties getProperties() {
    return properties;
  }

  @Override    
  public int hashCode() {
    // Combines the same three fields as equals, in the same order. For example, null text, hidden
    // true and a null icon give 31 * (31 * 0 + 1) + 0 = 31.
    return 31 * (31 * (getText() != null ? getText().hashCode() : 0) + (isHidden() ? 1 : 0)) + (getImageResource() != null ? getImageResource().hashCode() : 0);
  }

  @Override    
  public String toString() {
    return "EmptyListViewModel{"
      + "text=" + text
      + ", hidden=" + hidden
      + ", imageResource=" + imageResource
      + '}';
  }

  /**
   * There is no hidden method here, so a built model keeps hidden at false until setHidden is
   * called.
   */
  public static class Builder {
    private final EmptyListViewModel model = new EmptyListViewModel();

    public Builder imageResource(Icon imageResource) {
      model.setImageResource(imageResource);
      return this;
    }

    public Builder text(String text) {
      model.setText(text);
      return this;
    }

    /**
     * Returns the one model created with the Builder, so later builder calls change a model that
     * was already returned.
     */
    public EmptyListViewModel build() {
      return model;
    }
  }
}
