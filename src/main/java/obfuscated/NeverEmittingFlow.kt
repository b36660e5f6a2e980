/*
 * Flow whose collect never hands a value to the collector; it calls an intrinsic and then throws
 * NullPointerException.
 */
package obfuscated

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AnnotationD
class NeverEmittingFlow : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        Intrinsics.needClassReification()
        throw NullPointerException()
    }
}
