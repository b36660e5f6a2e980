/*
 * Abstract base class whose public no-argument constructor carries the Keep2 annotation.
 */
package obfuscated;

public abstract class BaseAnnotated {
    @Keep2
    public BaseAnnotated() {
    }
}
