package obfuscated

@TypeMarker
class Placeholder68
