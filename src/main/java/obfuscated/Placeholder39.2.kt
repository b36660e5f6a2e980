package obfuscated

@TypeMarker
class Placeholder39
