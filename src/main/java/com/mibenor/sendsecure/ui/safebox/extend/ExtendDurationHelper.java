/*
 * Opens the extend-duration screen for a result and, when it returns, passes the chosen amount and
 * unit to a SafeboxDetailState. Both methods use request code 666, so a result is only accepted
 * when it answers a request started here.
 */
package com.mibenor.sendsecure.ui.safebox.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;

public final class ExtendDurationHelper {
    public static final ExtendDurationHelper INSTANCE = new ExtendDurationHelper();

    private ExtendDurationHelper() {
    }

    public final void handleOnActivityResultForExtendDuration(int requestCode, int resultCode, Intent data, SafeboxDetailState safeboxDetailViewModel) {
        // Ignored unless a state is given, the code matches, resultCode is -1 (Activity.RESULT_OK)
        // and extras exist; a cancelled screen changes nothing.
        if (safeboxDetailViewModel != null && requestCode == 666 && resultCode == -1 && data != null) {
            // A missing unit extra defaults to ordinal 0 and a missing value to 0; an ordinal
            // outside TimeUnit2.values() would throw.
            int unitOrdinal = data.getIntExtra("time_unit", 0);
            safeboxDetailViewModel.onItemChanged(data.getIntExtra("time_value", 0), TimeUnit2.values()[unitOrdinal]);
        }
    }

    public final void startExtendDurationActivity(Activity activity) {
        activity.startActivityForResult(Henson.with((Context) activity).safeboxExtendDurationIntent().build(), 666);
    }
}
