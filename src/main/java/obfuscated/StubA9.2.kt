package obfuscated

@GeneratedMarker
class StubA9
