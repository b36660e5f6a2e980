/*
 * Helpers that read from a ValueReader at an index. readNamedValue reads a name and a flag at the
 * same index and combines them through NamedValue.FACTORY. readValueObject turns the string at
 * that index into a Name.
 */
package obfuscated;

public final class ReaderExtensionsKt {
    public static final NamedValue readNamedValue(ValueReader reader, int i) {
        ParamChecks.checkParameter(reader, "<this>");
        NamedValue.Factory factory = NamedValue.FACTORY;
        String name = reader.readName(i);
        boolean flag = reader.readFlag(i);
        factory.getClass();
        return factory.create(name, flag);
    }

    public static final Name readValueObject(ValueReader reader, int i) {
        ParamChecks.checkParameter(reader, "<this>");
        return Name.fromString(reader.getString(i));
    }
}
