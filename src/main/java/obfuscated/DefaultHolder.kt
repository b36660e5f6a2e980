/*
 * BaseHolder subtype whose constructor passes null to the base and adds nothing of its own.
 */
package obfuscated

@InternalMarker
class DefaultHolder protected constructor() : BaseHolder(null)
