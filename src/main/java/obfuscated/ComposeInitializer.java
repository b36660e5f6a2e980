/*
 * Empty InitializerMarker implementation with a public no-argument constructor and no state.
 */
package obfuscated;

final class ComposeInitializer implements InitializerMarker {
    public ComposeInitializer() {}
}
