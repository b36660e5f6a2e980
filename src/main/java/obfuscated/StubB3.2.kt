package obfuscated

@GeneratedMarker
class StubB3
