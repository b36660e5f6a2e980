package obfuscated

class MarkerTen
