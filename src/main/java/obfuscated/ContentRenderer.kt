/*
 * Declares an Element that renders a possibly null content value against an AX1 context.
 */
package obfuscated

interface ContentRenderer : Element {

    fun render(context: AX1, content: Any?): Any?
}
