/*
 * Holds only an empty companion object, and the private constructor blocks instances.
 */
package obfuscated

public class Constants15 private constructor() {
    companion object
}
