/*
 * Holds two number providers that are read only when needed. toString invokes both, converts them
 * to Float and always reports reverseScrolling=false.
 */
package obfuscated

import kotlin.jvm.functions.Function0

@AnnotationC
class ScrollAxisRange(
    val value: Function0<Number>,
    val maxValue: Function0<Number>
) {
    override fun toString(): String {
        return "ScrollAxisRange(value=${value.invoke().toFloat()}, maxValue=${maxValue.invoke().toFloat()}, reverseScrolling=false)"
    }
}
