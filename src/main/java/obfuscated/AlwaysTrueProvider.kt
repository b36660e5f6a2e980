package obfuscated

import kotlin.jvm.internal.Lambda

/**
 * A predicate that always returns true.
 */
internal object AlwaysTrueProvider : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = true
}
