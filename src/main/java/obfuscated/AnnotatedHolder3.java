/*
 * An empty public class whose only content is its Flagged and Retained annotations.
 */
package obfuscated;

@Flagged
@Retained
public class AnnotatedHolder3 {
}
