/*
 * Adapts an ElementWriter for single values to whole Iterables by passing each element, in
 * iteration order, to the wrapped writer.
 */
package obfuscated;

class IterableWriter extends ElementWriter<Iterable<Object>> {
    public final ElementWriter elementWriter;

    public IterableWriter(ElementWriter elementWriter) {
        super();
        this.elementWriter = elementWriter;
    }

    @Override // obfuscated.ElementWriter
    public final void write(JsonWriter3 writer, Iterable<Object> iterable) {
        // A null iterable writes nothing instead of failing.
        if (iterable != null) {
            for (Object obj2 : iterable) {
                this.elementWriter.write(writer, obj2);
            }
        }
    }
}
