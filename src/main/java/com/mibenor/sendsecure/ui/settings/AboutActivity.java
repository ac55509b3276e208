/*
 * Builds the about screen: a fresh AboutState from ComponentFactory is set on the data-bound
 * layout and also gives the toolbar its title, and the toolbar's close icon finishes the activity.
 * The binding is kept in a field only so onDestroy can unbind it.
 */
package com.mibenor.sendsecure.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ToolbarBinding;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.settings.about.AboutState;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * The about text and version, reached from the settings.
 */
public final class AboutActivity extends BaseActivity {

    private ToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutState aboutState = ComponentFactory.createAboutState();
        // setContentView both inflates activity_about as the content view and returns its
        // ToolbarBinding, whose toolbar field is configured below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setModel(aboutState);
        binding.toolbar.setTitle(aboutState.getTitle());
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy detaches the layout from aboutState.
        binding.unbind();
    }
}
