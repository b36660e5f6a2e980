package de.talvovio.meincongstar.shared.database;

import java.util.Collection;
import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * List-backed store that exposes its whole content as a stream plus blocking and write access.
 */
public interface RxListDao<T, I> extends TalvovioDao<T, I> {

    /**
     * list observable elements
     */
    Observable<List<T>> list();

    /**
     * items observable elements
     */
    Observable<T> items();

    /**
     * list blocking get calls
     */
    List<T> listBlocking();

    /**
     * add entry
     */
    void addEntry(T entry);

    /**
     * create list
     */
    Completable createListObservable(Collection<T> collection);

    /**
     * Replaces the stored list with the given collection without returning a completion signal.
     */
    void createList(Collection<T> collection);
}
