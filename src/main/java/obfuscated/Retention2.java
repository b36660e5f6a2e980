/*
 * Empty package-private interface that carries the AnnotationE annotation.
 */
package obfuscated;

@AnnotationE
interface Retention2 {
}
