/*
 * Empty interface carrying the Keep2 annotation, declaring no methods.
 */
package obfuscated;

@Keep2
public interface Tagged2 {
}
