package de.talvovio.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that always holds a value of type [T], starting with [initial].
 */
open class MutableLiveValue<T>(initial: T) : MutableLiveData<T>(initial) {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
