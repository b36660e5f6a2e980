/*
 * Holds a ModifierNodeChain navigator and a SimState dispatcher as read-only properties.
 */
package obfuscated

@DataClassAnnotation
class NavigationHandles(val navigator: ModifierNodeChain, val dispatcher: SimState)
