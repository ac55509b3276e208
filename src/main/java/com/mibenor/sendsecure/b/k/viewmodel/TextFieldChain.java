/*
 * Links a list of text fields so that each one's return key moves focus to the next. Every field
 * but the last gets NEXT and a subscription on its focusRequests stream, which pulses focus on the
 * following field. The last field gets GO or DEFAULT depending on the method. An empty list does
 * nothing. A single field just gets the final key type.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.List;

public class TextFieldChain {
    public static void chainWithGo(List<ObservableTextFieldViewModel> fields, final com.dralanor.scratch.core.observable.TaskQueue taskQueue) {
        for (int i = 0; i < fields.size(); i++) {
            final ObservableTextFieldViewModel field = fields.get(i);

            // For three fields A, B and C: A is NEXT and forwards to B, B is NEXT and forwards to
            // C, and C gets the final type.
            if (i < fields.size() - 1) {
                field.setReturnKeyType(ReturnKeyType.NEXT);

                final ObservableTextFieldViewModel next = fields.get(i + 1);
                // The neighbour is captured in a final local at subscribe time, because the loop
                // index cannot be captured by the inner class. The emitted value is ignored, so
                // any focus request triggers the pulse, delivered through taskQueue.
                field.focusRequests.subscribeSilently(new com.dralanor.scratch.core.observable.ObserverAdapter<Boolean>(taskQueue) {
                    @Override
                    public void accept(Boolean focusRequested) {
                        next.pulseFocus();
                    }
                });
            } else {
                // The last field has no successor, so it gets GO and no subscription.
                field.setReturnKeyType(ReturnKeyType.GO);
            }
        }
    }

    /**
     * Same chaining as chainWithGo, except the last field keeps DEFAULT.
     */
    public static void chainWithDefault(List<ObservableTextFieldViewModel> fields, final com.dralanor.scratch.core.observable.TaskQueue taskQueue) {
        for (int i = 0; i < fields.size(); i++) {
            final ObservableTextFieldViewModel field = fields.get(i);

            if (i < fields.size() - 1) {
                field.setReturnKeyType(ReturnKeyType.NEXT);

                final ObservableTextFieldViewModel next = fields.get(i + 1);
                field.focusRequests.subscribeSilently(new com.dralanor.scratch.core.observable.ObserverAdapter<Boolean>(taskQueue) {
                    @Override
                    public void accept(Boolean focusRequested) {
                        next.pulseFocus();
                    }
                });
            } else {
                field.setReturnKeyType(ReturnKeyType.DEFAULT);
            }
        }
    }
}
