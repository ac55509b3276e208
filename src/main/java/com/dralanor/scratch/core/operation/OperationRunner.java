/*
 * On start, creates a fresh operation from the factory, subscribes to its results and starts it.
 * Successful or cancelled results are published straight away. Failures are handed to the retry
 * strategy, and the returned retry task is either retried or its errors are published. The
 * operation and every retry task are registered through addDisposable, and retried tasks are also
 * pushed to pendingTasks, which is reset whenever a result is published.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.task.retry.RetryStrategy;

/**
 * Runs an {@link Operation} created by the factory and, when it fails, lets the retry strategy retry it or publishes its errors.
 */
public class OperationRunner<T> extends Dispatcher<T> {
    private final Subject<RetryStrategy.Retry> pendingTasks = new Subject<>(true);
    private final OperationFactory<T> operationFactory;
    private final RetryStrategy taskFactory;

    public OperationRunner(OperationFactory<T> operationFactory, RetryStrategy taskFactory) {
        this.operationFactory = operationFactory;
        this.taskFactory = taskFactory;
    }

    @Override
    public void publish(final Result<T> result) {
        super.publish(result);

        // Runs after the base publish, so pendingTasks is cleared only once the result has been
        // handed to the base class.
        pendingTasks.reset();
    }

    @Override
    public void start() {
        super.start();

        final Operation<T> operation = operationFactory.create();
        operation.getResultPublisher().subscribeSilently(new Observable.Consumer<Result<T>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Result<T> resultWrapper) {
                if (resultWrapper.isSuccess() || resultWrapper.isCancelled()) {
                    publish(resultWrapper);
                } else {
                    // The task passed to the strategy and the token set on the retry carry no
                    // behavior of their own.
                    RetryStrategy.Retry retryTask = taskFactory.createRetry(new com.dralanor.scratch.core.task.retry.Task() {}, resultWrapper.getErrors());
                    retryTask.setToken(new RetryStrategy.Token() {});
                    addDisposable(retryTask);

                    if (retryTask.isCancelled()) {
                        pendingTasks.onNext(retryTask);
                        retryTask.retry();
                    } else {
                        publishErrors(retryTask.getErrors());
                    }
                }
            }
        });
        addDisposable(operation);
        operation.start();
    }

    public interface OperationFactory<T> {
        Operation<T> create();
    }
}
