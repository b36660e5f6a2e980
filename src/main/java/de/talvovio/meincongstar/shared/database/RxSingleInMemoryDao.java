/*
 * Holds at most one item in memory in a behavior subject that all reads and writes share. The
 * Completable methods push the value with onNext during the call and return an already completed
 * Completable, so the write does not wait for subscription. singleItem() delivers values to
 * subscribers on the IO scheduler.
 */
package de.talvovio.meincongstar.shared.database;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.MutableBehaviorSubject;

import timber.log.Timber;

public abstract class RxSingleInMemoryDao<T, I> implements RxSingleDao<T, I> {

    protected MutableBehaviorSubject<T> subject = MutableBehaviorSubject.create();

    @Override
    public Observable<T> singleItem() {
        return subject.asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public T singleItemBlocking() {
        return subject.getValue();
    }

    @Override
    public Completable createObservable(T element) {
        Timber.d("createObservable %s", element);

        subject.onNext(element);
        return Completable.complete();
    }

    @Override
    public Completable createOrUpdateObservable(T element) {
        Timber.d("createOrUpdateObservable %s", element);

        subject.onNext(element);
        return Completable.complete();
    }

    @Override
    public Completable clearObservable() {
        Timber.d("clearObservable");

        // Pushes null as the cleared value, so subscribers must handle a null item.
        subject.onNext(null);
        return Completable.complete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public void wipeOnLogout() {
        Timber.d("wipeOnLogout");

        // Creates a new subject, so observables taken earlier from singleItem() stay on the old
        // instance and miss later writes.
        subject = MutableBehaviorSubject.create();
    }

    @Override
    public void wipeContractData() {
        subject = MutableBehaviorSubject.create();
    }

    @Override
    public void create(T item) {
        subject.set(item);
    }

    @Override
    public void clear() {
        subject.set(null);
    }

    @Override
    public void reset(T item) {
        subject.set(item);
    }

    @Override
    public void updateObservers() {
        // Re-emits the current value so subscribers refresh without it changing.
        subject.onNext(subject.getValue());
    }
}
