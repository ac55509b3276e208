/*
 * Holds an icon and a hidden flag and reports changes to subscribers in the same way as the other
 * view models here. Setters store the value and, only when it differs, enable the properties and
 * push a ModelWithListeners event tagged with an ImageViewModelProperties key. observe() and
 * bindingRegistry share the one subject. A second path, the snapshot constructor and copyFrom,
 * copies both fields and the settings from any ImageViewModelContract and publishes a single
 * event; ImageViewModelCopy is built that way.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

public class ImageViewModel implements ImageViewModelContract {
  Icon imageResource;

  boolean hidden;

  private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ImageViewModelContract>> propertyChangeRegistry = new com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ImageViewModelContract>>(false);

  /**
   * Must stay declared below propertyChangeRegistry, because initializers run in textual order.
   */
  private transient com.dralanor.scratch.binding.ObservableBinder<ImageViewModelContract> bindingRegistry = new com.dralanor.scratch.binding.ObservableBinder<ImageViewModelContract>(propertyChangeRegistry);

  private final ImageViewModelProperties properties = new ImageViewModelProperties(ImageViewModel.this, true, false);

  public static Builder builder() {
    return new Builder();
  }

  public ImageViewModel() {
    super();
  }

  /**
   * this() runs first so the subject and properties exist before copyFrom publishes into them; a
   * null snapshot fails inside copyFrom.
   */
  public ImageViewModel(ImageViewModelContract snapshot) {
    this();
    copyFrom(snapshot);
  }

  @Override    
  public com.dralanor.scratch.store.Settings getSettings() {
    return getProperties();
  }

  @Override    
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    bindingRegistry.addOnPropertyChangedCallback(listener);
  }

  /**
   * Assigns without change checks or enable(), copies the snapshot's settings into properties, and
   * always fires exactly one event whose key is null rather than one event per field.
   */
  public void copyFrom(ImageViewModelContract snapshot) {
    this.imageResource = snapshot.getImageResource();
    this.hidden = snapshot.isHidden();
    this.properties.copyFrom(snapshot.getSettings());
    propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
  }

  public void setImageResource(Icon imageResource) {
    boolean modified = false;
    modified = modified || (imageResource == null ? this.imageResource != null : !imageResource.equals(this.imageResource));
    this.imageResource = imageResource;
    if (modified) {
      properties.enable();
      propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ImageViewModelProperties.imageResource));
    }
  }

  public void setHidden(boolean hidden) {
    boolean modified = false;
    // XOR is true only when the flags differ; setting the current value fires nothing.
    modified = modified || (hidden ^ this.hidden);
    this.hidden = hidden;
    if (modified) {
      properties.enable();
      propertyChangeRegistry.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ImageViewModelProperties.hidden));
    }
  }

  @Override    
  public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<ImageViewModelContract>> observe() {
    return propertyChangeRegistry;
  }

  @Override    
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    bindingRegistry.removeOnPropertyChangedCallback(listener);
  }

  @Override    
  public Icon getImageResource() {
    return imageResource;
  }

  @Override    
  public boolean isHidden() {
    return hidden;
  }

  public ImageViewModelProperties getProperties() {
    return properties;
  }

  @Override    
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because of the getClass test, an ImageViewModelCopy never equals an ImageViewModel, even
    // with the same icon and flag.
    if (o == null || getClass() != o.getClass()) return false;
    ImageViewModelContract that = (ImageViewModelContract)o;
    if (getImageResource() != null ? !getImageResource().equals(that.getImageResource()) : that.getImageResource() != null) return false;
    if (isHidden() != that.isHidden()) return false;
    return true;
  }

  @Override    
  public int hashCode() {
    // For example, a null icon with hidden true hashes to 31 * 0 + 1 = 1.
    return 31 * ((getImageResource() != null ? getImageResource().hashCode() : 0)) + (isHidden() ? 1 : 0);
  }

  @Override    
  public String toString() {
    return "ImageViewModel{"
      + "imageResource=" + imageResource
      + ", hidden=" + hidden
      + '}';
  }

  /**
   * There is only an imageResource method, so a built model has hidden false; build() returns the
   * same instance each time.
   */
  public static class Builder {
    private final ImageViewModel model = new ImageViewModel();

    public Builder imageResource(Icon imageResource) {
      model.setImageResource(imageResource);
      return this;
    }

    public ImageViewModel build() {
      return model;
    }
  }
}
