package de.talvovio.meincongstar.shared.database;

import rx.Completable;
import rx.Observable;

/**
 * Store holding at most one element, exposed as a stream and by blocking read.
 */
public interface RxSingleDao<T, I> extends TalvovioDao<T, I> {
    /**
     * create observable element
     */
    Completable createObservable(T element);

    /**
     * create or update element
     */
    Completable createOrUpdateObservable(T element);

    /**
     * item observable elements
     */
    Observable<T> singleItem();

    /**
     * blocking get of the current element
     */
    T singleItemBlocking();

    /**
     * clear the stored element
     */
    Completable clearObservable();

    /**
     * check for observer
     */
    boolean hasObservers();
}
