/*
 * Declares a generic interface of eleven parameter types extending only ResultHolder4.
 */
package obfuscated

interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : ResultHolder4<R> {
}
