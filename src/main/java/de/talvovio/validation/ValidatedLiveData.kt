/*
 * Holds the latest validation result in a LiveData, exposes its message as errorMessage and fires
 * hasErrors when a dirty result arrives. Each rule passed in gets this source registered in init.
 * observe attaches one forever-observer to a deduplicated view of the subclass's value, replacing
 * any earlier one, and detach removes it.
 */
package de.talvovio.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import de.talvovio.livedata.distinctUntilChanged
import de.talvovio.livedata.map
import obfuscated.DirtyObserver
import com.hadilq.liveevent.LiveEvent
import obfuscated.ValidatedSource
import obfuscated.ValidatedValueLiveData
import obfuscated.ValidationResult
import obfuscated.ValidationRule

/**
 * A [ValidatedSource] that supports LiveData / observation behavior.
 * You can register an observer too which is notified when the observed value changes.
 */
open class ValidatedLiveData<T>(
    liveData: LiveData<T>?,
    vararg rules: ValidationRule<T>
) : ValidatedSource<T> {

    private val source = MutableLiveData<ValidationResult<T>?>(null)
    val errorMessage = source.map { it?.message }
    /**
     * Only set to true, and only for dirty results; nothing here sets it to false.
     */
    val hasErrors = LiveEvent<Boolean>()

    private var lifecycleOwnerObserver: LiveData<T>? = null
    private var currentObserver: Observer<T>? = null
    private val dirtyObserver = DirtyObserver(this)

    init {
        rules.forEach {
            it.validatedSources.add(this)
        }
    }

    override val rules: ArrayList<ValidationRule<T>> = ArrayList(rules.toList())

    override fun updateValue(result: ValidationResult<T>) {
        source.value = result

        if (result.dirty) {
            hasErrors.value = true
        }
    }

    override fun detach() {
        if (currentObserver != null) {
            lifecycleOwnerObserver?.removeObserver(currentObserver!!)
            currentObserver = null
        }
    }

    override fun observe(viewModel: ViewModel, observer: (T) -> Unit) {
        // Removing the earlier observer first keeps at most one observer attached.
        if (currentObserver != null) {
            lifecycleOwnerObserver?.removeObserver(currentObserver!!)
        }

        currentObserver = Observer(observer)

        // The deduplicated view is built once and reused, so consecutive equal values are not
        // delivered twice; the cast throws unless this instance is a ValidatedValueLiveData.
        if (lifecycleOwnerObserver == null) {
            // The observed value is held by the concrete subclass.
            lifecycleOwnerObserver = (this as ValidatedValueLiveData<T>).liveData.distinctUntilChanged()
        }
        lifecycleOwnerObserver?.observeForever(currentObserver!!)
        viewModel.addCloseable(dirtyObserver)
    }

    /**
     * Clearing the result makes errorMessage null but leaves hasErrors untouched.
     */
    override fun reset() {
        source.value = null
    }
}
