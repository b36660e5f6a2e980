/*
 * Keeps a single item of type T in a MutableBehaviorSubject that backs every getter and setter of
 * this DAO. setItemAndUpdateObservers and updateObservers use the same call, updateObservers
 * re-passing the current item. Both wipe methods pass null to that same call.
 */
package de.talvovio.meincongstar.shared.database;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.MutableBehaviorSubject;

import timber.log.Timber;

public abstract class SingletonDao<T> implements Dao {

	protected MutableBehaviorSubject<T> subject = MutableBehaviorSubject.x0();

	public T getItem() {
		return subject.A0();
	}

	public Observable<T> getItemObservable() {
		return subject.Q()
				.l0(Schedulers.io());
	}

	public boolean hasObservers() {
		return subject.B0();
	}

	public void setItemAndUpdateObservers(T seed) {
		subject.q(seed);
	}

	public void setItemWithoutUpdatingObservers(T seed) {
		subject.D0(seed);
	}
	
	@Override
	public void updateObservers() {
		subject.q(subject.A0());
	}
	
	@Override
	public void wipeContractData() {
		subject.q(null);
	}
	
	@Override
	public void wipeOnLogout() {
		Timber.d("wipeOnLogout");
		subject.q(null);
	}
}
