package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as mapLiveData

/**
 * When [distinct] is set, assigning a value equal to the current one does not notify observers.
 */
class BindableField<S> @JvmOverloads constructor(value: S? = null, private val distinct: Boolean = false) : MutableLiveData<S>() {
    /**
     * A null initial value is not set, so the field starts unset and observers get nothing until
     * the first assignment.
     */
    init {
        value?.let { super.setValue(it) }
    }

    override fun setValue(value: S?) {
        // Equality uses equals(); with distinct off, assigning the same value still notifies
        // observers.
        if (distinct && this.value == value) return
        super.setValue(value)
    }

    fun <T> map(function: (S) -> T): LiveData<T> {
        return mapLiveData { function.invoke(it) }
    }
}
