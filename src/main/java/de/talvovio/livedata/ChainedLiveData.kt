package de.talvovio.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Observes all [sources] and sets [chain] of their latest values (in the order of [sources]) as its
 * value, once every source has a value. [initialValues] stand in for sources that have not emitted
 * yet; [initialValue] is the value before the first chain result. With [shouldChain], a result
 * equal to the current value is not emitted again.
 */
class ChainedLiveData<T>(
    private val shouldChain: Boolean = true,
    initialValues: List<Any?>? = null,
    initialValue: T? = null,
    private val chain: (List<Any?>) -> T,
    sources: Array<out LiveData<*>>,
) : MediatorLiveData<T>() {

    private val latest: MutableList<Any?> = initialValues?.toMutableList() ?: MutableList(sources.size) { null }
    private val received: BooleanArray = BooleanArray(sources.size) { initialValues != null }

    init {
        if (initialValue != null) {
            value = initialValue
        }
        sources.forEachIndexed { index, source ->
            addSource(source) { sourceValue ->
                latest[index] = sourceValue
                received[index] = true
                if (received.all { it }) {
                    val result = chain(latest.toList())
                    if (!shouldChain || !isInitialized || value != result) {
                        value = result
                    }
                }
            }
        }
    }
}
