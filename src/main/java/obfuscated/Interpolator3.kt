/*
 * Combines three ScalarSeries. interpolate first derives a Long cache key from all three inputs
 * with getCacheKey, then hands that key and the same inputs to buildResult. Implementers supply
 * these, plus isValid and buildFallback, which interpolate never calls.
 */
package obfuscated

interface Interpolator3<V : ScalarSeries> {
    fun isValid(): Boolean

    fun interpolate(
        bt: ScalarSeries,
        bt1: ScalarSeries,
        bt2: ScalarSeries
    ): ScalarSeries {
        val cacheKey = getCacheKey(bt, bt1, bt2)
        return buildResult(cacheKey, bt, bt1, bt2)
    }

    fun getCacheKey(
        bt: ScalarSeries,
        bt1: ScalarSeries,
        bt2: ScalarSeries
    ): Long

    fun buildResult(
        cacheKey: Long,
        bt: ScalarSeries,
        bt1: ScalarSeries,
        bt2: ScalarSeries
    ): ScalarSeries

    fun buildFallback(
        cacheKey: Long,
        bt: ScalarSeries,
        bt1: ScalarSeries,
        bt2: ScalarSeries
    ): ScalarSeries

    class Defaults
}
