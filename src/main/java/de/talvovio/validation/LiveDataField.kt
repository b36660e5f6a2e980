package de.talvovio.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * A Field over a MutableLiveData (e.g. a SavedStateHandle's): observed forever until unobserve or
 * until the view model is cleared.
 */
class LiveDataField<T>(val liveData: MutableLiveData<T>, vararg rules: Rule<T>) : Field<T>(rules.toList()) {

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = liveData.value as T
        set(value) {
            liveData.value = value
        }

    private var observer: Observer<T>? = null

    override fun observe(viewModel: ViewModel, observer: (T) -> Unit) {
        unobserve()
        // The live data hands its current value to a new observer; only later edits are passed on.
        var first = liveData.isInitialized
        val o = Observer<T> { if (first) first = false else observer(it) }
        this.observer = o
        liveData.observeForever(o)
        viewModel.addCloseable(AutoCloseable { unobserve() })
    }

    override fun unobserve() {
        observer?.let { liveData.removeObserver(it) }
        observer = null
    }
}
