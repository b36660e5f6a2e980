/*
 * Implements jl6 with only a private constructor, so other classes cannot create it.
 */
package obfuscated;

public class UninstantiableImpl implements jl6 {
   private UninstantiableImpl() {
   }
}
