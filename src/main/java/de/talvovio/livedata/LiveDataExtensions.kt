package de.talvovio.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * @see ChainedLiveData
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    // The chain passes the single source value through unchanged, so only ChainedLiveData's
    // chaining decides whether repeated values are dropped.
    return ChainedLiveData(
        shouldChain = true,
        chain = {
            @Suppress("UNCHECKED_CAST")
            it[0] as T
        },
        sources = arrayOf(this)
    )
}

/**
 * @see ChainedLiveData
 *
 * @param shouldChain
 * Passed on to [ChainedLiveData]
 *
 * Default: `true`
 */
fun <S, T> LiveData<S>.map(
    initialValue: T? = null,
    shouldChain: Boolean = true,
    function: (S) -> T
): LiveData<T> {
    return mapInternal(
        initialValue = initialValue,
        shouldChain = shouldChain,
        function = function
    )
}

/**
 * Shared by the public map so its defaults stay in one place; the source value is always at index
 * 0.
 */
internal fun <S, T> LiveData<S>.mapInternal(
    initialValue: T?,
    shouldChain: Boolean,
    function: (S) -> T
): LiveData<T> {
    return ChainedLiveData<T>(
        shouldChain = shouldChain,
        initialValue = initialValue,
        chain = {
            @Suppress("UNCHECKED_CAST")
            val s = it[0] as S
            function.invoke(s)
        },
        sources = arrayOf(this)
    )
}

/**
 * [map] with its defaults: no initial value, chained.
 */
fun <S, T> LiveData<S>.mapLiveData(function: (S) -> T): LiveData<T> = map(function = function)

/** Observes this source for [owner]'s lifetime, handing [observer] each value (null included). */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T?) -> Unit) = observe(owner) { observer(it) }

/**
 * [map] that starts at [initialValue]; an unset or null source value also gives [initialValue],
 * without calling [function].
 */
fun <S : Any, T> LiveData<S?>.mapLiveData(initialValue: T, function: (S) -> T): LiveData<T> =
    map(initialValue = initialValue) { it?.let(function) ?: initialValue }
