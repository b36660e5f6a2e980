/*
 * A collection type that is also a VectorNodeContainer, adding no members.
 */
package obfuscated

interface ObjectCollection<E> : Collection<E>, VectorNodeContainer
