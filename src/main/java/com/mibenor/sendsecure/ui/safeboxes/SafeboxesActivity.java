package com.mibenor.sendsecure.ui.safeboxes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.SnapshotListener;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.SafeboxesBaseBinding;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;
import com.mibenor.sendsecure.safebox.list.AbstractSafeboxViewModel;
import com.mibenor.sendsecure.safebox.list.SafeboxListProperties;
import com.mibenor.sendsecure.safebox.list.SafeboxListView;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;
import com.mibenor.sendsecure.ui.common.BindingAdapters;
import com.mibenor.sendsecure.ui.common.RefreshHandler;
import com.mibenor.sendsecure.ui.filters.FiltersDialog;
import com.mibenor.sendsecure.ui.login.EventDialogs;

import java.util.List;

/**
 * The user's safeboxes, a page at a time, with search, filters, pull to refresh, and the ways on to
 * a safebox, a new safebox and the settings.
 */
public final class SafeboxesActivity extends BaseFilePickerActivity implements SafeboxListView {

    /** Read by the pull-to-refresh listener. */
    public SafeboxListViewModel presenter;

    private SafeboxesBaseBinding binding;
    private final SafeboxesAdapter adapter = new SafeboxesAdapter();
    private FiltersDialog filtersDialog;
    /** On a tablet, the safebox opened beside the list. */
    private SafeboxDetailPane detailPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safeboxes);
        // Only the wide layout has a container for the opened safebox.
        presenter = ComponentFactory.createSafeboxListViewModel(this, 0, binding.mainContainer != null, null, false);
        binding.setViewModel(presenter);
        binding.setFilter(ComponentFactory.createEmptyPlaceholder());
        binding.searchLayout.setViewModel(presenter);
        binding.filtersLayout.setViewModel(presenter);
        binding.emptyListLayout.setViewModel(presenter);

        binding.toolbar.setTitle(presenter.getTitle().getText());
        // Added with no id, so its id is Menu.NONE. The click listener tells it from the safebox
        // items by that.
        binding.toolbar.getMenu().add(presenter.getPrimaryButton().getText())
                .setIcon(BindingAdapters.drawableOf(presenter.getPrimaryButton().getAction()))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        binding.toolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The settings item has no id; the others are the opened safebox's.
                if (item.getItemId() != Menu.NONE) {
                    // Items with an id come from menu_safebox, which is inflated only in showItem
                    // as the first pane is made, so detailPane is set by then.
                    detailPane.onMenuItemClick(item);
                    return true;
                }
                presenter.getPrimaryButton().onRefresh();
                return true;
            }
        });
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getSecondaryButton().onRefresh();
            }
        });
        binding.filtersLayout.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getSortSelection().getFunnelButton().onRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Scrolling near the end asks the presenter for the next page.
        RefreshHandler refreshHandler = new RefreshHandler(layoutManager, new Runnable() {
            @Override
            public void run() {
                presenter.onHide();
            }
        });
        binding.recyclerView.addOnScrollListener(refreshHandler);
        binding.refreshLayout.setOnRefreshListener(new SafeboxesRefreshListener(refreshHandler, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribe(presenter.observe(), new SnapshotListener<SafeboxListViewModel>(SafeboxListProperties.safeboxesProperty) {
            @Override
            public void onValue(Observable.Subscription subscription, SafeboxListViewModel value) {
                adapter.setSafeboxes(value.getItems());
            }
        });
        subscribe(presenter.observe(), new SnapshotListener<SafeboxListViewModel>(SafeboxListProperties.isLoadingIndicatorVisibleProperty) {
            @Override
            public void onValue(Observable.Subscription subscription, SafeboxListViewModel value) {
                // Only turns the spinner off. The pull gesture turns it on by itself.
                if (!value.isLoading()) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
        // Rows are filled from the presenter's current items before onShow, so the list shows them
        // whether or not a change follows.
        adapter.setSafeboxes(presenter.getItems());
        presenter.onShow();
        // The pane starts after the list, so a file picked while both were stopped goes to the
        // open safebox's draft.
        if (detailPane != null) {
            detailPane.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (detailPane != null) {
            detailPane.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pane is torn down before the binding is unbound, while its container still belongs
        // to the layout.
        if (detailPane != null) {
            detailPane.onDestroy();
        }
        binding.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (detailPane != null) {
            detailPane.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showFilter(SafeboxFiltersViewModel filterView) {
        // A new dialog each time. It is kept so hideLoading can dismiss it.
        filtersDialog = new FiltersDialog();
        filtersDialog.setSafeboxFiltersViewModel(filterView);
        filtersDialog.show(getSupportFragmentManager(), FiltersDialog.class.getSimpleName());
    }

    /**
     * The security profiles are ready: a new safebox can be started.
     */
    @Override
    public void showSafeboxes(List<SecurityProfile> profiles, int selectedIndex) {
        // selectedIndex is a position in profiles, and the copy keeps their order.
        startActivity(Henson.with(this).createSafeboxIntent().securityProfiles(new java.util.ArrayList<>(profiles)).selectedSecurityProfileIndex(selectedIndex).build());
    }

    @Override
    public void showItem(AbstractSafeboxViewModel item) {
        // mainContainer exists only in the wide layout. Elsewhere the safebox opens on its own
        // screen.
        if (binding.mainContainer != null) {
            if (detailPane != null) {
                // The safebox items are already in the toolbar, so the old pane is only torn down
                // and the menu is reused.
                detailPane.onDestroy();
            } else {
                // First safebox opened: its items are added to the toolbar once, after the primary
                // item.
                binding.toolbar.inflateMenu(R.menu.menu_safebox);
            }
            detailPane = new SafeboxDetailPane(this, binding.mainContainer, binding.toolbar.getMenu(), item.getGuid());
            return;
        }
        startActivity(Henson.with(this).safeboxIntent().safeboxGuid(item.getGuid()).build());
    }

    /**
     * The settings button was pressed.
     */
    @Override
    public void showLoading() {
        startActivity(Henson.with(this).settingsIntent().build());
    }

    /**
     * The filters were applied or reset: the filters dialog closes.
     */
    @Override
    public void hideLoading() {
        // A dialog the user already closed, or one not yet added, isn't dismissed again.
        if (filtersDialog != null && filtersDialog.isAdded()) {
            filtersDialog.dismiss();
        }
        // Dropped either way, so a later call does nothing.
        filtersDialog = null;
    }

    @Override
    public void handleEvent(DialogState dialog) {
        EventDialogs.show(this, dialog);
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        EventDialogs.showMessage(this, title, content);
    }
}
