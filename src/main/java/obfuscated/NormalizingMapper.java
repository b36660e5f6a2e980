/*
 * Singleton function that renders a CallableDescriptor by first reducing it with
 * DescriptorUtils.getRootOf and then passing that root to ClassifierRenderer.render; a null
 * argument is rejected.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class NormalizingMapper implements Function1 {
  public static final NormalizingMapper INSTANCE = new NormalizingMapper();

  public NormalizingMapper() {
  }

  @Override
  public final Object invoke(Object obj) {
    CallableDescriptor invoke = (CallableDescriptor) obj;
    Intrinsics.checkNotNullParameter(invoke, "it");
    ClassifierRenderer classifierRenderer = ClassifierRenderer.INSTANCE;
    CallableDescriptor rootOf = DescriptorUtils.getRootOf(invoke);
    return ClassifierRenderer.render(rootOf);
  }
}
