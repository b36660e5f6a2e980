/*
 * Data holder for status display: nullable text id, text arguments and icon id, plus a required
 * color.
 */
package obfuscated

@DataClassAnnotation
data class StatusState(
    val textId: Int?,
    val textArgs: String?,
    val iconId: Int?,
    val color: ColorSpace
)
