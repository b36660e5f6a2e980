/*
 * HolderBase subtype whose only constructor is private, so only code inside the class can create
 * instances.
 */
package obfuscated

class PrivateConstructorHolder : HolderBase {

    private constructor()
}
