/*
 * One-argument function object that hands each ColorValue's value and the held state to
 * ParcelUtil.storeColor.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class ColorUpdateLambda(private val colorState: MutableStateHolder<ColorValue>) :
    Lambda<Unit>(1),
    Function1<ColorValue, Unit> {
    override fun invoke(color: ColorValue) {
        ParcelUtil.storeColor(color.value, colorState)
    }
}
