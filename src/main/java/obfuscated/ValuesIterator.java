/*
 * MapBase iterator whose next returns the value of the current entry rather than the entry itself.
 */
package obfuscated;

class ValuesIterator extends MapBase<Object, Object>.BaseIterator<Object> {
    public ValuesIterator(MapBase map) {
        map.super();
    }

    @Override
    public final Object next() {
        return current().value;
    }
}
