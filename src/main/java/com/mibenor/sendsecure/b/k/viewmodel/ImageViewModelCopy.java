package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * A copy of another image view model.
 */
public class ImageViewModelCopy extends ImageViewModel {
  /**
   * Package-private; takes over the other model's values through copyFrom.
   */
  ImageViewModelCopy(ImageViewModel other) {
    super(other);
  }
}
