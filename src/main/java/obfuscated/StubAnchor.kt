package obfuscated

@GeneratedMarker
class StubAnchor
