package obfuscated

class MarkerD2
