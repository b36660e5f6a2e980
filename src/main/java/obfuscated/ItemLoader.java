/*
 * Declares loaders that build lists of items for a class container from protobuf definitions.
 * Items can be selected by tag, enum entry, property, type, type parameter, or callable kind. The
 * paged variant also takes a value-parameter index and parameter. Implementations decide what each
 * returned list contains.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

public interface ItemLoader<A> {
   ArrayList loadByTag(ClassIdentifier.ClassEntry container);

   List loadCounts(ClassIdentifier container, ProtoDefinitions.EnumEntry entry);

   List loadFiltered(ClassIdentifier container, ProtoMessage.Extendable proto, CallableKind kind);

   List loadIndexed(ClassIdentifier container, ProtoDefinitions.Property property);

   List loadItems(ClassIdentifier container, ProtoMessage.Extendable proto, CallableKind kind);

   List loadPagedItems(ClassIdentifier container, ProtoMessage.Extendable proto, CallableKind kind, int index, ProtoDefinitions.ValueParameter parameter);

   List loadRecords(ClassIdentifier container, ProtoDefinitions.Property property);

   ArrayList loadSortedItems(ProtoDefinitions.TypeParameter typeParameter, NameTable nameTable);

   ArrayList loadSortedRecords(ProtoDefinitions.Type type, NameTable nameTable);
}
