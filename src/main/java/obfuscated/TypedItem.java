/*
 * Extends CallableDescriptor2 with access to the item's type descriptor.
 */
package obfuscated;

public interface TypedItem extends CallableDescriptor2
{
    TypeDescriptor getType();
}
