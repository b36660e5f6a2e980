/*
 * Lazily lists a reflected class's type parameters: invoke reads the declared type parameters from
 * the Data's descriptor and wraps each one in a ReflectedTypeParameter owned by parent, returning
 * a new ArrayList in declaration order.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

class TypeParameterMapper implements Function0 {
    public final ReflectedClass.Data outer;
    public final ReflectedClass parent;

    public TypeParameterMapper(ReflectedClass.Data data, ReflectedClass reflectedClass) {
        this.outer = data;
        this.parent = reflectedClass;
    }

    @Override
    public final Object invoke() {
        B54[] properties = ReflectedClass.Data.delegatedProperties;
        ReflectedClass.Data data = this.outer;
        // The captured outer and parent references are checked before use, and so is the
        // descriptor's result below.
        NullChecks.checkParameterNotNull(data, "this$0");
        ReflectedClass reflectedClass = this.parent;
        NullChecks.checkParameterNotNull(reflectedClass, "this$1");
        List typeParameters = data.getDescriptor().getDeclaredTypeParameters();
        NullChecks.checkExpressionNotNull(typeParameters, "getDeclaredTypeParameters(...)");
        Iterable<TypeParameter> iterable = typeParameters;
        // The initial capacity comes from CollectionUtils.sizeOrDefault, with 10 given as the
        // fallback argument.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        // A class with no declared type parameters yields an empty list.
        for (TypeParameter typeParameter : iterable) {
            Object companion = ReflectedTypeParameter.companion;
            NullChecks.checkNotNull(typeParameter);
            arrayList.add(new ReflectedTypeParameter(reflectedClass, typeParameter));
        }
        return arrayList;
    }
}
