/*
 * A one-argument function over WebLoginContract.Input that never returns a value, because every
 * call throws NullPointerException.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@GeneratedMarker
class ReportFieldSelector : nd4<EmptyHolder>(1), Function1<WebLoginContract.Input<*>, EmptyHolder> {
    override fun invoke(input: WebLoginContract.Input<*>): EmptyHolder {
        throw NullPointerException()
    }
}
