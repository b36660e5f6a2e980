package de.talvovio.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that holds [initialValue] from its creation on, so readers never see an
 * unset value.
 */
open class InitializedLiveData<T>(initialValue: T) : MutableLiveData<T>(initialValue)
