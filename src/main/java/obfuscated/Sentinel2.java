/*
 * Package-private empty final class with no declared members.
 */
package obfuscated;

final class Sentinel2 {
}
