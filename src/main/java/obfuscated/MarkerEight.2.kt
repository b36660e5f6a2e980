package obfuscated

class MarkerEight
