/*
 * An empty public class carrying the Keep2 annotation, with no fields or methods.
 */
package obfuscated;

@Keep2
public class AnnotatedBase {
}
