/*
 * Empty interface that asks implementers for no methods and gives them a type for instanceof
 * checks.
 */
package obfuscated;

public interface EmptyMarker21 {
}
