/*
 * Interface declaring nothing of its own beyond what BindingContract inherits.
 */
package obfuscated;

public interface FeatureSet
    extends BindingContract
{
}
