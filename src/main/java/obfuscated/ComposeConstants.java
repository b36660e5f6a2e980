/*
 * Has no members; its private constructor blocks creating instances elsewhere.
 */
package obfuscated;

@Annotation3
public class ComposeConstants {
    private ComposeConstants() {
    }
}
