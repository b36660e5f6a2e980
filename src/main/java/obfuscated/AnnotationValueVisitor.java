/*
 * Turns annotation arguments read from compiled classes into constant value holders for a module.
 * createAnnotationVisitor resolves the annotation's class through the module and storage, then
 * gives an AnnotationCollector the result list to fill. The nested ArgumentVisitor takes each
 * constant, enum, enum entry, nested annotation or array and passes the converted value to its
 * subclass through addValue. Constants go through ValueMapper, which falls back to an error value
 * when mapping fails. convertNumberConstant rewraps byte, short, int and long values as the
 * matching constant types.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationValueVisitor extends Flags<AnnotationKey, ValueHolder<?>> {
    public final ModuleDescriptor module;
    public final Storage storage;
    /**
     * Built from the same module and storage passed to the constructor, so constants resolve
     * against the same declarations as annotation classes.
     */
    public final ConstantFactory constantFactory;
    /**
     * Starts as DEFAULT and is not final, so other code may replace the value that getVisibility
     * reports.
     */
    public Visibility visibility;

    public AnnotationValueVisitor(ModuleDescriptor moduleDescriptor, Storage storage, LazyCache cache, ReflectiveClassFinder reflectiveClassFinder) {
        super(cache, reflectiveClassFinder);
        this.module = moduleDescriptor;
        this.storage = storage;
        this.constantFactory = new ConstantFactory(moduleDescriptor, storage);
        this.visibility = Visibility.DEFAULT;
    }

    @Override
    public Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public AnnotationCollector createAnnotationVisitor(TypeDescriptor2 typeDescriptor2, SourceElement sourceElement, List list) {
        Intrinsics.checkNotNullParameter(sourceElement, "source");
        Intrinsics.checkNotNullParameter(list, "result");
        // The annotation class is resolved before collection, and the collector receives both the
        // resolved descriptor and the raw type descriptor.
        ClassDescriptor classDescriptor = ClassResolver.resolveClass(this.module, typeDescriptor2, this.storage);
        return new AnnotationCollector(this, classDescriptor, typeDescriptor2, list, sourceElement);
    }

    @Override
    public ValueHolder convertNumberConstant(Object obj) {
        ValueHolder holder = (ValueHolder) obj;
        if (holder instanceof ByteValue) {
            return new ByteConstant(((Number) ((ByteValue) holder).value).byteValue());
        }
        if (holder instanceof ShortConstantValue) {
            return new ShortConstant(((Number) ((ShortConstantValue) holder).value).shortValue());
        }
        if (holder instanceof IntValue) {
            return new IntConstant(((Number) ((IntValue) holder).value).intValue());
        }
        return holder instanceof LongValue ? new LongConstant(((Number) ((LongValue) holder).value).longValue()) : holder;
    }

    /**
     * Subclasses decide where each converted value goes through addValue and finishArray; the
     * visit methods below only convert the value and forward it.
     */
    public abstract class ArgumentVisitor implements AnnotationVisitorApi.Arguments {
        public abstract void addValue(Name name, ValueHolder valueHolder);

        public abstract void finishArray(ArrayList arrayList, Name name);

        @Override
        public AnnotationVisitorApi.Nested visitAnnotation(Name name) {
            // The nested visitor is built with the outer visitor, the argument name and this
            // visitor as its parent.
            return new NestedAnnotationVisitor(AnnotationValueVisitor.this, name, this);
        }

        @Override
        public AnnotationVisitorApi.Arguments visitArray(TypeDescriptor2 typeDescriptor2, Name name) {
            // Each array gets a fresh list that the collector fills. NO_SOURCE is used because
            // array elements carry no source element of their own.
            ArrayList arrayList = new ArrayList();
            SourceElement sourceElement = SourceElement.NO_SOURCE;
            Intrinsics.checkNotNullExpressionValue(sourceElement, "NO_SOURCE");
            return new ArrayArgumentVisitor(AnnotationValueVisitor.this.createAnnotationVisitor(typeDescriptor2, sourceElement, arrayList), this, name, arrayList);
        }

        @Override
        public void visitConstant(Object obj, Name name) {
            // A constant that cannot be mapped still reaches addValue, as an error value naming
            // the argument, so the visit continues.
            addValue(name, AnnotationValueVisitor.createArgumentValue(AnnotationValueVisitor.this, name, obj));
        }

        @Override
        public void visitEnum(Name name, EnumClassId enumClassId) {
            // An enum class reference is stored as already resolved, wrapping the class id
            // directly.
            addValue(name, new EnumValue(new EnumValue.Value.Resolved(enumClassId)));
        }

        @Override
        public void visitEnumEntry(Name name, TypeDescriptor2 typeDescriptor2, Name name2) {
            addValue(name, new EnumEntryValue(typeDescriptor2, name2));
        }
    }

    /**
     * When ValueMapper returns null, a MessageError is built instead, e.g. "Unsupported annotation
     * argument: foo" for an argument named foo.
     */
    public static final ValueHolder createArgumentValue(AnnotationValueVisitor annotationValueVisitor, Name name, Object obj) {
        ValueHolder value = ValueMapper.INSTANCE.toValue(obj, annotationValueVisitor.module);
        if (value == null) {
            value = new ValueErrors.MessageError("Unsupported annotation argument: " + name);
        }
        return value;
    }
}
