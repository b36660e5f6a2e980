/*
 * Registry entry whose type is the stored provider function and whose key getter returns null;
 * both functions are fixed at construction.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@DataClassAnnotation
public class KeyTypeEntry(
  owner: EntryOwner,
  typeProvider: Function1<*, *>,
  keyResolver: LambdaBase
) : TypeRegistry.Entry {
  public val typeProvider: Function1<*, *>
  public val keyResolver: LambdaBase
  public override val key: Function1<*, *>?
    get() {
      return null;
    }

  public override val type: Function1<*, *>
    get() {
      return this.typeProvider;
    }

  init {
    this.typeProvider = typeProvider;
    this.keyResolver = keyResolver;
  }
}
