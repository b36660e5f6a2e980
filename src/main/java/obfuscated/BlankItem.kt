/*
 * Declares an empty class: it has no fields, methods or constructor logic.
 */
package obfuscated

class BlankItem
