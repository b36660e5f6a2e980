/*
 * Supplies a single integer count to callers that need one.
 */
package obfuscated;

public interface CountSource {
    int count();
}
