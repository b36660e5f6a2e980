/*
 * Dependency contract that adds accessors for a navigator, a theme and a view model factory on top
 * of KeyIndexSource.
 */
package obfuscated

public interface ScreenDependencies : KeyIndexSource {
    public fun getNavigator(): IndexLocator

    public fun getTheme(): IntArrayList2

    public fun getViewModelFactory(): NodeSpec
}
