package obfuscated

@GeneratedMarker
class StubA7
