package de.talvovio.validation

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/** A field checked by a Validator, as the view models declare their inputs. */
typealias ValidatedField<T> = Field<T>

/** Makes the form fields over a view model's state, each with its rules. */
object ValidatedFieldFactory {
    fun <T> create(liveData: MutableLiveData<T>, vararg rules: Rule<T>): LiveDataField<T> = LiveDataField(liveData, *rules)

    fun <T> create(flow: MutableStateFlow<T>, vararg rules: Rule<T>): StateFlowField<T> = StateFlowField(flow, *rules)
}

fun <T> validatedField(flow: MutableStateFlow<T>, vararg rules: Rule<T>): StateFlowField<T> = StateFlowField(flow, *rules)

fun <T> MutableLiveData<T>.toValidatedField(vararg rules: Rule<T>): LiveDataField<T> = LiveDataField(this, *rules)
