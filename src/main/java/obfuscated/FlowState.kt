/*
 * Interface that extends State and adds a value property typed Any?.
 */
package obfuscated

interface FlowState<T> : State<T> {
    val value: Any?
}
