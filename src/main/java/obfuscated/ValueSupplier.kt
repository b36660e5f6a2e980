/*
 * Generic interface declaring no members.
 */
package obfuscated

public interface ValueSupplier<T>
