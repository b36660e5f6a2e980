/*
 * Empty final class that declares only a type name and no members.
 */
package obfuscated;

public final class ConstantsHolder27 {
}
