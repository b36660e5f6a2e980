/*
 * An empty public class carrying only the Retained annotation.
 */
package obfuscated;

@Retained
public class Marked {
}
