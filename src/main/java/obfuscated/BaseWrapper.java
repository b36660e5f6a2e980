/*
 * Abstract WrapperRoot subclass that adds only a public no-argument constructor.
 */
package obfuscated;

abstract class BaseWrapper extends WrapperRoot {
    public BaseWrapper() {
    }
}
