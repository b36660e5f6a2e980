/*
 * Package-private interface that declares no methods or constants.
 */
package obfuscated;

interface ImageSpec {
}
