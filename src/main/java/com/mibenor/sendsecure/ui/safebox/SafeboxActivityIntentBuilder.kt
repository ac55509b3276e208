package com.mibenor.sendsecure.ui.safebox

import android.content.Context
import android.content.Intent
import com.c.a.a.a_2

class `SafeboxActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent
  private val bundler: a_2

  init {
    bundler = a_2.a()
    intent = Intent(context, SafeboxActivity::class.java)
  }

  /**
   * The guid must be given first; only then are the optional extras and build available, so the
   * required value is never skipped.
   */
  fun safeboxGuid(safeboxGuid: String?): OptionalExtrasBuilder {
    bundler.a("safeboxGuid", safeboxGuid)
    return OptionalExtrasBuilder()
  }

  inner class OptionalExtrasBuilder {
    /**
     * Each with-call stores its value under the key that the extra injector reads back.
     */
    fun withRedirectToManageParticipants(redirectToManageParticipants: Boolean?): OptionalExtrasBuilder {
      bundler.a("redirectToManageParticipants", redirectToManageParticipants)
      return this
    }

    fun withFromNotification(fromNotification: Boolean?): OptionalExtrasBuilder {
      bundler.a("fromNotification", fromNotification)
      return this
    }

    fun build(): Intent {
      // All gathered extras are copied into the intent at once; calling build again returns the
      // same intent.
      intent.putExtras(bundler.b())
      return intent
    }
  }
}
