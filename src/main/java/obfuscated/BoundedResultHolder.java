/*
 * Generic marker interface with no members, typed by a ResultValue subtype.
 */
package obfuscated;

public interface BoundedResultHolder<T extends ResultValue> {
}
