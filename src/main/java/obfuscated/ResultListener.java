/*
 * Specializes ValueListener to ResultValue and adds no methods of its own.
 */
package obfuscated;

@ClassMarker
@ApiMarker
public interface ResultListener extends ValueListener<ResultValue> {
}
