/*
 * Creates an Intent that targets SafeboxesActivity and fills its extras from a Henson Bundler.
 */
package com.mibenor.sendsecure.ui.safeboxes

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `SafeboxesActivity$$IntentBuilder`(context: Context) {

    private val intent: Intent = Intent(context, SafeboxesActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun build(): Intent {
        // Extras are copied into the intent when build runs, and every call returns the same
        // intent instance.
        intent.putExtras(bundler.get())
        return intent
    }

}
