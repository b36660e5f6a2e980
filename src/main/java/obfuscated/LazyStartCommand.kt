package obfuscated

import kotlin.jvm.internal.Ref

/** Command block that hands every value of [subscriptionCount] to a [LazyStartCollector]. */
internal fun lazyStartCommand(
    subscriptionCount: StateStream<Int>,
): suspend ValueSink<ShareCommand>.() -> Nothing = {
    val started = Ref.BooleanRef()
    subscriptionCount.collect(LazyStartCollector(started, this))
}
