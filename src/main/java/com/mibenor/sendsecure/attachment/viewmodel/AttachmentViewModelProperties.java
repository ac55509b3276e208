/*
 * Declares one ServiceKey per displayed attribute of AttachmentViewModel, each pairing a property
 * name with its setter name and value type, and hands the full list to the AbstractAttributes
 * base. The setters in AttachmentViewModel put these keys into their change events to name which
 * attribute changed.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AttachmentViewModelProperties extends AbstractAttributes<AttachmentViewModel> {
	public static final ServiceKey<LabelState> fileName = new ServiceKey<>("fileName", "fileName", "setFileName", LabelState.class);
	public static final ServiceKey<LabelState> detailLabel = new ServiceKey<>("detailLabel", "detailLabel", "setDetailLabel", LabelState.class);
	public static final ServiceKey<BaseViewModel> removeButton = new ServiceKey<>("removeButton", "removeButton", "setRemoveButton", BaseViewModel.class);
	public static final ServiceKey<ImageViewModelContract> errorImage = new ServiceKey<>("errorImage", "errorImage", "setErrorImage", ImageViewModelContract.class);
	/**
	 * Uses the Boolean wrapper because the key type is generic; setIsError itself takes a
	 * primitive.
	 */
	public static final ServiceKey<Boolean> isError = new ServiceKey<>("isError", "isError", "setIsError", Boolean.class);
	public static final ServiceKey<BaseViewModel> cancelButton = new ServiceKey<>("cancelButton", "cancelButton", "setCancelButton", BaseViewModel.class);
	public static final ServiceKey<ProgressState> uploadProgress = new ServiceKey<>("uploadProgress", "uploadProgress", "setUploadProgress", ProgressState.class);

	/**
	 * An unmodifiable, fixed-order list of all seven keys, shared by every instance. A new
	 * attribute needs both its own key and an entry here.
	 */
	public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new ServiceKey[]{
		fileName,
		detailLabel,
		removeButton,
		errorImage,
		isError,
		cancelButton,
		uploadProgress
	}));

	/**
	 * Forwards the owning model, both flags and the shared key list to the base, which handles
	 * invalidation.
	 */
	public AttachmentViewModelProperties(AttachmentViewModel object, boolean notifyOnPropertyChange, boolean batchUpdates) {
		super(object, notifyOnPropertyChange, batchUpdates, allProperties);
	}
}
