package obfuscated

@TypeMarker
class Placeholder8
