/*
 * Declares a mapper from a key carrying a size and payload to a byte-array resource holder.
 */
package obfuscated;

final class ByteArrayMapper implements ValueMapper<ByteArrayMapper.Key, ResourceHolder2<byte[]>> {

    @ValueType
    public abstract static class Key {
        public abstract int getSize();

        public abstract ResourceHolder2 getPayload();
    }
}
