/*
 * Popup model whose only addition is a banner label built from the localized
 * SAFEBOX_PARTICIPANT_IS_SENDSECURE_USER string.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class SafeboxParticipantSendSecureUserInfoPopupViewModel extends SendSecureUserInfoPopupViewModel
{
    private final LabelState sendSecureUserBannerLabel;

    public SafeboxParticipantSendSecureUserInfoPopupViewModel()
    {
        // super() runs the base initializer, so listeners and properties exist before
        // setSendSecureUserLabel publishes.
        super();

        sendSecureUserBannerLabel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_IS_SENDSECURE_USER));
        setSendSecureUserLabel(sendSecureUserBannerLabel);
    }
}
