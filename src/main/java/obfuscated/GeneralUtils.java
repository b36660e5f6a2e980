/*
 * Non-instantiable class with a private constructor and no other members.
 */
package obfuscated;

@Annotation3
public final class GeneralUtils {

  private GeneralUtils() {}
}
