/*
 * Lists the twelve property keys of SafeboxViewModel and ties them to one model through
 * AbstractAttributes. Each key is built from the property name, that name again, the setter name
 * on SafeboxViewModel and the value class. The setters there send the matching key with each
 * change event. allProperties gathers every key in the order that equals and hashCode use, and the
 * constructor hands it to the superclass.
 */
package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxViewModelProperties extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxViewModel> {

	/**
	 * The setter name is a plain string, so renaming setGuid, or any other setter, without editing
	 * its key leaves the two out of step with no compiler error.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<String> guidProperty = new com.dralanor.scratch.store.ServiceKey<>("guid", "guid", "setGuid", String.class);

	public static final com.dralanor.scratch.store.ServiceKey<Safebox.SafeboxStatus> statusProperty = new com.dralanor.scratch.store.ServiceKey<>("status", "status", "setStatus", Safebox.SafeboxStatus.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> subjectProperty = new com.dralanor.scratch.store.ServiceKey<>("subject", "subject", "setSubject", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> participantsProperty = new com.dralanor.scratch.store.ServiceKey<>("participants", "participants", "setParticipants", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> participantsOverflowLabelProperty = new com.dralanor.scratch.store.ServiceKey<>("participantsOverflowLabel", "participantsOverflowLabel", "setParticipantsOverflowLabel", LabelState.class);

	/**
	 * The generic type and the Class argument both name ImageViewModelContract, the parameter type
	 * of setParticipantsOverflowImage.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract>  participantsOverflowImageProperty = new com.dralanor.scratch.store.ServiceKey<>("participantsOverflowImage", "participantsOverflowImage", "setParticipantsOverflowImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract> statusIconProperty = new com.dralanor.scratch.store.ServiceKey<>("statusIcon", "statusIcon", "setStatusIcon", ImageViewModelContract.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> latestActivityDateProperty = new com.dralanor.scratch.store.ServiceKey<>("latestActivityDate", "latestActivityDate", "setLatestActivityDate", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> unreadCountProperty = new com.dralanor.scratch.store.ServiceKey<>("unreadCount", "unreadCount", "setUnreadCount", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract> followedImageProperty = new com.dralanor.scratch.store.ServiceKey<>("followedImage", "followedImage", "setFollowedImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract> cloudImageProperty = new com.dralanor.scratch.store.ServiceKey<>("cloudImage", "cloudImage", "setCloudImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract> roleImageProperty = new com.dralanor.scratch.store.ServiceKey<>("roleImage", "roleImage", "setRoleImage", ImageViewModelContract.class);

	/**
	 * Unmodifiable list over a fixed array of raw ServiceKey values, so add or remove throws
	 * UnsupportedOperationException. A new property needs its key added here, as well as a field,
	 * getter, setter and equals, hashCode and toString entries in SafeboxViewModel.
	 */
	public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{
			guidProperty,
			statusProperty,
			subjectProperty,
			participantsProperty,
			participantsOverflowLabelProperty,
			participantsOverflowImageProperty,
			statusIconProperty,
			latestActivityDateProperty,
			unreadCountProperty,
			followedImageProperty,
			cloudImageProperty,
			roleImageProperty
	}));

	/**
	 * SafeboxViewModel calls this with useValues true and attachToViewModel false. Both flags and
	 * allProperties go unchanged to AbstractAttributes.
	 */
	public SafeboxViewModelProperties(SafeboxViewModel safeboxViewModel, boolean useValues, boolean attachToViewModel) {
		super(safeboxViewModel, useValues, attachToViewModel, allProperties);
	}
}
