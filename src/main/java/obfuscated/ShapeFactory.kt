/*
 * Interface that builds a ShapeOutline from a Long, a layout direction, a draw scope and
 * ShapeParams.
 */
package obfuscated

interface ShapeFactory

{
    fun create(v: Long, vs: LayoutDirection, h: DrawScope,
               pt: ShapeParams): ShapeOutline

    object DefaultShapeFactory : ShapeFactory
    {
        override fun create(
            v: Long,
            vs: LayoutDirection,
            h: DrawScope,
            pt: ShapeParams
        ): ShapeOutline
        {
            throw NullPointerException()
        }
    }

    companion object
    {
        // DEFAULT points to the DefaultShapeFactory singleton.
        val DEFAULT: ShapeFactory = DefaultShapeFactory
    }


}
