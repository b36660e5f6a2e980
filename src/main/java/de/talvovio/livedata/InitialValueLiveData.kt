package de.talvovio.livedata

import androidx.lifecycle.LiveData

/** A LiveData that holds [initialValue] from the start (MyDataViewModel.featureEnabled). */
class InitialValueLiveData<T>(initialValue: T) : LiveData<T>(initialValue)
