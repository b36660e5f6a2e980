package obfuscated;

// Empty implementation of Marker9
final class NoOpMarker implements Marker9
{
}
