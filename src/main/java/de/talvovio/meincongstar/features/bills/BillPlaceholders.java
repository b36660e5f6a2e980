/*
 * Groups twenty-two nested marker types, Alpha through Victor, inside one holder class. Each is
 * final, with a private constructor and no fields or methods, so code outside BillPlaceholders can
 * neither create nor extend them, and they carry no state.
 */
package de.talvovio.meincongstar.features.bills;

public final class BillPlaceholders {

    /**
     * Like each sibling below, Alpha has only a private empty constructor, so other classes can
     * name it as a type or class literal but cannot instantiate it.
     */
    public static final class Alpha {
        private Alpha() {
        }
    }

    public static final class Bravo {
        private Bravo() {
        }
    }

    public static final class Charlie {
        private Charlie() {
        }
    }

    public static final class Delta {
        private Delta() {
        }
    }

    public static final class Echo {
        private Echo() {
        }
    }

    public static final class Foxtrot {
        private Foxtrot() {
        }
    }

    public static final class Golf {
        private Golf() {
        }
    }

    public static final class Hotel {
        private Hotel() {
        }
    }

    public static final class India {
        private India() {
        }
    }

    public static final class Juliett {
        private Juliett() {
        }
    }

    public static final class Kilo {
        private Kilo() {
        }
    }

    public static final class Lima {
        private Lima() {
        }
    }

    public static final class Mike {
        private Mike() {
        }
    }

    public static final class November {
        private November() {
        }
    }

    public static final class Oscar {
        private Oscar() {
        }
    }

    public static final class Papa {
        private Papa() {
        }
    }

    public static final class Quebec {
        private Quebec() {
        }
    }

    public static final class Romeo {
        private Romeo() {
        }
    }

    public static final class Sierra {
        private Sierra() {
        }
    }

    public static final class Tango {
        private Tango() {
        }
    }

    public static final class Uniform {
        private Uniform() {
        }
    }

    public static final class Victor {
        private Victor() {
        }
    }

    /**
     * The private constructor stops BillPlaceholders itself from being instantiated from outside,
     * and the class holds no static state either.
     */
    private BillPlaceholders() {
    }
}
