/*
 * Builds one message row of the activity-details screen from a safebox message and its
 * participant. After injection supplies the device session and translator, populate fills author,
 * date, note and document rows through the inherited setters. Each setter fires a change event, so
 * a fully built row has already reported each property that changed from null.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityMessageItemViewModel extends ActivityMessageViewModel{
    /**
     * Filled by ActivityMessageItemViewModelInjector; it is not read in this class.
     */
    AuthenticationManager localizer;

    /**
     * Package-private so the injector in this package can assign it; populate reads its language
     * to pick the date locale.
     */
    DeviceInfo session;

    Translator resources;

    private final SafeboxMessage activityMessage;
    private final Participant messageContent;


    public ActivityMessageItemViewModel(SafeboxMessage message,
                                        Participant messageContent) {

        this.activityMessage = message;
        this.messageContent = messageContent;

        // Must run before populate, which dereferences session and resources; reversing the two
        // calls would throw NullPointerException.
        AppScope.init().inject(this);
        populate();
    }


    private void populate(){
        // With no participant, or with neither name nor email passing the StringUtils.a check, the author
        // label is never set and stays null.
        if (messageContent != null){
            // The display name wins over the email; only when it is blank does the email become
            // the author label.
            if (StringUtils.isNotBlank(messageContent.getDisplayName(true))){
                setAuthor(ViewModelFactory.createLabel(messageContent.getDisplayName(true)));
            } else if (StringUtils.isNotBlank(messageContent.getEmail())){
                setAuthor(ViewModelFactory.createLabel(messageContent.getEmail()));
            }
        }

        // The session language picks the locale, so month and day names follow the user's language
        // rather than the device default.
        Locale locale = LocaleUtil.getLocale(session.getLanguage());

        // The date pattern itself comes from the translator, so each translation may order or
        // spell the date differently; a malformed pattern string makes SimpleDateFormat throw
        // IllegalArgumentException.
        setDate(ViewModelFactory.createLabel(new SimpleDateFormat(resources.translate(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_MESSAGES_DATE_FORMAT),
                locale).format(activityMessage.getCreatedAt())));
        setMessage(ViewModelFactory.createLabel(activityMessage.getNote()));

        populateDocuments();
    }

    /**
     * Always sets a list, which is empty when the message has no documents that pass CollectionUtils.d, so the
     * list is never null.
     */
    private void populateDocuments() {
        // Documents are turned into presenters one by one in the order the message returns them,
        // so row order on screen matches that order.
        List<DocumentViewModelBase> downloadViewModels = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(activityMessage.getDocuments())) {
            for (SafeboxDocument document : activityMessage.getDocuments()) {
                downloadViewModels.add(ComponentFactory.createDocumentPresenter(document));
            }
        }

        setDocuments(downloadViewModels);
    }
}
