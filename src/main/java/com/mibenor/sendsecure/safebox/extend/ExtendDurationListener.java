/*
 * Callback that receives the amount and time unit chosen for the extension.
 */
package com.mibenor.sendsecure.safebox.extend;

import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.b.k.events.EventListener;

public interface ExtendDurationListener extends EventListener
{
    void onDurationSelected(int amount, TimeUnit2 unit);
}
