/*
 * Function object on a LayoutScope that ignores its argument and does nothing.
 */
package obfuscated

public class NoOpConsumer4 : (@JvmSuppressWildcards LayoutScope) -> Unit {
  override fun invoke(scope: LayoutScope) { }
}
