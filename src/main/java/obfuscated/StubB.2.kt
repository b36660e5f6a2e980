package obfuscated

@GeneratedMarker
class StubB
