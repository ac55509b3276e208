/*
 * Combines any number of Result observables into a list of their latest Results, in source order.
 * The list is emitted once every source has delivered, and again on each later value from any
 * source.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.operation.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Similar to PairObservable but supports many source observables.
 */
public class ListObservable<T> extends CombinedObservable<List<Result<T>>> {

    public ListObservable(final List<Observable<Result<T>>> sourceList) {
        super(true, toJobArray(sourceList));
    }

    /**
     * Raw copy into an array; a non-Observable element fails with a ClassCastException. An empty
     * list leaves zero sources, so an empty list is emitted on subscription.
     */
    private static Observable[] toJobArray(List sourceList) {
        Observable[] txArray = new Observable[sourceList.size()];
        for (int i = 0; i < sourceList.size(); i++) {
            txArray[i] = (Observable) sourceList.get(i);
        }
        return txArray;
    }

    protected List<Result<T>> emitCombined(Object[] values) {
        List<Result<T>> ret = new ArrayList<>();
        for (Object value : values) {
            // Unchecked cast: a value that is not a Result only fails later, where the element is
            // read.
            ret.add((Result<T>) value);
        }
        return ret;
    }

    @Override
    protected List<Result<T>> combine(Object[] values) {
        return emitCombined(values);
    }

}
