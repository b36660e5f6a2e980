/*
 * Empty final class declaring nothing beyond its implicit default constructor.
 */
package obfuscated;

public final class Placeholder {

}
