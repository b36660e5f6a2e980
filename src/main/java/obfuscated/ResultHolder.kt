/*
 * Pairs an AsyncLock with a mutable value and an optional TimeSpan, both starting null.
 */
package obfuscated

@RuntimeClass
@KMConstructor
public class ResultHolder {
  public val lock: AsyncLock = createAsyncLock()

  public var timeSpan: TimeSpan? = null

  public var value: Any? = null
}
