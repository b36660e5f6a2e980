package obfuscated

import kotlin.jvm.internal.Lambda

/**
 * A predicate that always returns true.
 * Stateless predicate that returns true on every call, ignoring any context.
 */
internal object AlwaysTrueProvider : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = true
}
