/*
 * Forwards its three arguments to SurfaceDrawing.drawSurface, unwrapping both boxed values and
 * adding the default style.
 */
package obfuscated

import kotlin.jvm.functions.Function3

private class SurfaceDrawLambda : LambdaBase<Unit>(3), Function3<Defaults, ColorValueBox, ColorValue, Unit> {

    companion object {

        /**
         * A single shared instance, since the class holds no fields.
         */
        val instance = SurfaceDrawLambda()
    }


    override fun invoke(p1: Defaults, p2: ColorValueBox, p3: ColorValue) {
        SurfaceDrawing.drawSurface(p1, p2.value, SurfaceDrawing.defaultStyle, p3.value)
    }

}
