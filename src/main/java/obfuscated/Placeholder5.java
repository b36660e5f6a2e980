/*
 * Empty final class with no members beyond the implicit public constructor.
 */
package obfuscated;

public final class Placeholder5 {

}
