package de.talvovio.meincongstar.shared.domain;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.MutableBehaviorSubject;

/**
 * A wrapper class around a subject that holds the cached item.
 *
 * @param <T> the type of the cache
 */
public abstract class InMemoryCache<T> {

    /**
     * All cache state lives in this subject; the methods below read and write only through it.
     */
    protected final MutableBehaviorSubject<T> subject = MutableBehaviorSubject.create();

    /**
     * Returns the observable that serves you the current item, observed on the io scheduler.
     *
     * @return the observable
     */
    public Observable<T> getItemObservable() {
        // Subscribers receive their values on the io scheduler, not on the thread that set the
        // item.
        return subject.asObservable().observeOn(Schedulers.io());
    }

    /**
     * Sets the new item in memory and notifies observers about the new value (if there are some at all)
     */
    public void setItemAndUpdateObservers(T item) {
        subject.onNext(item);
    }

    /**
     * Sets the new item in memory but does not notify observers about the new value.
     */
    public void setItemWithoutUpdatingObservers(T item) {
        subject.set(item);
    }

    /**
     * In some instances it might be necessary to update the observables but without setting a new item in the cache we just take the last one and tell the observers
     * about it.
     */
    public void updateObservers() {
        // The current value is sent again, so observers are notified even though the item has not
        // changed.
        subject.onNext(subject.getValue());
    }

    /**
     * gets the current item from the cache
     * @return the value currently set
     */
    public T getItem() {
        return subject.getValue();
    }

    /**
     * Sets null as current value in the subject and notifies the observers about it.
     */
    public void wipe() {
        // After wipe, getItem returns null and observers receive null, so they must handle null.
        subject.onNext(null);
    }

    /**
     * Returns true in case any observer has subscribed.
     */
    public boolean hasObservers() {
        return subject.hasObservers();
    }
}
