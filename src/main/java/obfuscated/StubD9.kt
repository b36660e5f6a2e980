package obfuscated

@GeneratedMarker
class StubD9
