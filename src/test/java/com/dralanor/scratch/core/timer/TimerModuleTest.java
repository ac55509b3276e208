/*
 * Schedules two actions with a 50 ms delay on timers from the configured factory. The first must
 * run, and the second, cancelled right after scheduling, must not. Each action counts down its own
 * latch, passed in as the ParentAction's parent.
 */
package com.dralanor.scratch.core.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.observable.ParentAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimerModuleTest {

    @Test
    public void scheduledActionRunsAfterTheDelayUnlessCancelledFirst() throws Exception {
        // The configuration must be set before getTimerFactory is called.
        ScratchConfiguration.configure(new DefaultConfigurator());
        final CountDownLatch fired = new CountDownLatch(1);
        final CountDownLatch cancelledFired = new CountDownLatch(1);

        TimerModule timer = ScratchConfiguration.getTimerFactory().createTimer();
        timer.schedule(new ParentAction<CountDownLatch>(fired) {
            @Override
            protected void runWithParent(CountDownLatch parent) {
                parent.countDown();
            }
        }, 50);
        TimerModule cancelled = ScratchConfiguration.getTimerFactory().createTimer();
        cancelled.schedule(new ParentAction<CountDownLatch>(cancelledFired) {
            @Override
            protected void runWithParent(CountDownLatch parent) {
                parent.countDown();
            }
        }, 50);
        cancelled.cancel();

        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // Waits well past the 50 ms delay, so a cancelled action that still fired would have
        // counted down by now. A count still at 1 means it never ran.
        Thread.sleep(200);
        assertEquals(1, cancelledFired.getCount());
    }
}
