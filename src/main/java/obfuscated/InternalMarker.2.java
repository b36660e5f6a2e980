package obfuscated;

@InternalApi
interface InternalMarker {
}
