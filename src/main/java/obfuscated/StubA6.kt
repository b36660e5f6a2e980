package obfuscated

@GeneratedMarker
class StubA6
