/*
 * Annotated holder with only a private constructor and no members.
 */
package obfuscated;

@Annotation3
public class NonInstantiableHolder3 {
    private NonInstantiableHolder3() {
    }
}
