/*
 * Interface that extends PackageFragment without adding members.
 */
package obfuscated;

public interface Resolver extends PackageFragment {
}
