/*
 * StreamConfigBase subclass that adds no state or behaviour of its own.
 */
package obfuscated;

final class EmptyConfig extends StreamConfigBase {
    public EmptyConfig() {
    }
}
