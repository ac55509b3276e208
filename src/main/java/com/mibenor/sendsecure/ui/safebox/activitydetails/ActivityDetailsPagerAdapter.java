/*
 * Feeds a ViewPager three fixed pages that are built once in the constructor and bound at once to
 * the sections of the activity-details view model. The pages and titles arrays share one order:
 * position 0 is details, 1 messages and 2 event history. instantiateItem and destroyItem only
 * attach and detach these same instances, so the views and their bindings outlive paging. The host
 * drives the pages' subscriptions with start and stop and releases the bindings with dispose. The
 * event-history search text and the participant popup are forwarded to the page that owns them.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.activitydetails.viewmodel.MessagesSectionViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.DetailsSectionViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusPopupViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusPopupViewModelBase;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;
import com.mibenor.sendsecure.ui.base.BaseView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.details.DetailsView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.messages.MessagesView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.section.SectionView;

/**
 * The three tabs of the activity details screen: details, messages and event history, each a
 * section view bound to its part of the screen's view model.
 */
public final class ActivityDetailsPagerAdapter extends PagerAdapter {

    private final DetailsView detailsView;
    private final MessagesView messagesView;
    private final SectionView eventHistoryView;
    /**
     * getCount, instantiateItem and the start and stop loops all index into this array, in the
     * same order as titles.
     */
    private final BaseView[] pages;
    /**
     * Indexed by position in getPageTitle, so it must keep the length and order of pages.
     */
    private final StringKey[] titles = {
            StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_DETAILS_TITLE,
            StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_MESSAGES_TITLE,
            StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_EVENT_HISTORY_TITLE};

    public ActivityDetailsPagerAdapter(Context context, SafeboxActivityDetailsViewModel viewModel) {
        detailsView = new DetailsView(context, null);
        messagesView = new MessagesView(context, null);
        eventHistoryView = new SectionView(context, null);
        pages = new BaseView[]{detailsView, messagesView, eventHistoryView};
        // These casts narrow the section view models to the types these views bind, and they throw
        // ClassCastException if the view model holds another implementation.
        detailsView.bind((DetailsSectionViewModel) viewModel.getDetailsSectionViewModel());
        messagesView.bind((MessagesSectionViewModel) viewModel.getMessagesSectionViewModel());
        eventHistoryView.bind(viewModel.getEventHistorySectionViewModel());
    }

    /**
     * The popup opens over the participant's row of the details tab.
     */
    public void showParticipantStatusPopup(Context context, int participantIndex, ParticipantStatusPopupViewModelBase popupViewModel) {
        // Same narrowing as in the constructor: a popup view model of any other type throws
        // ClassCastException here.
        detailsView.navigateToParticipantStatusPopup(context, participantIndex, (ParticipantStatusPopupViewModel) popupViewModel);
    }

    public String getEventHistorySearchText() {
        return eventHistoryView.getSearchText();
    }

    public void setEventHistorySearchText(String searchText) {
        eventHistoryView.setSearchText(searchText);
    }

    public void start() {
        // For SectionView, start also subscribes to its event list again.
        for (BaseView page : pages) {
            page.start();
        }
    }

    public void stop() {
        for (BaseView page : pages) {
            // Only subscriptions are dropped here; the bindings stay in place, so start can resume
            // the pages and dispose is still needed at the end.
            page.unsubscribeAll();
        }
    }

    public void dispose() {
        // Releases each page's data binding; the views stay in pages and may still be attached to
        // the pager.
        detailsView.unbind();
        messagesView.unbind();
        eventHistoryView.unbind();
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position stays within 0 to 2, because getCount returns pages.length, which equals
        // titles.length.
        return StringResources.getString(titles[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cached view is added again on every call. It must have been removed by destroyItem
        // first, because addView throws when a view already has a parent.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
