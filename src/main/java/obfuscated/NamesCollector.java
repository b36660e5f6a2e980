/*
 * Computes the set of member names for a class on demand. It first gathers the names of property
 * and Router descriptors resolved from each type that classInfo.typeSource supplies. It then adds
 * the name of every function and property declared in the class proto, decoded through the class's
 * name table. Collecting into a HashSet keeps a name found in several places only once.
 */
package obfuscated;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

class NamesCollector implements Function0
{
    public final ClassInfo.Scope owner;

    public NamesCollector(ClassInfo.Scope scope) {
        super();
        this.owner = scope;
    }

    @Override
    public final Object invoke() {
        ClassInfo.Scope scope = this.owner;
        Intrinsics.checkNotNullParameter(scope, "this$0");
        HashSet names = new HashSet<>();
        ClassInfo classInfo = scope.outer;
        for (TypeDescriptor type : (Collection<TypeDescriptor>) classInfo.typeSource.invoke()) {
            MemberResolver resolver = MemberResolver.INSTANCE;
            Collection<Descriptor> byName = 
                    (Collection<Descriptor>) resolver.resolve(type.getTypeProjection(), (Descriptor) null, 3);
            // Only PropertyDescriptor and Router results count; every other descriptor kind is
            // skipped. Both accepted kinds are then read as CallableDescriptor for their name.
            for (Descriptor descriptor : byName) {
                if (!(descriptor instanceof PropertyDescriptor) &&
                        !(descriptor instanceof Router)) {
                    continue;
                }
                CallableDescriptor callabledescriptor = 
                        (CallableDescriptor) descriptor;
                names.add(callabledescriptor.getName());
            }
        }
        ProtoPackage.ClassProto classProto = classInfo.proto;
        List<ProtoPackage.FunctionProto> function = classProto.getFunctionList();
        Intrinsics.checkNotNullExpressionValue(function, "getFunctionList(...)");
        for (ProtoPackage.FunctionProto functionProto : (Iterable<ProtoPackage.FunctionProto>) function) {
            // The proto holds a name reference that readValueObject resolves through the name
            // table's reader; properties below are handled the same way.
            names.add(ReaderExtensionsKt.readValueObject(classInfo.nameTable.reader, functionProto.getName()));
        }
        List<ProtoPackage.PropertyProto> property = classProto.getPropertyList();
        Intrinsics.checkNotNullExpressionValue(property, "getPropertyList(...)");
        for (ProtoPackage.PropertyProto protoobjectproperty : property) {
            names.add(ReaderExtensionsKt.readValueObject(classInfo.nameTable.reader, protoobjectproperty.getName()));
        }
        return SetsKt.union(names, names);
    }
}
