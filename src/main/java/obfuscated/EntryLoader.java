/*
 * Builds the function list for one name on demand, as a one-argument function over a name. It
 * looks up the serialized function protos stored for that name in the index, parses them from a
 * byte stream, and turns each proto into a function through the scope's member loader. The outer
 * scope may then append functions not declared in the data, and the compacted list is returned.
 */
package obfuscated;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

class EntryLoader implements Function1 {

    /**
     * Index that supplies both the per-name proto bytes and the outer scope whose loader and
     * extra-function hook are used.
     */
    public final ProtoMemberScope.Index index;

    public EntryLoader(final ProtoMemberScope.Index index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        final SymbolName name = (SymbolName) o;
        final PropertyRef[] properties = ProtoMemberScope.Index.delegatedProperties;
        final ProtoMemberScope.Index index = this.index;
        Intrinsics.checkNotNullParameter(index, "this$0");
        Intrinsics.checkNotNullParameter(name, "it");
        final LinkedHashMap protoBytes = index.functionProtoBytes;
        final MessageParser parser = ProtoModel.FunctionProto.PARSER;
        Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
        // A name with no stored bytes yields no parsed protos and falls to the empty list below.
        final byte[] bytes = (byte[]) protoBytes.get(name);
        final ProtoMemberScope scope = index.outer;
        Collection collection;
        if (bytes != null) {
            final ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            // The stream is wrapped in a delimited reader whose output is collected into a list of
            // parsed function protos, with the outer scope passed along.
            final List protos = SequenceHelper.toList(SequenceHelper.generate(new ProtoMemberScope.Index.DelimitedReader((BaseMessageParser) parser, stream, scope)));
            if (protos != null) {
                collection = protos;
            } else {
                collection = EmptyList.INSTANCE;
            }
        } else {
            collection = EmptyList.INSTANCE;
        }
        final Iterable iterable = collection;
        // Presized to the proto count because each proto produces exactly one loaded function.
        final ArrayList functions = new ArrayList<>(collection.size());
        for (ProtoModel.FunctionProto proto : (Iterable<ProtoModel.FunctionProto>) iterable) {
            final MemberLoader loader = scope.context.memberLoader;
            Intrinsics.checkNotNull(proto);
            functions.add(loader.loadFunction(proto));
        }
        // Must run before compaction, because the scope adds its non-declared functions to this
        // same mutable list for the given name.
        scope.addNonDeclaredFunctions(functions, name);
        return (Collection) CollectionHelper.compact(functions);
    }
}
