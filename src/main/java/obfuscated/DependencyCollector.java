/*
 * Lazily produces the source's functions, each substituted with a captured Substitution, collected
 * into a new CompactList.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

class DependencyCollector implements Function0<Collection<FunctionInfo>> {

  public final FunctionSource source;
  public final Substitution context;

  public DependencyCollector(FunctionSource source, Substitution context) {
    this.source = source;
    this.context = context;
  }

  @Override
  public final Collection<FunctionInfo> invoke() {
    // Each invoke builds a fresh list, so separate calls get separate lists reflecting the source
    // at that moment.
    CompactList<FunctionInfo> functionDeserializer = new CompactList<>();

    for (FunctionInfo runnable : (Collection<FunctionInfo>) this.source.getFunctions()) {
      // Output keeps the source's iteration order; an empty source gives an empty list.
      functionDeserializer.add(runnable.substitute(this.context));
    }

    return functionDeserializer;
  }
}
