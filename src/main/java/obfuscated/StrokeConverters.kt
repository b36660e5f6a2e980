/*
 * Maps integer stroke cap and join codes to Paint.Cap and Paint.Join; 0 and any unknown code yield
 * BUTT and MITER.
 */
package obfuscated

import android.graphics.Paint

public object StrokeConverters {

    @JvmStatic
    public fun toPaintCap(cap: Int): Paint.Cap {
        return when (cap)
        {
            0 -> Paint.Cap.BUTT
            StrokeCaps.ROUND -> Paint.Cap.ROUND
            StrokeCaps.SQUARE -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    @JvmStatic
    public fun toPaintJoin(join: Int): Paint.Join {
        return when (join)
        {
            0 -> Paint.Join.MITER
            StrokeJoins.ROUND -> Paint.Join.ROUND
            StrokeJoins.BEVEL -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
