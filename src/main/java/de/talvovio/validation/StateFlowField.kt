package de.talvovio.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * A Field over a MutableStateFlow, as a form's input: text is what the view shows, updateText and
 * value write it. Observers get the edits after the current value.
 */
class StateFlowField<T>(private val state: MutableStateFlow<T>, vararg rules: Rule<T>) : Field<T>(rules.toList()) {

    val text: StateFlow<T> = state

    val flow: StateFlow<T> = state

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
        }

    fun updateText(text: T) {
        state.value = text
    }

    private var observing: Job? = null

    override fun observe(viewModel: ViewModel, observer: (T) -> Unit) {
        unobserve()
        observing = viewModel.viewModelScope.launch {
            state.drop(1).collect { observer(it) }
        }
    }

    override fun unobserve() {
        observing?.cancel()
        observing = null
    }
}
