/*
 * Empty marker interface; implementers take on no methods or behaviour.
 */
package obfuscated;

interface Marker31 {}
