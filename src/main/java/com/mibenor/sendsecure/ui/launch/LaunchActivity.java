package com.mibenor.sendsecure.ui.launch;

import android.os.Bundle;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.startup.StartupDestination;
import com.mibenor.sendsecure.startup.StartupRouter;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * The launcher: it shows nothing itself, sends the user on to the screen the stored state calls for
 * and closes.
 */
public final class LaunchActivity extends BaseActivity implements StartupDestination {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each destination below starts its screen and finishes this one, so Back never returns to
        // the launcher.
        StartupRouter.route(this);
    }

    @Override
    public void showServerSelection() {
        // Back is turned off on the server screen here, since the launcher has already closed
        // behind it.
        startActivity(Henson.with(this).serviceConfigurationIntent().canGoBack(false).build());
        finish();
    }

    @Override
    public void showLogin() {
        startActivity(Henson.with(this).loginIntent().build());
        finish();
    }

    @Override
    public void showHome() {
        startActivity(Henson.with(this).safeboxesIntent().build());
        finish();
    }
}
