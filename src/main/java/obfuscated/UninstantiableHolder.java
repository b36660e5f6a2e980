/*
 * Final class whose private constructor blocks instantiation; it declares no members.
 */
package obfuscated;

public final class UninstantiableHolder {
  private UninstantiableHolder() {}
}
