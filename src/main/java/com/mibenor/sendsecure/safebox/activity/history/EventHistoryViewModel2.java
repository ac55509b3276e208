/*
 * Builds one event-history row: fixed date and detail captions plus the event's date, formatted
 * for the user's language, and its message.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.SafeboxEvent;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventHistoryViewModel2 extends EventHistoryViewModel {

  DeviceInfo session;

  Translator resources;

  /**
   * Field initializers run before the constructor body, so these captions come from
   * StringResources before injection and do not use the injected translator.
   */
  private final LabelViewModelCopy dateLabel2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_EVENT_HISTORY_DATE));
  private final LabelViewModelCopy detailLabel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_EVENT_HISTORY_DETAIL));

  public EventHistoryViewModel2(SafeboxEvent event) {
    // Must come before bind, which reads session and resources; without it bind would throw
    // NullPointerException.
    AppScope.init().inject(this);
    bind(event);
  }

  private void bind(SafeboxEvent event) {
    setDateLabel(dateLabel2);
    setDetailsLabel(detailLabel);

    Locale locale = LocaleUtil.getLocale(session.getLanguage());

    // The pattern comes from the translator and the locale from the session language, so both
    // format and month names follow the user's language.
    setDateValue(ViewModelFactory.createLabel(new SimpleDateFormat(resources.translate(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_EVENT_HISTORY_DATE_FORMAT), locale).format(event.getDate())));
    setDetailsValue(ViewModelFactory.createLabel(event.getMessage()));
  }
}
