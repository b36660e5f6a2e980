/*
 * Holds one value, created by MutableFlowFactory.create when the instance is built.
 */
package obfuscated

class ScopeHolder3 {
    val scope = MutableFlowFactory.create()
}
