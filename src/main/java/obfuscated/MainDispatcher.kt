/*
 * Abstract dispatcher whose toString reports Dispatchers.Main or Dispatchers.Main.immediate when
 * it is the holder's dispatcher or that dispatcher's immediate one, otherwise class name and
 * identity hash.
 */
package obfuscated

abstract class MainDispatcher : BaseDispatcher() {
  public abstract val immediate: MainDispatcher

  override fun toString(): String {
    val main = MainDispatcherHolder.dispatcher
    val short =
        if (this === main) {
          "Dispatchers.Main"
        } else {
          val mainImmediate =
              try {
                main.immediate
              } catch (e: UnsupportedOperationException) {
                // A missing immediate variant counts as no match.
                null
              }
          if (this === mainImmediate) "Dispatchers.Main.immediate" else null
        }
    return short ?: (this::class.java.simpleName + '@' + IdentityHash.hexAddress(this))
  }
}
