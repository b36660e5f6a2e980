/*
 * A SupportBase subtype that passes null and 0 to its base constructor.
 */
package obfuscated

internal class NoOpSupport protected constructor() : SupportBase(null, 0)
