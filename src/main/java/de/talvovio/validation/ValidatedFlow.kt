package de.talvovio.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obfuscated.Validatable
import obfuscated.ValidatedValue
import obfuscated.ValidationError
import obfuscated.ValidationRule

/**
 * Provides a flow that can be validated. If the value is invalid, an appropriate error message will be delivered.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class ValidatedFlow<T>(
    private val validator: MutableStateFlow<T>,
    vararg rules: ValidationRule<T>
) :
    Validatable<T> {
    /**
     * Provide a list of errors for this flow.
     */
    private val _errors = MutableStateFlow(listOf<ValidationError<T>>())

    /**
     * Holds the first validation error that was added.
     */
    private val _error = MutableStateFlow<ValidationError<T>?>(null)

    /**
     * Provide error message for this [ValidatedFlow].
     *
     * We can use [map] on top of the [_error] flow to derive a new [StateFlow].
     */
    val errorMessage: StateFlow<CharSequence?> =
        DerivedStateFlow(
                errorSourceFlow = _error.map { it?.message },
                source = { _error.value?.message }
        )

    /**
     * Replay 1 gives late subscribers the last trigger. The unbounded extra buffer with
     * drop-oldest means tryEmit never fails.
     */
    private val _persistenceTrigger =
        MutableSharedFlow<Boolean>(
            replay = 1,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits `true` when the first added error has [ValidationError.shouldStoring] set.
     */
    val persistenceTrigger: SharedFlow<Boolean> = _persistenceTrigger

    override val rules = rules.toMutableList()

    init {
        // Each rule gets a reference back to this flow, so rules can reach the flows they apply
        // to.
        rules.forEach { it.flows.add(this) }
    }

    private var observingJob: Job? = null

    override fun observe(viewModel: ViewModel, observer: (T) -> Unit) {
        // Any earlier observer job is cancelled first, so only one observer collects at a time.
        clearJob()
        observingJob =
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The observed values come from the ValidatedValue view of this flow.
                (this@ValidatedFlow as ValidatedValue<T>).valueFlow
                    .collect { value ->
                        observer(value)
                    }
            }
    }

    override fun clearJob() {
        // This blocks the calling thread until the old job has fully stopped. Calling it from
        // inside the observing coroutine itself would wait on its own completion.
        runBlocking {
            observingJob?.cancelAndJoin()
            observingJob = null
        }
    }

    override fun clearError() {
        _error.value = null
        _errors.value = emptyList()
    }

    override fun addError(error: ValidationError<T>) {
        // Only the first error since the last clearError is shown and can fire the persistence
        // trigger. Later errors are only appended to the list.
        if (_error.value == null) {
            _error.value = error
            if (error.shouldStoring) {
                _persistenceTrigger.tryEmit(true)
            }
        }

        _errors.value = _errors.value.toMutableList().apply { add(error) }
    }
}
