/*
 * Top-level lazy value whose factory yields null.
 */
package obfuscated

val value = LazyFactory.createLazy { null }
