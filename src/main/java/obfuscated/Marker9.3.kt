package obfuscated

@CompiledMarker
class Marker9
