package de.talvovio.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines this value with [other]'s: [block] runs once [other] holds a value, and again on every
 * change of either; this value may still be null then.
 */
fun <A, B, T> LiveData<A>.combineWith(other: LiveData<B>, block: (A?, B) -> T): LiveData<T> =
    MediatorLiveData<T>().apply {
        fun update() {
            val second = other.value ?: return
            value = block(this@combineWith.value, second)
        }
        addSource(this@combineWith) { update() }
        addSource(other) { update() }
    }

/**
 * Combines this value with [second]'s and [third]'s: [block] runs once all three hold a value, and
 * again on every change of any.
 */
fun <A, B, C, T> LiveData<A>.combineWith(second: LiveData<B>, third: LiveData<C>, block: (A, B, C) -> T): LiveData<T> =
    MediatorLiveData<T>().apply {
        fun update() {
            val a = this@combineWith.value ?: return
            val b = second.value ?: return
            val c = third.value ?: return
            value = block(a, b, c)
        }
        addSource(this@combineWith) { update() }
        addSource(second) { update() }
        addSource(third) { update() }
    }

/**
 * Starts with [initial] and maps every non-null value of this one with [block]; with [distinct] an
 * equal result is not set again.
 */
fun <S, T> LiveData<S>.transform(initial: T?, distinct: Boolean, block: (S) -> T): LiveData<T> =
    MediatorLiveData<T>().apply {
        if (initial != null) value = initial
        addSource(this@transform) { source ->
            if (source == null) return@addSource
            val result = block(source)
            if (!distinct || result != value) value = result
        }
    }

/**
 * Maps every non-null value of this one with [block].
 */
fun <S, T> LiveData<S>.mapNonNull(block: (S) -> T): LiveData<T> =
    MediatorLiveData<T>().apply {
        addSource(this@mapNonNull) { source -> if (source != null) value = block(source) }
    }
