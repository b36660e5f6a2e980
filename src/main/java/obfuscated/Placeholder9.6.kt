package obfuscated

@TypeMarker
class Placeholder9
