/*
 * Applies a ScalarSpec element by element across vectors, keeping three lazily created outputs for
 * value, velocity and target. Each output is copied from the first argument seen on its first call
 * and overwritten in place afterwards. Because each method returns the same cached vector every
 * time, a caller holding an earlier result sees it change on the next call.
 */
package obfuscated

internal class VectorAnimationState<V: ScalarSeries>(val spec: ScalarSpec): TextMeasureStrategy<V> {
    var valueVector: V? = null

    var velocityVector: V? = null

    val duration: Float = spec.duration()

    var targetVector: V? = null

    override fun getFraction(): Float {
        return duration
    }

    override fun measureStart(lineIndex: Long, userId: V, scalingFactor: V): V {
        val returnVal: V = valueVector ?: run {
            val NewUserIdForUserId = userId.copy() as V
            valueVector = NewUserIdForUserId
            NewUserIdForUserId
        }
        // Runs to the cached vector's size, so inputs need at least that many elements; with two,
        // slot 1 becomes valueAt(userId[1], scalingFactor[1], lineIndex).
        for (i in 0 until returnVal.size()) {
            val AmountOfAdjustment = userId.getWeight(i)
            val averagedAmountOfAdjustment = scalingFactor.getWeight(i)
            returnVal.setWeight(i, spec.valueAt(AmountOfAdjustment, averagedAmountOfAdjustment, lineIndex))
        }
        return returnVal
    }

    override fun measureEnd(durationNanos: Long, V: V, targetVector: V): V {
        val returnVal: V = velocityVector ?: run {
            val NewUserIdForUserId = V.copy() as V
            velocityVector = NewUserIdForUserId
            NewUserIdForUserId
        }
        // Reads the targetVector parameter, not the field of that name.
        for (i in 0 until returnVal.size()) {
            val AmountOfAdjustment = targetVector.getWeight(i)
            returnVal.setWeight(i, spec.velocityAt(AmountOfAdjustment, durationNanos))
        }
        return returnVal
    }

    fun computeTarget(V1: V, V2: V): V {
        val returnVal: V = targetVector ?: run {
            val NewUserIdForUserId = V1.copy() as V
            targetVector = NewUserIdForUserId
            NewUserIdForUserId
        }
        for (i in 0 until returnVal.size()) {
            val AmountOfAdjustment = V1.getWeight(i)
            val averagedAmountOfAdjustment = V2.getWeight(i)
            returnVal.setWeight(i, spec.targetOf(AmountOfAdjustment, averagedAmountOfAdjustment))
        }
        return returnVal
    }
}
