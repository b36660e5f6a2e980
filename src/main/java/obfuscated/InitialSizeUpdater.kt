/*
 * Callback that writes each YT3 it receives into the shared delegate, so later reads of its value
 * see the most recent one.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class InitialSizeUpdater(initialSizeDelegate: qd5<YT3>) : nd4<S19>(1),
    Function1<YT3, S19> {
    private val initialSizeDelegate: qd5<YT3>
    override fun invoke(it: YT3): S19 {
        initialSizeDelegate.value = it
        return S19.a
    }

    init {
        this.initialSizeDelegate = initialSizeDelegate
    }
}
