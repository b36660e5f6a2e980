package de.talvovio.livedata

import androidx.lifecycle.LiveData

/** [combineLatest] of this source and [other], in the form the older screens call it. */
fun <S1, S2, T> LiveData<S1>.combineLatest(other: LiveData<S2>, combine: (S1, S2) -> T): LiveData<T> =
    combineLatest(this, other, null, combine)

/** [combineLatest] of this source, [second] and [third], in the form the older screens call it. */
fun <S1, S2, S3, T> LiveData<S1>.combineLatest(second: LiveData<S2>, third: LiveData<S3>, combine: (S1, S2, S3) -> T): LiveData<T> =
    combineLatest(this, second, third, null, combine)
