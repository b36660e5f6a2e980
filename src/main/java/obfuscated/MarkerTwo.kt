package obfuscated

class MarkerTwo
