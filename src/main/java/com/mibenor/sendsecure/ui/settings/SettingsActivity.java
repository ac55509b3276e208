/*
 * Shows the settings screen and serves as the SettingsNavigator its view model can call. onCreate
 * builds the view model, binds it to the layout, and wires the toolbar's close icon and three rows
 * to the view model's buttons through press, so a tap calls that button's onRefresh. The bottom
 * bar opens a duration dialog for the mark-as-read picker. The navigator methods finish the
 * screen, open a URL in another app, restart at login in a cleared task, or start the about and
 * favorites screens. onDestroy disposes the view model this activity created before releasing the
 * binding.
 */
package com.mibenor.sendsecure.ui.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ScreenBinding;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.settings.BaseSettingsViewModel;
import com.mibenor.sendsecure.settings.SettingsNavigator;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxMoreOptionsActivity;

/**
 * The signed-in account, the options the user can change, and the ways on to favorites, about, the
 * privacy policy and sign out.
 */
public final class SettingsActivity extends BaseActivity implements SettingsNavigator {

    private BaseSettingsViewModel settingsViewModel;
    private ScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsViewModel = ComponentFactory.createSettingsViewModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setModel(settingsViewModel);
        binding.toolbar.setTitle(settingsViewModel.getTitle());
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        // The icon is set before press attaches the navigation listener, so there is a visible
        // button for that listener to answer.
        press(binding.toolbar, settingsViewModel.getCloseButton());
        // Rows are found by id in the layout just inflated; if an id were missing, findViewById
        // would return null and press would throw a NullPointerException at setOnClickListener.
        press(findViewById(R.id.settingsManageFavorites), settingsViewModel.getFavoritesButton());
        press(findViewById(R.id.settingsAbout), settingsViewModel.getAboutButton());
        press(findViewById(R.id.settingsPrivacyPolicy), settingsViewModel.getPrivacyPolicyButton());
        binding.bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The delay row follows the mark-as-read switch through its picker's enabled state.
                if (settingsViewModel.getMarkAsReadPicker().isEnabled()) {
                    // The picker object itself is handed over, so the dialog works on the same
                    // picker the settings view model exposes.
                    CreateSafeboxMoreOptionsActivity.showDurationDialog(SettingsActivity.this, settingsViewModel.getMarkAsReadPicker());
                }
            }
        });
    }

    /**
     * The toolbar's navigation button, or a whole settings row, presses the given button.
     */
    private void press(View view, final BaseViewModel button) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                button.onRefresh();
            }
        };
        // A Toolbar keeps its navigation icon's listener apart from its own click listener;
        // setOnClickListener would answer taps anywhere on the bar rather than on the close icon.
        if (view instanceof android.support.v7.widget.Toolbar) {
            ((android.support.v7.widget.Toolbar) view).setNavigationOnClickListener(listener);
        } else {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is disposed here because this activity made it in onCreate.
        settingsViewModel.dispose();
        binding.unbind();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openUrl(String title, String url) {
        // Only the URL is used; any app that handles ACTION_VIEW for it may open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Signing out leaves no screen of the session behind: login starts a new task.
     */
    @Override
    public void logout() {
        Intent intent = Henson.with(this).loginIntent().build();
        // CLEAR_TASK only takes effect together with NEW_TASK; together they empty the current
        // task, including this screen, before login starts, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openAbout() {
        // The about builder puts no extras into the intent.
        startActivity(Henson.with(this).aboutIntent().build());
    }

    @Override
    public void openFavorites() {
        startActivity(Henson.with(this).favoritesIntent().build());
    }
}
