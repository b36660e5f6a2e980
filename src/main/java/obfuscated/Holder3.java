/*
 * Final empty class; declares no members and cannot be subclassed.
 */
package obfuscated;

public final class Holder3 {
}
