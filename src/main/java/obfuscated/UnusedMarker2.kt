package obfuscated

@ClassMarker
class UnusedMarker2
