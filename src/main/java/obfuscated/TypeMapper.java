/*
 * Singleton function that renders a CallableDescriptor directly with ClassifierRenderer.render
 * after a null check, without first reducing it to its root as NormalizingMapper does.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class TypeMapper implements Function1 {
  public static final TypeMapper INSTANCE = new TypeMapper();

  public TypeMapper() {
  }

  @Override
  public final Object invoke(Object obj) {
    CallableDescriptor invoke = (CallableDescriptor) obj;
    ClassifierRenderer classifierRenderer = ClassifierRenderer.INSTANCE;
    Intrinsics.checkNotNullParameter(invoke, "it");
    return ClassifierRenderer.render(invoke);
  }
}
