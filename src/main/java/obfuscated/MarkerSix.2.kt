package obfuscated

class MarkerSix
