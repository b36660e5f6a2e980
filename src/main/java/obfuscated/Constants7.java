/*
 * Package-private class that cannot be instantiated and has no members beyond its constructor.
 */
package obfuscated;

class Constants7 {
    private Constants7() {}
}
