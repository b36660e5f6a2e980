/*
 * Holds two integer index states and a NearestRangeTracker seeded with the first index, and
 * setIndexes updates all three together. A negative first index is rejected before any state
 * changes, while the second index is not checked.
 */
package obfuscated

@ClassMarker
@StateMarker
class IndexPairState(index1: Int = 0, index2: Int = 0) {
    var isDirty: Boolean = false

    val firstIndexState: IndexState = CounterFactory.createCounter(index1)
    val secondIndexState: IndexState = CounterFactory.createCounter(index2)
    val indexSpring = NearestRangeTracker(index1, 90, 200)
    var cachedValue: Any? = null

    fun setIndexes(newFirstIndex: Int, newSecondIndex: Int) {
        if (newFirstIndex < 0) {
            PreconditionHelper.throwIllegalArgument("Index should be non-negative")
        }

        (firstIndexState as MutableIntStateImpl).setIntValue(newFirstIndex)
        // The tracker follows only the first index.
        indexSpring.update(newFirstIndex)
        (secondIndexState as MutableIntStateImpl).setIntValue(newSecondIndex)
    }
}
