/*
 * Stateless function, shared through INSTANCE, that renders a descriptor as its preset text
 * rendering, then a " | " separator, then its mapped signature as text. For example, rendering R
 * and signature S give "R | S".
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class N44 implements Function1 {
    public static final N44 INSTANCE = new N44();

    public N44() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Di3 descriptor = (Di3) obj;
        DescriptorLookupHost.Companion companion = DescriptorLookupHost.Companion;
        Intrinsics.g(descriptor, "descriptor");
        StringBuilder render = new StringBuilder();
        render.append(DescriptorTextRenderer.PRESET.renderText(descriptor));
        render.append(" | ");
        render.append(SignatureMapper.toSignature(descriptor).asText());
        return render.toString();
    }
}
