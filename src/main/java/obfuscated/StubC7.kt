package obfuscated

@GeneratedMarker
class StubC7
