package obfuscated

@GeneratedMarker
class StubC6
