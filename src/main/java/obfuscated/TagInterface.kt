/*
 * Interface with no members; implementers share only this type.
 */
package obfuscated

interface TagInterface
