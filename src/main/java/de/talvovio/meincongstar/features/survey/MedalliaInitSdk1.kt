/*
 * Runs as a two-argument suspend block that takes a Boolean and, when it is false, stops the
 * MedalliaDigital SDK and marks the shared sdkEnabledFlow false. invoke builds a fresh instance
 * through create, which stores the Boolean in enabled, then runs invokeSuspend at once with a Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.talvovio.meincongstar.features.survey

import com.medallia.digital.mobilesdk.MedalliaDigital
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

internal class MedalliaInitSdk1(
    private val medallia: Medallia,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Unit>, Any?>  {
    private var enabled: Boolean = false

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = MedalliaInitSdk1(medallia, completion as Continuation<Any?>)
        // A value that is not a Boolean throws ClassCastException here.
        continuation.enabled = value as Boolean
        return continuation
    }

    override fun invoke(
        p1: Boolean,
        p2: Continuation<Unit>,
    ): Any? = (create(p1, p2) as MedalliaInitSdk1).invokeSuspend(Result.success(Unit))

    // Stops a running SDK once the collected value turns false.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (enabled)
        else {
            // Checking the flow first means stopSDK runs only once: a second false after stopping
            // finds the flow already false and does nothing.
            if (medallia.sdkEnabledFlow.value) {
                MedalliaDigital.stopSDK(true)
                medallia.sdkEnabledFlow.update { false }
            }
        }


        // Finishes without suspending, and a true value changes nothing.
        return Unit
    }
}
