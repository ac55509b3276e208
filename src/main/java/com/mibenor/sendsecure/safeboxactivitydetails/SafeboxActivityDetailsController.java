/*
 * Drives the safebox activity details screen by adding loading logic to the mutable view model.
 * The constructor wires one controller per section into the observable fields and then requests
 * the safebox by id. The reply turns the loading flag off, then either feeds the safebox to all
 * three sections or hands the errors, with the navigator, to the error presenter. The service and
 * error presenter fields are package-visible and are filled by the injector in the same package.
 * The pending request's handler is registered with a task queue that dispose cancels.
 */
package com.mibenor.sendsecure.safeboxactivitydetails;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusListener;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityDetailsPresenter;
import com.mibenor.sendsecure.safebox.activity.history.SearchableEventHistorySectionViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.SafeBoxMessagesSectionViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class SafeboxActivityDetailsController
extends MutableSafeboxActivityDetailsViewModel
{
  SendSecureService safeboxApi;
  ErrorView errorPresenter;

  private TaskQueue cancellables = new TaskQueue();

  private final LabelViewModelCopy title2 = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_ACTIVITY_DETAILS_TITLE));
  private SafeBoxMessagesSectionViewModel messagesSectionController = ComponentFactory.createMessagesSection();
  private ActivityDetailsPresenter detailsSectionController;
  private SearchableEventHistorySectionViewModel eventHistorySectionController = ComponentFactory.createEventHistorySection();
  private String safeboxId;
  private EventListener navigator;

  /**
   * Order matters here. The details controller needs the listener, so it is built here rather than
   * as a field. Injection must run before loadDetails, because the request uses safeboxApi and the
   * handler uses errorPresenter. initSections runs before the request, so the sections are bound
   * before any reply is handled.
   */
  public SafeboxActivityDetailsController(EventListener navigator, ParticipantStatusListener participantStatusListener, String id) {
    safeboxId = id;
    this.navigator = navigator;
    detailsSectionController = ComponentFactory.createRequestHandler(participantStatusListener);

    AppScope.init().inject(this);
    initSections();
    initBindings();
    loadDetails();
  }

  /**
   * When the result carries no safebox, no section is updated and no error is shown; the loading
   * flag has already been cleared by the caller.
   */
  private void applyResponse(LinkResult res) {
    Safebox safeboxDetails = res.getSafebox();

    if (safeboxDetails != null) {
      detailsSectionController.updateSafebox(safeboxDetails);
      messagesSectionController.updateFromSafeBox(safeboxDetails);
      eventHistorySectionController.loadEvents(safeboxDetails);
    }
  }

  private void initSections() {
    setTitle(title2);
    setDetailsSectionViewModel(detailsSectionController);
    setMessagesSectionViewModel(messagesSectionController);
    setEventHistorySectionViewModel(eventHistorySectionController);
  }

  private void initBindings() {}

  private void loadDetails() {
    setIsLoadingIndicatorVisible(true);
    
    // The handler receives the controller as target and is cancelled with the other pending requests
    safeboxApi.getPackage(
        safeboxId).subscribe(new ParentedHandler<Result<LinkResult>, SafeboxActivityDetailsController>(
        cancellables, this)
      {
        @Override
        protected void deliverTo(Result<LinkResult> res, SafeboxActivityDetailsController target)
        {
          // The flag is cleared first, whether the request succeeded or failed.
          target.setIsLoadingIndicatorVisible(false);
          if (res.isSuccess()) {
            target
              .applyResponse(res.getResult());
          }
          else {
            target.errorPresenter.showError(
              target.navigator, 
              res.getErrors());
          }
        }
      }, SessionProvider.getSession());
  }

  /**
   * Only the event history section is disposed here. Cancelling the queue comes last and cancels
   * the handler registered with it.
   */
  @Override
  public void dispose()
  {
    super.dispose();

    eventHistorySectionController.dispose();

    cancellables.cancel();
  }
}
