/*
 * Concrete subclass of ComponentBase that adds no members of its own.
 */
package obfuscated;

public class DefaultComponent extends ComponentBase
{
}
