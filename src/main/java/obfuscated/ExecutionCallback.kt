/*
 * Generic marker interface with no members, so implementing it needs nothing.
 */
package obfuscated

public interface ExecutionCallback<ExecutionData>
