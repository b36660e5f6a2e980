/*
 * A subclass of aq6 that adds nothing of its own.
 */
package obfuscated;

public class DefaultVariant extends aq6 {
}
