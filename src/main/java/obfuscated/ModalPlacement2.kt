/*
 * Parses a modal placement from JSON fields: 'size' is required, while 'margin', 'border' and
 * 'background_color' are optional. Each present field goes through its own fromJson parser, and
 * any exception it throws reaches the caller. The parsed results are dropped, so the returned
 * ModalPlacement2 holds no values.
 */
package obfuscated

class ModalPlacement2 {

    @GeneratedMarker
    companion object Parser {

        @Throws(LayoutParseException::class)
        fun parse(json: JsonFields): ModalPlacement2 {
            // When optFields yields null for 'size', parsing stops with LayoutParseException
            // before any other field is read.
            val size = json.opt("size").optFields() ?: throw LayoutParseException("Failed to parse Modal Placement! Field 'size' is required.", 0)
            val margin = json.opt("margin").optFields()
            val border = json.opt("border").optFields()
            val backgroundColor = json.opt("background_color").optFields()

            SizeSpec.fromJson(size)
            margin?.let {
                MarginSpec.fromJson(it)
            }
            border?.let {
                ViewAction.fromJson(it)
            }
            backgroundColor?.let {
                ViewBackground.fromJson(it)
            }

            return ModalPlacement2()
        }
    }
}
