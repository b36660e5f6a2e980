/*
 * A final class marked with SingletonAnnotation that has only a private constructor and no
 * members.
 */
package obfuscated;

@SingletonAnnotation
public final class ShapeConstants {
    private ShapeConstants() {
    }
}
