/*
 * Declares an internal class implementing AnnotatedContract, adding no members of its own.
 */
package obfuscated

internal class AnnotatedContractHolder : AnnotatedContract
