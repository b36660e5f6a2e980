package obfuscated

@ClassInfo
class ReservedMarkerSeven
