package obfuscated

import java.util.LinkedHashSet

/**
 * items is a LinkedHashSet, so it keeps insertion order and drops duplicates.
 */
abstract class WebViewSupportLibPackageAnnotation<T>(@JvmField val items: LinkedHashSet<Any?>) {

    constructor() : this(0)

    // The argument is ignored; an empty set is always used.
    constructor(ignored: Int) : this(LinkedHashSet())

    abstract fun matches(context: MatchContext, value: Any?): Boolean
}
