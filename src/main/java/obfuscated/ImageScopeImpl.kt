/*
 * Holds a density, a Long-encoded constraints value, an image width and height, and a SimState
 * rect, and exposes them as LayoutMetrics. equals compares all five fields one by one, hashCode
 * combines the same five fields, and toString prints them in a readable form.
 */
package obfuscated

class ImageScopeImpl(val density: Density, val constraints: Long, override val imageWidth: Float, override val imageHeight: Float, override val rect: SimState) : LayoutMetrics {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ImageScopeImpl) return false

        if (density != other.density) return false
        // constraints is a packed Long, so it is compared, and later printed, through
        // ConstraintsValues helpers.
        if (!ConstraintsValues.areEqual(constraints, other.constraints)) return false
        if (!Dimens4.floatEquals(imageWidth, other.imageWidth)) return false
        if (!Dimens4.floatEquals(imageHeight, other.imageHeight)) return false
        if (rect != other.rect) return false

        return true
    }

    override fun hashCode(): Int {

        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        result = 31 * result + imageWidth.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + rect.hashCode()
        return result
    }

    override fun toString(): String {

        val builder = StringBuilder("ImageScopeImpl(density=")
        builder.append(density)
        builder.append(", constraints=")
        builder.append(ConstraintsValues.describe(constraints))
        builder.append(", imageWidth=")
        // Each appendDimension call is given the label of the field after it, which is how the ",
        // imageHeight=" and ", rect=" prefixes reach the string.
        BuilderAppends.appendDimension(imageWidth, ", imageHeight=", builder)
        BuilderAppends.appendDimension(imageHeight, ", rect=", builder)
        return builder.append(rect).append(')').toString()
    }
}
