package obfuscated

@TypeMarker
class Placeholder85
