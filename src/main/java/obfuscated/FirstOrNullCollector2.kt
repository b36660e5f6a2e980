package obfuscated

import kotlin.jvm.internal.Ref

internal suspend fun <T> firstOrNull(): T? {
    val result = Ref.ObjectRef<T?>()
    val collector = FirstOrNullFlowCollector(result)
    try {
        // The collection target is null, so collecting throws
        throw NullPointerException()
    } catch (e: AbortFlowException) {
        // Only this collector's own abort is swallowed; any other abort propagates.
        if (e.owner !== collector) throw e
    }
    return result.element
}
