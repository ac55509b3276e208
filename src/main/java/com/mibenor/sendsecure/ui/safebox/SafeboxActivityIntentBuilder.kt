/*
 * Builds the launch Intent for SafeboxActivity in a fixed order. The constructor targets the
 * activity and makes an empty Bundler; safeboxGuid must be called first, as it is the only way to
 * get the OptionalExtrasBuilder. That builder adds the optional booleans and, in build, copies
 * every collected extra into the intent.
 */
package com.mibenor.sendsecure.ui.safebox

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `SafeboxActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent
  private val bundler: Bundler

  init {
    bundler = Bundler.create()
    intent = Intent(context, SafeboxActivity::class.java)
  }

  /**
   * Returning the inner builder means build() can only be reached after safeboxGuid has been
   * passed.
   */
  fun safeboxGuid(safeboxGuid: String?): OptionalExtrasBuilder {
    bundler.put("safeboxGuid", safeboxGuid)
    return OptionalExtrasBuilder()
  }

  /**
   * An inner class, so it writes to the outer builder's bundler and intent; calling build twice
   * returns the same Intent instance.
   */
  inner class OptionalExtrasBuilder {
    fun withRedirectToManageParticipants(redirectToManageParticipants: Boolean?): OptionalExtrasBuilder {
      bundler.put("redirectToManageParticipants", redirectToManageParticipants)
      return this
    }

    fun withFromNotification(fromNotification: Boolean?): OptionalExtrasBuilder {
      bundler.put("fromNotification", fromNotification)
      return this
    }

    fun build(): Intent {
      // The extras are copied into the intent only here, so values put after build are missing
      // from the returned intent until build is called again.
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
