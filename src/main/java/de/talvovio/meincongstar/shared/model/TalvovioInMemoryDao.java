/*
 * Keeps the latest result of type T in a BehaviorSubject, which replays it to each new observer
 * and through latest(). Wiping pushes null, completes the stream and swaps in a new subject with
 * no value.
 */
package de.talvovio.meincongstar.shared.model;

import de.talvovio.meincongstar.shared.database.WipeableDao;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public abstract class TalvovioInMemoryDao<T> implements WipeableDao {

    private BehaviorSubject<ResultWithMetadata<T>> subject = BehaviorSubject.create();

    public Observable<ResultWithMetadata<T>> observe() {
        return subject.asObservable().subscribeOn(Schedulers.io());
    }

    public ResultWithMetadata<T> latest() {
        return subject.getValue();
    }

    public void publish(ResultWithMetadata<T> e) {
        subject.onNext(e);
    }

    @Override
    public void wipeOnLogout() {
        // Current subscribers get null, then completion, and stay on the old subject, so they see
        // nothing published after the wipe.
        subject.onNext(null);
        subject.onCompleted();
        subject = BehaviorSubject.create();
    }

    @Override
    public void wipeContractData() {
        wipeOnLogout();
    }

}
