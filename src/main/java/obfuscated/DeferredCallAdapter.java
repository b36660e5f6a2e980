/*
 * Defers a fetch on the source's delegate until get is called: kind 0 asks for one result with the
 * stored request, and any other kind asks for all.
 */
package obfuscated;

public final class DeferredCallAdapter implements Mapper.Supplier {
  public final int kind;
  public final CallRequest request;

  public final CallSource source;

  /**
   * The int comes last among the parameters but picks the branch; only 0 is treated specially, so
   * 1, 2 or -1 all fetch all.
   */
  public DeferredCallAdapter(CallSource source, CallRequest request, int i) {
    this.kind = i;
    this.source = source;
    this.request = request;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return this.source.delegate.fetchOne(this.request);
      default:
        return this.source.delegate.fetchAll(this.request);
    }
  }
}
