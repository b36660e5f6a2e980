/*
 * Open subclass of BaseType adding nothing beyond a no-argument constructor.
 */
package obfuscated

internal open class ExtendedType : BaseType {
    constructor()
}
