/*
 * Interface that declares no members and is annotated with InterfaceMarker.
 */
package obfuscated

@InterfaceMarker
interface PerformanceTracker
