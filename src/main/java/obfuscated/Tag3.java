/*
 * Package-private interface declaring no methods, constants or nested types.
 */
package obfuscated;

interface Tag3 {
}
