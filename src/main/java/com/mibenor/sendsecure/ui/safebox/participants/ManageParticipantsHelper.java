package com.mibenor.sendsecure.ui.safebox.participants;

import android.app.Activity;
import android.content.Intent;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@kotlin.Metadata(
    mv = {1, 1, 13},
    d1 = {"\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J*\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u000e\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000fJ.\u0010\u0010\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u00122\u000e\u0010\u0013\u001a\n\u0012\u0004\u0012\u00020\u0015\u0018\u00010\u00142\u0006\u0010\u0016\u001a\u00020\u0017J&\u0010\u0018\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"},
    d2 = {"Lcom/mibenor/sendsecure/ui/safebox/participants/ManageParticipantsHelper;", "", "()V", "REQUEST_CODE_PARTICIPANT_EDIT", "", "handleOnActivityResultForParticipants", "", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "safeboxDetailViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/detail/SafeboxDetailViewModel;", "startCreateParticipantActivity", "activity", "Landroid/app/Activity;", "startManageParticipantsActivity", "safeboxGuid", "", "participants", "", "Lcom/mibenor/sendsecure/core/model/SafeboxParticipant;", "securityOptions", "Lcom/mibenor/sendsecure/core/model/SafeboxSecurityOptions;", "startParticipantDetailActivity", "participant", "favoriteEnabled", "", "privilegeEnabled", "app_productionRelease"}
)
public final class ManageParticipantsHelper {
  public static final ManageParticipantsHelper INSTANCE = new ManageParticipantsHelper();

  private ManageParticipantsHelper() {
  }

  public final void startManageParticipantsActivity(final Activity activity, String safeboxGuid,
      List<Participant> participants, final SafeboxSecurityOptions securityOptions) {
    final ArrayList participantList;
    if (participants != null) {
      participantList = new ArrayList(participants);
    }
    else {
      participantList = new ArrayList();
    }

    Intent intent = Henson.with(activity).safeboxParticipantsIntent()
        .participants(participantList)
        .safeboxGuid(safeboxGuid)
        .securityOptions(securityOptions)
        .build();

    activity.startActivityForResult(intent, 777);
  }

  public final void startParticipantDetailActivity(Activity activity, Participant participant,
      boolean favoriteEnabled, boolean privilegeEnabled) {
    Intent intent = Henson.with(activity).safeboxParticipantIntent().isFavoriteEnabled(favoriteEnabled)
        .isPrivilegeEnabled(privilegeEnabled)
        .participant(participant)
        .build();

    activity.startActivityForResult(intent, 888);
  }

  public final void handleOnActivityResultForParticipants(int requestCode, int resultCode,
      Intent data, SafeboxDetailState safeboxDetailViewModel) {
    if (safeboxDetailViewModel != null && requestCode == 777 && resultCode == Activity.RESULT_OK && data != null) {
      Serializable changeSet = data.getSerializableExtra("extra_changeset");
      if (changeSet != null) {
        safeboxDetailViewModel.onParticipantsChanged((TripleList) changeSet);
      }
    }
  }
}
