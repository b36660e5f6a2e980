package obfuscated

@GeneratedMarker
class PlaceholderStub
