package de.talvovio.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** [combineLatest] of this source and [other], in the form the older screens call it. */
fun <S1, S2, T> LiveData<S1>.combineLatest(other: LiveData<S2>, combine: (S1, S2) -> T): LiveData<T> =
    combineLatest(this, other, null, combine)

/** [combineLatest] of this source, [second] and [third], in the form the older screens call it. */
fun <S1, S2, S3, T> LiveData<S1>.combineLatest(second: LiveData<S2>, third: LiveData<S3>, combine: (S1, S2, S3) -> T): LiveData<T> =
    combineLatest(this, second, third, null, combine)

/** [combineLatest] of two sources as a MutableLiveData, the form a validated field wraps. */
@Suppress("UNCHECKED_CAST")
fun <S1, S2, T> combineLatestMapped(source1: LiveData<S1>, source2: LiveData<S2>, combine: (S1, S2) -> T): MutableLiveData<T> =
    ChainedLiveData(chain = { combine(it[0] as S1, it[1] as S2) }, sources = arrayOf(source1, source2))
