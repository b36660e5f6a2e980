/*
 * Non-instantiable holder marked with RetainedClass that declares no members besides its private
 * constructor.
 */
package obfuscated;

@RetainedClass
public final class ComposeHelpers {
    private ComposeHelpers() {
    }
}
