package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares each property once with name and setter; allProperties order matches equals and
 * hashCode.
 */
public class SafeboxViewModelProperties extends com.dralanor.scratch.c.a.b_2<SafeboxViewModel> {

	public static final com.dralanor.scratch.c.b_2<String> guidProperty = new com.dralanor.scratch.c.b_2<>("guid", "guid", "setGuid", String.class);

	public static final com.dralanor.scratch.c.b_2<Safebox.SafeboxStatus> statusProperty = new com.dralanor.scratch.c.b_2<>("status", "status", "setStatus", Safebox.SafeboxStatus.class);

	public static final com.dralanor.scratch.c.b_2<LabelState> subjectProperty = new com.dralanor.scratch.c.b_2<>("subject", "subject", "setSubject", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<LabelState> participantsProperty = new com.dralanor.scratch.c.b_2<>("participants", "participants", "setParticipants", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<LabelState> participantsOverflowLabelProperty = new com.dralanor.scratch.c.b_2<>("participantsOverflowLabel", "participantsOverflowLabel", "setParticipantsOverflowLabel", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<ImageViewModelContract>  participantsOverflowImageProperty = new com.dralanor.scratch.c.b_2<>("participantsOverflowImage", "participantsOverflowImage", "setParticipantsOverflowImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.c.b_2<ImageViewModelContract> statusIconProperty = new com.dralanor.scratch.c.b_2<>("statusIcon", "statusIcon", "setStatusIcon", ImageViewModelContract.class);

	public static final com.dralanor.scratch.c.b_2<LabelState> latestActivityDateProperty = new com.dralanor.scratch.c.b_2<>("latestActivityDate", "latestActivityDate", "setLatestActivityDate", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<LabelState> unreadCountProperty = new com.dralanor.scratch.c.b_2<>("unreadCount", "unreadCount", "setUnreadCount", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<ImageViewModelContract> followedImageProperty = new com.dralanor.scratch.c.b_2<>("followedImage", "followedImage", "setFollowedImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.c.b_2<ImageViewModelContract> cloudImageProperty = new com.dralanor.scratch.c.b_2<>("cloudImage", "cloudImage", "setCloudImage", ImageViewModelContract.class);

	public static final com.dralanor.scratch.c.b_2<ImageViewModelContract> roleImageProperty = new com.dralanor.scratch.c.b_2<>("roleImage", "roleImage", "setRoleImage", ImageViewModelContract.class);

	/**
	 * Unmodifiable list, so the tracker's property set cannot be changed at runtime; a new
	 * property must be added here and in the model's setter, equals and hashCode.
	 */
	public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{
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

	public SafeboxViewModelProperties(SafeboxViewModel safeboxViewModel, boolean useValues, boolean attachToViewModel) {
		super(safeboxViewModel, useValues, attachToViewModel, allProperties);
	}
}
