/*
 * Models decoded metadata identities that share a name resolver, a type table and a version table,
 * and that each report a fully qualified name. PackageData stores its name directly. ClassData
 * derives its name from a class id read through the resolver, and it also decodes the class kind
 * and the inner flag from the proto's flag bits.
 */
package obfuscated;

public abstract class ClassIdentifier {
  public final NameResolver nameResolver;
  public final TypeTable typeTable;
  public final SinceKotlinInfoTable sinceKotlinInfoTable;

  /**
   * For a ClassData instance this yields "ClassData: " followed by fqName(), so the prefix comes
   * from the runtime subclass.
   */
  public final String toString()
  {
      StringBuilder sb = new StringBuilder();
      sb.append(getClass().getSimpleName());
      sb.append(": ");
      sb.append(this.fqName());
      return sb.toString();
  }

  public abstract FqName fqName();

  public ClassIdentifier(NameResolver nameResolver, TypeTable typeTable, SinceKotlinInfoTable sinceKotlinInfoTable) {
    this.nameResolver = nameResolver;
    this.typeTable = typeTable;
    this.sinceKotlinInfoTable = sinceKotlinInfoTable;
  }

  public static final class PackageData extends ClassIdentifier {

    public final FqName fqName;

    @Override
    public final FqName fqName() {
      return this.fqName;
    }

    /**
     * The fourth argument, a PackagePartSource, is handed to the base constructor as its version
     * table.
     */
    public PackageData(FqName fqName, NameResolver nameResolver, TypeTable typeTable, PackagePartSource sinceKotlinInfoTable) {
      super(nameResolver, typeTable, sinceKotlinInfoTable);

      NullChecks.checkParameter(fqName, "fqName");
      NullChecks.checkParameter(nameResolver, "nameResolver");
      this.fqName = fqName;
    }
  }

  public static final class ClassData extends ClassIdentifier {

    public final MetadataProto.ClassProto classProto;
    public final ClassData outerClass;
    public final TypeDescriptor2 classId;
    public final MetadataProto.ClassProto.Kind kind;
    public final boolean isInner;

    @Override
    public final FqName fqName() {
      return this.classId.toFqName();
    }

    public ClassData(MetadataProto.ClassProto classProto, NameResolver nameResolver, TypeTable typeTable, SinceKotlinInfoTable sinceKotlinInfoTable, ClassData outerClass) {
      super(nameResolver, typeTable, sinceKotlinInfoTable);

      NullChecks.checkParameter(classProto, "classProto");
      NullChecks.checkParameter(nameResolver, "nameResolver");
      this.classProto = classProto;
      this.outerClass = outerClass;
      // The class id is resolved from the proto's fq-name index, and fqName() converts this id
      // rather than storing a separate name.
      this.classId = ReaderExtensionsKt.readNamedValue(nameResolver, classProto.getFqNameIndex());

      MetadataProto.ClassProto.Kind clsKind = (MetadataProto.ClassProto.Kind) ProtoFlags.CLASS_KIND.getValue(classProto.getFlags());
      // When the flag bits decode to no kind, the class is treated as a plain CLASS.
      if (clsKind == null) {
        clsKind = MetadataProto.ClassProto.Kind.CLASS;
      }

      this.kind = clsKind;
      this.isInner = ProtoFlags.IS_INNER.isSet(classProto.getFlags());
      ProtoFlags.EXTRA_CLASS_FLAG.getClass();
    }
  }
}
