/*
 * Reads the optional background_color and border lists from a JSON object and pairs each entry
 * with its matching parser in a ParsedValue.
 */
package obfuscated

class BackgroundBorderParser @Throws(JsonException::class) constructor(visualJson: JsonObject) {
    val backgroundColors: List<ParsedValue>? = FieldLookup.optList("background_color", visualJson)
        ?.map { ParsedValue(it, BackgroundColorParser.instance) }

    val borders: List<ParsedValue>? = FieldLookup.optList("border", visualJson)
        ?.map { ParsedValue(it, BorderParser.instance) }
}
