/*
 * Starting point for building launch intents: with(context) wraps a Context in a HensonNavigator.
 * Each navigator method returns a new intent builder for one activity, handing it that same
 * context. Nothing is cached, so every call yields an independent builder, and callers chain their
 * extras on that object. The navigator keeps a reference to the context for as long as the
 * navigator itself is held.
 */
package com.mibenor.sendsecure;

import android.content.Context;

import com.mibenor.sendsecure.ui.login.LoginActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.SafeboxActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.activitydetails.SafeboxActivityDetailsActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.attachments.SafeboxAttachementsActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxMoreOptionsActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.extend.SafeboxExtendDurationActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.participants.AddFromContactsActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantsActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.serviceconfiguration.ServiceConfigurationActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.settings.AboutActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.settings.FavoritesActivity$$IntentBuilder;
import com.mibenor.sendsecure.ui.settings.SettingsActivity$$IntentBuilder;

public class Henson {
    /**
     * The private constructor leaves with() as the only entry point; the outer class is never
     * instantiated.
     */
    private Henson() {}

    /**
     * Creates a fresh navigator on each call; every builder obtained from that navigator is
     * constructed with the context given here.
     */
    public static HensonNavigator with(Context context) {
        return new HensonNavigator(context);
    }

    /**
     * A navigator can only come from Henson.with, so its context is always set through that path.
     */
    public static class HensonNavigator {
        /**
         * Not final, but assigned only in the constructor; it is shared by all builders created
         * from this navigator.
         */
        private Context context;

        private HensonNavigator(Context context) {
            this.context = context;
        }

        /**
         * Each method here follows the same pattern: construct a new builder with the stored
         * context, keeping no state between calls.
         */
        public SafeboxesActivity$$IntentBuilder safeboxesIntent() {
            return new SafeboxesActivity$$IntentBuilder(context);
        }
        public AddFromContactsActivity$$IntentBuilder addFromContactsIntent() {
            return new AddFromContactsActivity$$IntentBuilder(context);
        }

        public SafeboxParticipantsActivity$$IntentBuilder safeboxParticipantsIntent() {
            return new SafeboxParticipantsActivity$$IntentBuilder(context);
        }

        public SafeboxAttachementsActivity$$IntentBuilder safeboxAttachementsIntent() {
            return new SafeboxAttachementsActivity$$IntentBuilder(context);
        }

        public SafeboxActivity$$IntentBuilder safeboxIntent() {
            return new SafeboxActivity$$IntentBuilder(context);
        }

        public AboutActivity$$IntentBuilder aboutIntent() {
            return new AboutActivity$$IntentBuilder(context);
        }

        public FavoritesActivity$$IntentBuilder favoritesIntent() {
            return new FavoritesActivity$$IntentBuilder(context);
        }

        public SafeboxParticipantActivity$$IntentBuilder safeboxParticipantIntent() {
            return new SafeboxParticipantActivity$$IntentBuilder(context);
        }

        public SettingsActivity$$IntentBuilder settingsIntent() {
            return new SettingsActivity$$IntentBuilder(context);
        }

        public CreateSafeboxMoreOptionsActivity$$IntentBuilder createSafeboxMoreOptionsIntent() {
            return new CreateSafeboxMoreOptionsActivity$$IntentBuilder(context);
        }

        public ServiceConfigurationActivity$$IntentBuilder serviceConfigurationIntent() {
            return new ServiceConfigurationActivity$$IntentBuilder(context);
        }

        public CreateSafeboxActivity$$IntentBuilder createSafeboxIntent() {
            return new CreateSafeboxActivity$$IntentBuilder(context);
        }


        /**
         * LaunchActivity has a binding in AppScope but no builder method here, so it cannot be
         * reached through this navigator.
         */
        public LoginActivity$$IntentBuilder loginIntent() {
            return new LoginActivity$$IntentBuilder(context);
        }

        public SafeboxExtendDurationActivity$$IntentBuilder safeboxExtendDurationIntent() {
            return new SafeboxExtendDurationActivity$$IntentBuilder(context);
        }

        public SafeboxActivityDetailsActivity$$IntentBuilder safeboxActivityDetailsIntent() {
            return new SafeboxActivityDetailsActivity$$IntentBuilder(context);
        }

    }
}
