package obfuscated

@TypeMarker
class Placeholder50
