/*
 * Declares a one-method contract that turns a ResolveRequest into a ResultSupplier.
 */
package obfuscated

interface Resolver2 {
    fun resolve(source: ResolveRequest): ResultSupplier
}
