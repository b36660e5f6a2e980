package de.talvovio.livedata

import androidx.lifecycle.LiveData
import de.talvovio.meincongstar.shared.util.BindableField

/**
 * Inverts all [Boolean] values from [this]. Useful for data binding.
 */
fun BindableField<Boolean>.negated(): LiveData<Boolean> {
    // Null values are not inverted; a null Boolean here would fail on unboxing.
    return map { !it }
}
