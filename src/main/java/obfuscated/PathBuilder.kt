/*
 * Records path commands in call order. Each method appends exactly one PathCommand to the public
 * commands list, and nothing here reads, reorders or clears that list.
 */
package obfuscated

internal class PathBuilder {

    /**
     * The initial capacity of 32 only presizes the list; it still grows past 32 commands.
     */
    @JvmField
    val commands = ArrayList<PathCommand>(32)

    fun closePath() {
        // This appends the shared Close instance rather than a new object per call.
        commands.add(PathCommand.Close.instance)
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands.add(PathCommand.CurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun horizontalLineTo(x: Float) {
        commands.add(PathCommand.HorizontalTo(x))
    }

    fun moveTo(x: Float, y: Float) {
        commands.add(PathCommand.MoveTo(x, y))
    }

    fun lineTo(x: Float, y: Float) {
        commands.add(PathCommand.LineTo(x, y))
    }

    fun quadTo(x: Float, y: Float) {
        commands.add(PathCommand.QuadTo(x, y))
    }

    fun verticalLineTo(y: Float) {
        commands.add(PathCommand.VerticalTo(y))
    }
}
