package obfuscated

@TypeMarker
class Placeholder78
