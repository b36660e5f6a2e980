/*
 * Abstract operations a concrete schema supplies for a message's extension set: getting it
 * read-only or mutable, clearing it, marking it immutable, parsing from a reader and serializing
 * entries. Messages arrive as plain Objects, so each subclass casts them itself.
 */
package obfuscated;

import java.util.Map;

abstract class ExtensionSchema<T extends ZN2.c<T>> {
    public ExtensionSchema() {
    }

    public abstract Object getDefaultMessage(Object message);

    public abstract ZN2 getExtension(Object message);

    public abstract ZN2 getMutableExtension(Object message);

    public abstract boolean hasExtension(VW4 fieldDescriptor);

    public abstract void clearFields(Object message);

    public abstract void markImmutable(Object message);

    public abstract nk3.h parseExtension(oG2 reader, VW4 fieldDescriptor, int number);

    public abstract void parseEntry(Map.Entry entry);

    public abstract void parseMessage(Object message);

    public abstract void serializeEntry(Map.Entry entry);
}
