/*
 * Deprecated, retained interface that extends a lifecycle type and adds no members.
 */
package obfuscated;

@Deprecated
@Retained
public interface DeprecatedLifecycleOwner extends androidx.lifecycle.r {
}
