/*
 * Non-instantiable class with no members, marked @SingletonAnnotation; its private constructor
 * blocks creation.
 */
package obfuscated;

@SingletonAnnotation
class ViewUtils {

    private ViewUtils() {
        // no construct
    }
}
