/*
 * Acts as a single shared event bus built on a serialized PublishSubject. postEvent pushes any
 * non-null object to the current subscribers, and observeEvents returns the stream, either whole
 * or filtered to one class. Subscribers receive only events posted after they subscribe.
 */
package co.tallato.helpers;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@Singleton
public class RxEventBus {

    /**
     * toSerialized() lets postEvent be called from several threads without overlapping onNext
     * calls.
     */
    private final Subject<Object, Object> publishSubject = PublishSubject.create().toSerialized();

    @Inject
    public RxEventBus() {
        //Empty
    }

    public void postEvent(@NonNull Object object) {
        publishSubject.onNext(object);
    }

    public Observable<Object> observeEvents() {
        return publishSubject;
    }

    public <T> Observable<T> observeEvents(Class<T> eventClass) {
        // ofType passes instances of the given class and its subclasses, already cast to that
        // type.
        return observeEvents().ofType(eventClass);
    }
}
