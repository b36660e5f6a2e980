package obfuscated

class MarkerThree
