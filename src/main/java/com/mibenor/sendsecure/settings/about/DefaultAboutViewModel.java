/*
 * An About view model filled at construction with localized texts from the string resources.
 */
package com.mibenor.sendsecure.settings.about;

import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import static com.mibenor.sendsecure.injection.StringKey.ABOUT_TEXT_LABEL;
import static com.mibenor.sendsecure.injection.StringKey.ABOUT_TITLE;
import static com.mibenor.sendsecure.injection.StringKey.ABOUT_TITLE_LABEL;
import static com.mibenor.sendsecure.presentation.StringResources.getString;

public class DefaultAboutViewModel extends AboutViewModel {

    public DefaultAboutViewModel() {
        // Runs after AboutViewModel's field initializers, so the subject and properties exist;
        // each setter here changes a null value, emits once and enables the properties.
        this.initDefaults();
    }

    private void initDefaults() {
        setTitle(getString(ABOUT_TITLE));
        setTitleLabel(ViewModelFactory.createLabel(getString(ABOUT_TITLE_LABEL)));
        setTextLabel(ViewModelFactory.createLabel(getString(ABOUT_TEXT_LABEL)));
    }
}
