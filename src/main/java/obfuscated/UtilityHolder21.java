/*
 * Class with only a private constructor, so it cannot be instantiated outside itself.
 */
package obfuscated;

@SingletonAnnotation
class UtilityHolder21 {

    private UtilityHolder21() {}

}
