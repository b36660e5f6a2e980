/*
 * A final BaseElement subtype that adds no fields or methods.
 */
package obfuscated;

public final class EmptyElement extends BaseElement {
}
