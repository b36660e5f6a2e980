/*
 * Wraps a two-argument block in a CollectorLambda and hands it to the source's collect, returning
 * that call's result unchanged.
 */
package obfuscated

object CollectorUtils {
    @JvmStatic
    fun collectWith(source: CollectableSource, block: TwoArgFunction<Any?, Any?, Any?>, continuation: ContinuationImpl): Any? {
        val collector = CollectorLambda(block, null)
        return source.collect(collector, continuation)
    }
}
