/*
 * Declares a factory that builds a FloatTriple from three float components.
 */
package obfuscated;

@SingletonAnnotation
interface FloatTripleFactory {
    FloatTriple create(float x, float y, float z);
}
