package de.talvovio.validation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * A form value checked by a Validator: its current value, its rules in the order they are checked,
 * and the error last shown on it (null: none). A Validator observes it to drop errors that an edit
 * resolves.
 */
abstract class Field<T>(rules: List<Rule<T>>) {

    val rules: List<Rule<T>> = rules

    private val _error = MutableStateFlow<ValidationError<T>?>(null)

    /** The error shown on this field, or null. */
    val error: StateFlow<ValidationError<T>?> = _error

    /** The message of the error shown on this field, or null. */
    val valid: StateFlow<CharSequence?> = DerivedStateFlow({ _error.value?.message }, _error.map { it?.message })

    init {
        // Each rule knows the fields it checks, so an edit of one of them can clear its error.
        rules.forEach { it.fields.add(this) }
    }

    abstract var value: T

    fun setError(error: ValidationError<T>) {
        _error.value = error
    }

    fun clearError() {
        _error.value = null
    }

    /** Calls observer with each new value until unobserve, within the view model's lifetime. */
    abstract fun observe(viewModel: ViewModel, observer: (T) -> Unit)

    abstract fun unobserve()
}
