/*
 * Singleton composable base that holds StaticHolder.DEFAULT in a private field.
 */
package obfuscated

internal object StaticHolder2 : AbstractComposableBase() {

    private val DEFAULT = StaticHolder.DEFAULT

}
