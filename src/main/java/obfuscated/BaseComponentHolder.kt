/*
 * Declares an open internal subclass of BaseViewModel2 adding no members.
 */
package obfuscated

@GeneratedMarker
internal open class BaseComponentHolder : BaseViewModel2()
