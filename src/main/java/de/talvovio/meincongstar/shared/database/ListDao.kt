package de.talvovio.meincongstar.shared.database

import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.MutableBehaviorSubject
import timber.log.Timber

/**
 * Keeps one shared list per subclass. The write methods marked below leave observers unnotified
 * until updateObservers is called.
 */
abstract class ListDao<T> : Dao {

    var subject: MutableBehaviorSubject<List<T>> = MutableBehaviorSubject.y0(mutableListOf<T>())

    /**
     * The observers won't update. The user will have to explicitly tell the observers there is an update.
     */
    fun addItemWithoutUpdatingObservers(item: T) {
        // Builds a new list from the current one plus the item instead of changing it in place.
        // With no current list, the item starts a one-element list.
        subject.D0((subject.A0()?.toMutableList() ?: mutableListOf()) + item)
    }

    /**
     * The observers won't update. The user will have to explicitly tell the observers there is an update.
     */
    fun clear() {
        subject.D0(mutableListOf())
    }

    fun listItems(): List<T> {
        return subject.A0()
    }

    fun listItemsObservable(): Observable<List<T>> {
        return subject.Q()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Re-emits the current list unchanged, so changes made earlier by the quiet write methods
     * reach subscribers together.
     */
    override fun updateObservers() {
        subject.q(subject.A0())
    }

    override fun wipeContractData() {
        subject.D0(mutableListOf())
    }

    override fun wipeOnLogout() {
        Timber.d("wipeOnLogout")
        subject.D0(mutableListOf())
    }

    /**
     * The observers won't update. The user will have to explicitly tell the observers there is an update.
     */
    fun setItemWithoutUpdatingObservers(instance: T) {
        // Replaces the whole content with exactly one element.
        subject.D0(listOf(instance))
    }

    /**
     * The observers won't update. The user will have to explicitly tell the observers there is an update.
     */
    fun setItemsWithoutUpdatingObservers(data: Collection<T>) {
        Timber.d("createList %s", data)
        // Copies the data into a new list so later changes to the caller's collection do not reach
        // the stored list.
        subject.D0(ArrayList(data))
    }

}
