/*
 * Abstract base class that holds one public, read-only name string.
 */
package obfuscated

public abstract class NamedBase(public val name: String) {

}
