/*
 * Generic marker interface with type parameter R and no members.
 */
package obfuscated

interface ResultHolder4<R>
