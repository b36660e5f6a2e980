/*
 * Declares an empty class, annotated with HugeClass, that carries no state.
 */
package obfuscated

@HugeClass
class EmptyHolderEight7
