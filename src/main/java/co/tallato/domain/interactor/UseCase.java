/*
 * Base for asynchronous RxJava 1 operations: a subclass supplies buildObservable, and
 * getObservable wraps it to do its work on the thread scheduler, deliver results on the
 * post-execution scheduler, register with the repository while subscribed, and log out on clock or
 * authorization errors. execute and singleExecute subscribe to that wrapped stream and keep every
 * Subscription in one CompositeSubscription, so unsubscribing the use case cancels all pending
 * runs together. RetryWithDelay is a retryWhen function a subclass can attach for spaced-out
 * retries.
 */
package co.tallato.domain.interactor;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.repository.Repository;
import co.tallato.sdk.TallatoSDK;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public abstract class UseCase<Q extends UseCase.RequestValues, ResponseData, RepositoryType extends Repository> implements Subscription {
    public final RepositoryType repository;
    protected final Scheduler threadScheduler;
    protected final Scheduler postExecutionScheduler;
    public final Context context;
    /**
     * Holds the subscriptions made through execute and singleExecute; it is cleared rather than
     * unsubscribed, so the use case can still be executed again afterwards.
     */
    private CompositeSubscription subs = new CompositeSubscription();

    public UseCase(RepositoryType repository,
                   @Named("Thread") Scheduler threadScheduler,
                   @Named("PostExecution") Scheduler postExecutionScheduler,
                   Application application) {
        this.repository = repository;
        this.threadScheduler = threadScheduler;
        this.postExecutionScheduler = postExecutionScheduler;
        this.context = application.getApplicationContext();
    }

    public void execute(Subscriber<ResponseData> subscriber) {
        // Passes null request values, so any buildObservable reached this way must accept null.
        execute(null, subscriber);
    }

    public void execute(Q values, Subscriber<ResponseData> useCaseSubscriber) {
        subs.add(getObservable(values).subscribe(useCaseSubscriber));
    }

    public void singleExecute(Q values, SingleSubscriber<ResponseData> singleSubscriber) {
        // toSingle makes the result fail if buildObservable completes without emitting or emits
        // more than one item.
        subs.add(getObservable(values)
                .toSingle()
                .subscribe(singleSubscriber));
    }

    public Observable<ResponseData> getObservable(Q values) {
        // subscribeOn decides where buildObservable's work runs, while observeOn moves emissions
        // to the post-execution scheduler; because doOnError sits after observeOn, its logout
        // calls run on that scheduler, and the error still reaches the subscriber.
        return buildObservable(values)
                .subscribeOn(threadScheduler)
                .observeOn(postExecutionScheduler)
                .doOnSubscribe(() ->
                        repository.register(this)
                )
                .doOnUnsubscribe(() ->
                        repository.unregister(this)
                ).doOnError((throwable) -> {
                    // Only two error shapes force a logout: a TallatoException with status
                    // TIME_INCONSISTENCY_DETECTED, or an HttpException whose HTTP code is 401; a
                    // TallatoException carrying status 401 does not.
                    if (throwable instanceof TallatoException) {
                        if (((TallatoException) throwable).getStatusCode() == TallatoException.TIME_INCONSISTENCY_DETECTED) {
                            TallatoSDK.logout(context);
                        }
                    } else if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == TallatoException.UNAUTHORIZED) {
                            TallatoSDK.logout(context);
                        }
                    }
                });
    }

    public Observable<ResponseData> getObservable() {
        return getObservable(null);
    }

    @Override
    public boolean isUnsubscribed() {
        // True whenever the composite is empty, including before the first execute, so a fresh use
        // case already reports itself unsubscribed.
        return !subs.hasSubscriptions();
    }

    @Override
    public void unsubscribe() {
        if (!isUnsubscribed()) {
            subs.clear();
        }
    }

    /**
     * Checks if the BMResponse contains errors
     *
     * @param response -- API response
     * @return true if error list contains error, false otherwise
     */
    protected boolean hasErrors(BMResponse response) {
        // A null error list is treated the same as an empty one, meaning no errors.
        return (response.getErrors() != null) && (response.getErrors().size() > 0);
    }

    protected List<BMError> getErrorList(BMResponse response) {
        return response.getErrors();
    }

    protected abstract Observable<ResponseData> buildObservable(Q requestValues);

    public LiveData<Result<ResponseData>> getLiveData(Q requestValues) {
        return null;
    }

    public interface RequestValues {
    }

    public static class EmptyRequestValues implements RequestValues {
    }

    /**
     * Simple way to add retries with a growing delay to a use case
     */
    public static class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int retryDelayMillis;
        /**
         * Counts failures over the whole life of this instance and is never reset, so reusing one
         * instance carries the count into the next stream.
         */
        private int retryCount;

        public RetryWithDelay(int maxRetries, int retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
            this.retryCount = 0;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> observable) {
            return observable
                    .flatMap((Func1<Throwable, Observable<?>>) throwable -> {
                        // Pre-increment means maxRetries of 3 allows two retries: with a delay of
                        // 500, the first failure waits 500 ms, the second waits 1000 ms, and the
                        // third is passed on as an error.
                        if (++retryCount < maxRetries) {
                            // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                            return Observable.timer(retryCount * retryDelayMillis, TimeUnit.MILLISECONDS);
                        }

                        // Max retries hit. Just pass the error along.
                        return Observable.error(throwable);
                    });
        }
    }
}
