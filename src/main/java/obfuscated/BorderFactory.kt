/*
 * Builds a BorderStroke from a width and a solid-color brush.
 */
package obfuscated

object BorderFactory {

	@JvmStatic
	fun createBorder(
		width: Float,
		color: Long,
	): BorderStroke {
		return BorderStroke(
			width,
			SolidColorBrush(color),
		)
	}
}
