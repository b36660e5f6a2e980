/*
 * Declares a ServiceInterfaces.Component subtype with only an empty companion object.
 */
package obfuscated

public class StaticInitHolder2: ServiceInterfaces.Component {
    companion object: Any()
}
