/*
 * Holds the displayed state of one attachment row and publishes each change: file name, detail
 * label, remove and cancel buttons, error image, error flag and upload progress. Every setter
 * compares the new value with the stored one. It stores the value, and only when the two differ it
 * invalidates the shared properties object and then pushes an event naming that property onto the
 * change subject. Data-binding callbacks register through the binder, which listens to that same
 * subject, while observe() hands the subject itself to store subscribers. equals and hashCode
 * cover all seven displayed values.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

public class AttachmentViewModel extends BaseAttachmentViewModel{
    LabelState fileName;
    LabelState detailLabel;
    BaseViewModel removeButton;
    ImageViewModelContract errorImage;
    /**
     * A plain boolean, so it reads false until setIsError is first called; its setter compares
     * with != rather than equals.
     */
    boolean isError;
    BaseViewModel cancelButton;
    ProgressState uploadProgress;
    /**
     * Every setter publishes a ModelWithListeners here, and the binder forwards those events to
     * data-binding callbacks.
     */
    private Subject<Store.Snapshot<BaseAttachmentViewModel>> changeSubject = new Subject<>(false);
    /**
     * Built over changeSubject, so callbacks added through it are driven by the same events that
     * observe() returns.
     */
    private transient ObservableBinder<BaseAttachmentViewModel> binder = new ObservableBinder<>(changeSubject);
    /**
     * Created with notifyOnPropertyChange true and batchUpdates false; every setter invalidates it
     * before publishing, and getSettings returns it.
     */
    private final AttachmentViewModelProperties properties = new AttachmentViewModelProperties(this, true, false);

    /**
     * Exposes the attribute object as this model's Settings, so settings consumers and the setters
     * share one instance.
     */
    @Override
    public Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        binder.addCallback(callback);
    }

    public void setRemoveButton(BaseViewModel removeButton) {
        // Null-aware change test: old null and new null gives false; old null and new button gives
        // true; two buttons that compare equal give false, so no event fires.
        boolean changed = removeButton != null ? !removeButton.equals(this.removeButton) : this.removeButton != null;
        this.removeButton = removeButton;
        if (changed) {
            // The properties object is invalidated before the event goes out, so a listener that
            // reads it during onNext already finds it marked stale.
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.removeButton));
        }
    }

    public void setFileName(LabelState fileName) {
        // Same null-aware comparison as the other object setters; setting an equal label again
        // publishes nothing.
        boolean changed = fileName != null ? !fileName.equals(this.fileName) : this.fileName != null;
        this.fileName = fileName;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.fileName));
        }
    }

    public void setUploadProgress(ProgressState uploadProgress) {
        boolean changed = uploadProgress != null ? !uploadProgress.equals(this.uploadProgress) : this.uploadProgress != null;
        this.uploadProgress = uploadProgress;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.uploadProgress));
        }
    }

    public void setErrorImage(ImageViewModelContract errorImage) {
        boolean changed = errorImage != null ? !errorImage.equals(this.errorImage) : this.errorImage != null;
        this.errorImage = errorImage;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.errorImage));
        }
    }

    public void setIsError(boolean isError) {
        // Primitive comparison: calling setIsError(false) on a fresh model, whose flag already
        // reads false, publishes nothing.
        boolean changed = isError != this.isError;
        this.isError = isError;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.isError));
        }
    }

    @Override
    public Observable<Store.Snapshot<BaseAttachmentViewModel>> observe() {
        // Returns the subject itself, so subscribers receive each ModelWithListeners event a
        // setter pushes.
        return changeSubject;
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        binder.removeCallback(callback);
    }

    public void setCancelButton(BaseViewModel cancelButton) {
        boolean changed = cancelButton != null ? !cancelButton.equals(this.cancelButton) : this.cancelButton != null;
        this.cancelButton = cancelButton;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.cancelButton));
        }
    }

    public void setDetailLabel(LabelState detailLabel) {
        boolean changed = detailLabel != null ? !detailLabel.equals(this.detailLabel) : this.detailLabel != null;
        this.detailLabel = detailLabel;
        if (changed) {
            properties.invalidate();
            changeSubject.onNext(new ModelWithListeners(this, AttachmentViewModelProperties.detailLabel));
        }
    }

    @Override
    public LabelState getFileName() {
        return fileName;
    }

    @Override
    public LabelState getDetailLabel() {
        return detailLabel;
    }

    @Override
    public BaseViewModel getRemoveButton() {
        return removeButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() equality rather than instanceof, so an UploadAttachmentViewModel never equals
        // a plain AttachmentViewModel, even with identical values.
        if (o != null && getClass() == o.getClass()) {
            // Compares through the getters rather than the fields, so any getter a subclass
            // overrides takes part in the comparison.
            BaseAttachmentViewModel other = (BaseAttachmentViewModel) o;
            if (getFileName() != null ? !getFileName().equals(other.getFileName()) : other.getFileName() != null) {
                return false;
            }
            if (getDetailLabel() != null ? !getDetailLabel().equals(other.getDetailLabel()) : other.getDetailLabel() != null) {
                return false;
            }
            if (getRemoveButton() != null ? !getRemoveButton().equals(other.getRemoveButton()) : other.getRemoveButton() != null) {
                return false;
            }
            if (getErrorImage() != null ? !getErrorImage().equals(other.getErrorImage()) : other.getErrorImage() != null) {
                return false;
            }
            if (isError() != other.isError()) {
                return false;
            }
            if (getCancelButton() != null ? !getCancelButton().equals(other.getCancelButton()) : other.getCancelButton() != null) {
                return false;
            }
            if (getUploadProgress() != null ? !getUploadProgress().equals(other.getUploadProgress()) : other.getUploadProgress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public ImageViewModelContract getErrorImage() {
        return errorImage;
    }

    @Override
    public boolean isError() {
        return isError;
    }

    @Override
    public BaseViewModel getCancelButton() {
        return cancelButton;
    }

    @Override
    public int hashCode() {
        // The 31-multiplier hash runs over the same seven values in the same order as equals, so
        // models that compare equal hash alike. With every value null and isError false the result
        // is 0. With only isError true, the result goes 0, 0, 0, 0, then 1, then 31, and ends at
        // 961.
        int result = 0;
        result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
        result = 31 * result + (getDetailLabel() != null ? getDetailLabel().hashCode() : 0);
        result = 31 * result + (getRemoveButton() != null ? getRemoveButton().hashCode() : 0);
        result = 31 * result + (getErrorImage() != null ? getErrorImage().hashCode() : 0);
        result = 31 * result + (isError() ? 1 : 0);
        result = 31 * result + (getCancelButton() != null ? getCancelButton().hashCode() : 0);
        result = 31 * result + (getUploadProgress() != null ? getUploadProgress().hashCode() : 0);
        return result;
    }

    @Override
    public ProgressState getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Typed accessor for the same object getSettings returns; it is needed to reach the subclass
     * type without a cast.
     */
    public AttachmentViewModelProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters, so a subclass that overrides a getter
        // still shows the stored value here.
        return "AttachmentViewModel{fileName=" + fileName + ", detailLabel=" + detailLabel + ", removeButton=" + removeButton
                + ", errorImage=" + errorImage + ", isError=" + isError + ", cancelButton=" + cancelButton
                + ", uploadProgress=" + uploadProgress + "}";
    }
}
