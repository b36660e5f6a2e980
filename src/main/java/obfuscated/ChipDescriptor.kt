/*
 * Base for a labeled chip whose subclasses supply the Flow it resolves to.
 */
package obfuscated

abstract class ChipDescriptor(val label: String) {
    abstract fun resolveTarget(): Flow
}
