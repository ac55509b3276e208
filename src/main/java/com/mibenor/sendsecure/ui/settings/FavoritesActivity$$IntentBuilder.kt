/*
 * Builds an Intent that launches FavoritesActivity, copying the extras held by a Bundler into it
 * each time build is called.
 */
package com.mibenor.sendsecure.ui.settings

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `FavoritesActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent = Intent(context, FavoritesActivity::class.java);

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
