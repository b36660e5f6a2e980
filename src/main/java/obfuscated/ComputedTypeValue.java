/*
 * Constant value that holds a list of values and does not store its type. Instead, the computeType
 * function is run against a module whenever the type descriptor is requested, and its result is
 * returned.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ComputedTypeValue extends ValueHolder<List<? extends ValueHolder<?>>> {
    public final Function1 computeType;

    /**
     * Both arguments must be non-null, and Intrinsics throws with the parameter name if either is
     * null.
     */
    public ComputedTypeValue(List list, Function1 computeType) {
        super(list);
        Intrinsics.checkNotNullParameter((Object)list, "value");
        Intrinsics.checkNotNullParameter((Object)computeType, "computeType");
        this.computeType = computeType;
    }
    
    @Override
    public final TypeDescriptor toTypeDescriptor(final ModuleInfo module) {
        Intrinsics.checkNotNullParameter((Object)module, "module");
        // The function runs on every call, so the result is not cached. Its output must be a
        // TypeDescriptor, or the cast throws.
        final TypeDescriptor typeDescriptor = (TypeDescriptor) this.computeType.invoke((Object)module);
        if (BuiltIns.isArray(typeDescriptor)) {
            return typeDescriptor;
        }
        if (BuiltIns.isPrimitiveArray(typeDescriptor)) {
            return typeDescriptor;
        }
        if (BuiltIns.isConstructedFrom(typeDescriptor, BuiltInNames.FqNames.firstArrayName.toUnsafe())) {
            return typeDescriptor;
        }
        if (BuiltIns.isConstructedFrom(typeDescriptor, BuiltInNames.FqNames.secondArrayName.toUnsafe())) {
            return typeDescriptor;
        }
        if (BuiltIns.isConstructedFrom(typeDescriptor, BuiltInNames.FqNames.thirdArrayName.toUnsafe())) {
            return typeDescriptor;
        }
        BuiltIns.isConstructedFrom(typeDescriptor, BuiltInNames.FqNames.fourthArrayName.toUnsafe());
        return typeDescriptor;
    }
}
