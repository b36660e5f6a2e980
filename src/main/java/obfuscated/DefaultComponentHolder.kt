/*
 * An open, internal holder that adds nothing to BaseComponentHolder.
 */
package obfuscated

@TypeMarker
internal open class DefaultComponentHolder : BaseComponentHolder()
