package de.talvovio.livedata

import androidx.lifecycle.LiveData

/**
 * Combines the latest values of this and [other] into one value, recomputed whenever either
 * changes (once both have a value).
 */
fun <S1, S2, T> LiveData<S1>.combineLatestWithPair(
    other: LiveData<S2>,
    combine: (S1, S2) -> T
): LiveData<T> = combineLatest(this, other, combine = combine)
