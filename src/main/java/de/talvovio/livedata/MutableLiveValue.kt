package de.talvovio.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that holds a value of type [T] once set, from the start when given an initial one.
 */
open class MutableLiveValue<T> : MutableLiveData<T> {

    constructor(initial: T) : super(initial)

    /** Starts unset, as the older forms create it: observers get nothing until the first assignment. */
    constructor() : super()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    /** Sets [value] on the main thread (observers are told at once). */
    fun update(value: T) {
        this.value = value
    }
}
