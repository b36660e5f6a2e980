/*
 * Defines one method returning a VisibilityScope, plus an empty nested class.
 */
package obfuscated

@ClassTag
public interface ContentScopeSource {
    public fun visibilityScope(): VisibilityScope

    public class Nested
}
