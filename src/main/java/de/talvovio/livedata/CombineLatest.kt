package de.talvovio.livedata

import androidx.lifecycle.LiveData

/**
 * Combines the latest values of two [LiveData] sources.
 *
 * @param combine A function which gets invoked with the latest values of the sources.
 */
fun <S1, S2, T> combineLatest(
    source1: LiveData<S1>,
    source2: LiveData<S2>,
    initialValue: Pair<S1, S2>? = null,
    combine: (S1, S2) -> T
): LiveData<T> {
    // Values arrive as an untyped list in the order of sources, so index 0 is source1 and index 1
    // is source2.
    return ChainedLiveData<T>(
        shouldChain = true,
        initialValues = initialValue?.toList(),
        chain = {
            @Suppress("UNCHECKED_CAST")
            combine(
                it[0] as S1,
                it[1] as S2
            )
        },
        sources = arrayOf(source1, source2)
    )
}

/**
 * Combines the latest values of three [LiveData] sources.
 *
 * @param combine A function which gets invoked with the latest values of the sources.
 */
fun <S1, S2, S3, T> combineLatest(
    source1: LiveData<S1>,
    source2: LiveData<S2>,
    source3: LiveData<S3>,
    initialValue: Triple<S1, S2, S3>? = null,
    combine: (S1, S2, S3) -> T
): LiveData<T> {
    // Indices must match the order in sources; reordering either side silently passes values to
    // the wrong parameter and fails the casts only at runtime.
    return ChainedLiveData<T>(
        shouldChain = true,
        initialValues = initialValue?.toList(),
        chain = {
            @Suppress("UNCHECKED_CAST")
            combine(
                it[0] as S1,
                it[1] as S2,
                it[2] as S3,
            )
        },
        sources = arrayOf(source1, source2, source3)
    )
}
