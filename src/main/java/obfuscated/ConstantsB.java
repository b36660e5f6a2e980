/*
 * Non-instantiable class: a private constructor and no other members.
 */
package obfuscated;

public final class ConstantsB {
  private ConstantsB() {}
}
