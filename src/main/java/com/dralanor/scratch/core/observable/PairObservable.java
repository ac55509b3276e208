/*
 * Combines two observables into a PairValue holding the latest value of each. The pair is emitted
 * once both have delivered, and again whenever either delivers a new value.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.operation.DispatchScheduler;

import java.io.Serializable;

/**
 * Pairs two observables and provide the result of the two operations.
 */
public class PairObservable<T1, T2> extends CombinedObservable<PairObservable.PairValue<T1, T2>> implements Serializable {

    public PairObservable(final Observable<T1> source1, final Observable<T2> source2) {
        // The scheduler passed on is null.
        this(null, source1, source2);
    }

    public PairObservable(DispatchScheduler scheduler, final Observable<T1> source1, final Observable<T2> source2) {
        super(true, scheduler, source1, source2);
    }

    protected PairValue<T1, T2> emitCombined(Object[] values) {
        // values[0] comes from source1 and values[1] from source2, because CombinedObservable
        // fills slots in constructor order.
        return new PairValue<>((T1) values[0], (T2) values[1]);
    }

    @Override
    protected PairValue<T1, T2> combine(Object[] values) {
        return emitCombined(values);
    }

    /**
     * Immutable pair whose equals and hashCode compare contents, with nulls allowed in either
     * position.
     */
    public static class PairValue<T1, T2> implements Serializable {

        private final T1 first;
        private final T2 second;

        public PairValue(T1 first, T2 second) {
            this.first = first;
            this.second = second;
        }

        public T1 getFirst() {
            return first;
        }

        public T2 getSecond() {
            return second;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass rather than instanceof, so an instance of a subclass never equals a plain
            // PairValue.
            if (o == null || getClass() != o.getClass()) return false;

            PairValue pairValue = (PairValue) o;

            // A null field equals only a null field; otherwise the field's own equals decides.
            if (first != null ? !first.equals(pairValue.first) : pairValue.first != null) return false;
            if (second != null ? !second.equals(pairValue.second) : pairValue.second != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = first != null ? first.hashCode() : 0;
            // For example, hash codes 1 and 2 give 31 * 1 + 2 = 33; a null field counts as 0.
            result = 31 * result + (second != null ? second.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PairValue{" +
                    "first=" + first +
                    ", second=" + second +
                    '}';
        }
    }

}
