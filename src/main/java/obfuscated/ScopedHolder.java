/*
 * Flex container with an inner, non-static spacing subclass. Each entry therefore needs an
 * enclosing ScopedHolder instance.
 */
package obfuscated;

public class ScopedHolder extends FlexContainer {
   public class ScopedEntry extends FlexContainer.Spacing {
   }
}
