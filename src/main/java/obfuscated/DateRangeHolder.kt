/*
 * Pairs a TypeConverter and a ContentLambda as read-only properties.
 */
package obfuscated

class DateRangeHolder(
    val from: TypeConverter,
    val to: ContentLambda,
)
