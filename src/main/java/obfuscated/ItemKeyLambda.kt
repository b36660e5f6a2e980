package obfuscated

// Only indexes into the list; no content type is returned
public fun ItemKeyLambda(
    items: List<*>,
    index: Int
): Any?
{
    // The lookup still throws for an out-of-range index even though the result is discarded.
    items[index]
    return null
}
