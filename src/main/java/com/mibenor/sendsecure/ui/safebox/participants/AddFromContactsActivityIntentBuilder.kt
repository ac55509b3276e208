/*
 * Builds an Intent that opens AddFromContactsActivity, copying the bundler's extras onto it, and
 * each call to build returns that same Intent again.
 */
package com.mibenor.sendsecure.ui.safebox.participants

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `AddFromContactsActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, AddFromContactsActivity::class.java)

    open fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }

}
