/*
 * Keeps a list of items in memory in one behavior subject, the only store that readers and writers
 * share. Writers replace the whole list with a new list instead of changing it in place. list()
 * gives subscribers the subject on the IO scheduler, while listBlocking() reads the current value
 * directly.
 */
package de.talvovio.meincongstar.shared.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.MutableBehaviorSubject;

import timber.log.Timber;

public abstract class RxListInMemoryDao<T, I> implements RxListDao<T, I> {

    MutableBehaviorSubject<List<T>> subject = MutableBehaviorSubject.create();

    public RxListInMemoryDao() {
        // Seeds the subject with an empty list so readers start from an empty list.
        subject.set(new ArrayList<>());
    }

    @Override
    public Observable<T> items() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<T>> list() {
        return subject.asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public List<T> listBlocking() {
        return subject.getValue();
    }

    @Override
    public void create(T item) {
        // Stores an immutable one-element list; addEntry copies before appending, so adding still
        // works afterwards.
        subject.set(Collections.singletonList(item));
    }

    @Override
    public void addEntry(T entry) {
        // Copies the current list before appending so lists already handed to readers stay
        // unchanged; a null current value starts a fresh list.
        List<T> currentList = subject.getValue();
        List<T> finalList;

        if (currentList == null) {
            finalList = new ArrayList<>();
        } else {
            finalList = new ArrayList<>(currentList);
        }

        finalList.add(entry);
        subject.set(finalList);
    }

    @Override
    public Completable createListObservable(Collection<T> collection) {
        Timber.d("createListObservable %s", collection);

        subject.onNext(new ArrayList<>(collection));
        return Completable.complete();
    }

    @Override
    public void createList(Collection<T> collection) {
        Timber.d("createList %s", collection);

        subject.set(new ArrayList<>(collection));
    }

    @Override
    public void wipeOnLogout() {
        Timber.d("wipeOnLogout");

        // Replaces the subject instead of clearing it, so observables taken earlier from list()
        // stay on the old instance and see no later writes.
        subject = MutableBehaviorSubject.create();
    }

    @Override
    public void wipeContractData() {
        subject = MutableBehaviorSubject.create();
    }

    @Override
    public void clear() {
        subject.set(new ArrayList<>());
    }

    @Override
    public void reset(T item) {
        subject.set(new ArrayList<>(Arrays.asList(item)));
    }

    @Override
    public void updateObservers() {
        // Re-emits the current list so subscribers refresh without the data changing.
        subject.onNext(subject.getValue());
    }
}
