/*
 * Holds a fixed color palette as one object made of shade maps and flat color lists. Each shade
 * map pairs Int step keys with a ColorSpace built by DurationUnits.argbColor from a Long literal;
 * nineteen maps use the ten steps 50 through 900, and sixteen use only 100, 200, 400 and 700.
 * Every property is the result of LazyFactory.createLazy on a block. primarySwatches and
 * accentSwatches gather the maps into ordered lists by reading each map's .value. neutralTones and
 * accentTones repeat the step-500 colors of the primary maps as separate literals, tied to them
 * only by list position, so edits must be kept in step by hand.
 */
package obfuscated

@DataClassAnnotation
object ColorPalettes {
    /**
     * Ten-step map at index 0 of primarySwatches. Its step-500 literal, 4294198070L, is repeated
     * as the first entry of both neutralTones and accentTones, so changing that shade here leaves
     * those two lists unchanged unless they are edited as well.
     */
    val redShades = LazyFactory.createLazy {
        // Pairs are passed in ascending key order, 50, 100, then 200 through 900 in hundreds, with
        // no key repeated; every map placed in primarySwatches uses this same ten-key set.
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294962158L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294954450L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4293892762L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4293227379L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4293874512L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4294198070L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4293212469L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4292030255L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4291176488L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4290190364L)))
        )
    }
    /**
     * Four-step map at index 0 of accentSwatches, keyed only by 100, 200, 400 and 700. A lookup of
     * any other step, such as 50, 500 or 900, finds no key here, unlike in the ten-step maps.
     */
    val orangeShades = LazyFactory.createLazy {
        // No value from this map or any other four-step map appears in neutralTones or
        // accentTones, so edits here affect only accentSwatches.
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294937216L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294922834L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294907716L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4292149248L)))
        )
    }
    /**
     * Ten-step map at index 1 of primarySwatches; its step-500 literal 4293467747L is also entry 1
     * of neutralTones and of accentTones.
     */
    val blueShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294763756L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294491088L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294217649L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4293943954L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4293673082L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4293467747L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4292352864L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4290910299L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4289533015L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4287106639L)))
        )
    }
    /**
     * Four-step map at index 1 of accentSwatches; only the keys 100, 200, 400 and 700 exist.
     */
    val cyanShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294934699L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294918273L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294246487L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4291105122L)))
        )
    }
    /**
     * Ten-step map at index 2 of primarySwatches; its step-500 literal 4288423856L reappears as
     * entry 2 of neutralTones and accentTones.
     */
    val greenShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294174197L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4292984551L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4291728344L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4290406600L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4289415100L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4288423856L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4287505578L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4286259106L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4285143962L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4283045004L)))
        )
    }
    /**
     * Four-step map at index 2 of accentSwatches, with the same four keys as orangeShades.
     */
    val indigoShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4293558524L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4292886779L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4292149497L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4289331455L)))
        )
    }
    /**
     * Ten-step map at index 3 of primarySwatches; its step-500 literal 4284955319L is copied into
     * entry 3 of both tone lists.
     */
    val magentaShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293781494L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4291937513L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4289961435L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4287985101L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4286470082L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4284955319L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4284364209L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4283510184L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4282722208L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4281408402L)))
        )
    }
    /**
     * Four-step map at index 3 of accentSwatches; the name does not place it in primarySwatches,
     * which holds only ten-step maps.
     */
    val cyanAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4289956095L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4286336511L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4284817407L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4284612842L)))
        )
    }
    /**
     * Ten-step map at index 4 of primarySwatches; its step-500 literal 4282339765L matches entry 4
     * of neutralTones and accentTones.
     */
    val violetShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293454582L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4291152617L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4288653530L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4286154443L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4284246976L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4282339765L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4281944491L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4281352095L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4280825235L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4279903102L)))
        )
    }
    /**
     * Four-step map at index 4 of accentSwatches.
     */
    val goldShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4287405823L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4283657726L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4282211070L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4281356286L)))
        )
    }
    /**
     * Ten-step map at index 5 of primarySwatches; its step-500 literal 4280391411L sits at entry 5
     * of both tone lists.
     */
    val amberShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293128957L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4290502395L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4287679225L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4284790262L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4282557941L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4280391411L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4280191205L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4279858898L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4279592384L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4279060385L)))
        )
    }
    /**
     * Four-step map at index 5 of accentSwatches.
     */
    val deepOrangeShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4286755327L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4282682111L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4280908287L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4280902399L)))
        )
    }
    /**
     * Ten-step map at index 6 of primarySwatches; its step-500 literal 4278430196L is entry 6 of
     * neutralTones and accentTones.
     */
    val skyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4292998654L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4289979900L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4286698746L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4283417591L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4280923894L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4278430196L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4278426597L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278356177L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4278351805L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4278278043L)))
        )
    }
    /**
     * Four-step map at index 6 of accentSwatches.
     */
    val roseShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4286634239L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4282434815L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4278235391L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278227434L)))
        )
    }
    /**
     * Ten-step map at index 7 of primarySwatches; its step-500 literal 4278238420L is repeated at
     * entry 7 of both tone lists.
     */
    val lightBlueShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4292933626L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4289915890L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4286635754L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4283289825L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4280731354L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4278238420L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4278234305L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278228903L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4278223759L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4278214756L)))
        )
    }
    /**
     * Four-step map at index 7 of accentSwatches.
     */
    val lightGreenShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4286906367L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4279828479L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4278248959L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278237396L)))
        )
    }
    /**
     * Ten-step map at index 8 of primarySwatches; its step-500 literal 4278228616L is entry 8 of
     * neutralTones and accentTones.
     */
    val yellowShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4292932337L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4289912795L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4286630852L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4283283116L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4280723098L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4278228616L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4278225275L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278221163L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4278217052L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4278209856L)))
        )
    }
    /**
     * Four-step map at index 8 of accentSwatches.
     */
    val limeShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4289200107L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4284809178L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4280150454L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278239141L)))
        )
    }
    /**
     * Despite its name, this map holds all ten steps and sits at index 9 of primarySwatches, not
     * in accentSwatches; its step-500 literal 4283215696L is entry 9 of both tone lists.
     */
    val amberAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293457385L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4291356361L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4289058471L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4286695300L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4284922730L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4283215696L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4282622023L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4281896508L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4281236786L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4279983648L)))
        )
    }
    /**
     * Four-step map at index 9 of accentSwatches.
     */
    val limeAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4290377418L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4285132974L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4278249078L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4278241363L)))
        )
    }
    /**
     * Ten-step map at index 10 of primarySwatches; its step-500 literal 4287349578L is entry 10 of
     * neutralTones and accentTones.
     */
    val slateShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294047977L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4292668872L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4291158437L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4289648001L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4288466021L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4287349578L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4286362434L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4285046584L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4283796271L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4281559326L)))
        )
    }
    /**
     * Four-step map at index 10 of accentSwatches.
     */
    val mintShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4291624848L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4289920857L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4285988611L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4284800279L)))
        )
    }
    /**
     * Ten-step map at index 11 of primarySwatches; its step-500 literal 4291681337L is copied to
     * entry 11 of both tone lists.
     */
    val sandShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294573031L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4293981379L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4293324444L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4292667253L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4292141399L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4291681337L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4290824755L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4289705003L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4288584996L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4286740247L)))
        )
    }
    /**
     * Four-step map at index 11 of accentSwatches.
     */
    val oliveShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294246273L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4293852993L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4291231488L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4289653248L)))
        )
    }
    /**
     * Ten-step map at index 12 of primarySwatches; its step-500 literal 4294961979L is entry 12 of
     * neutralTones and accentTones.
     */
    val brownShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294966759L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294965700L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294964637L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4294963574L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294962776L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4294961979L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4294826037L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294688813L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4294551589L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4294278935L)))
        )
    }
    /**
     * Four-step map at index 12 of accentSwatches.
     */
    val greyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294967181L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294967040L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294961664L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294956544L)))
        )
    }
    /**
     * Ten-step map at index 13 of primarySwatches; its step-500 literal 4294951175L is entry 13 of
     * both tone lists.
     */
    val purpleShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294965473L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294962355L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294959234L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4294956367L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294953512L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4294951175L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4294947584L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294942720L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4294938368L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4294930176L)))
        )
    }
    /**
     * Four-step map at index 13 of accentSwatches.
     */
    val deepPurpleShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294960511L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294956864L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294951936L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294945536L)))
        )
    }
    /**
     * Ten-step map at index 14 of primarySwatches; its step-500 literal 4294940672L is entry 14 of
     * neutralTones and accentTones.
     */
    val plumShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294964192L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294959282L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294954112L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4294948685L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294944550L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4294940672L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4294675456L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294278144L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4293880832L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4293284096L)))
        )
    }
    /**
     * Four-step map at index 14 of accentSwatches.
     */
    val blueGreyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294955392L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294945600L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294938880L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4294929664L)))
        )
    }
    /**
     * Ten-step map at index 15 of primarySwatches, the last primary whose step-500 literal,
     * 4294924066L, appears in accentTones; it is entry 15 of both tone lists.
     */
    val indigoAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294699495L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294954172L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294945681L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4294937189L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294930499L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4294924066L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4294201630L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4293282329L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4292363029L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4290721292L)))
        )
    }
    /**
     * Four-step map at index 15, the final entry of accentSwatches.
     */
    val redAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294942336L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4294929984L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4294917376L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4292684800L)))
        )
    }
    /**
     * Ten-step map at index 17 of primarySwatches; its step-500 literal 4288585374L is entry 17 of
     * neutralTones only, because accentTones stops after index 15.
     */
    val greenAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4294638330L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4294309365L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4293848814L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4292927712L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4290624957L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4288585374L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4285887861L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4284572001L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4282532418L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4280361249L)))
        )
    }
    // The ten-step shade maps (50..900), in palette order
    val primarySwatches = LazyFactory.createLazy {
        // The 19 maps, at indices 0 to 18, set the positions shared with neutralTones: entry i
        // there repeats the step-500 literal of entry i here. For example, index 16 is pinkShades,
        // whose 500 value 4286141768L is also neutralTones[16]. pinkShades and tealShades are
        // declared further down the object; if this block ran during the object's initialization
        // rather than on a later access, those two properties would still be unassigned when read.
        CollectionsKtHelper.listOfItems(
            redShades.value, blueShades.value, greenShades.value, magentaShades.value,
            violetShades.value, amberShades.value, skyShades.value, lightBlueShades.value,
            yellowShades.value, amberAccentShades.value, slateShades.value, sandShades.value,
            brownShades.value, purpleShades.value, plumShades.value, indigoAccentShades.value,
            pinkShades.value, greenAccentShades.value, tealShades.value
        )
    }
    // The four-step shade maps (100, 200, 400, 700), in palette order
    val accentSwatches = LazyFactory.createLazy {
        // Sixteen maps at indices 0 to 15, naming each four-step map once; together with
        // primarySwatches, all 35 shade maps are listed exactly once. Its indices do not line up
        // with accentTones, whose entry 0 is redShades' step-500 literal rather than anything from
        // orangeShades.
        CollectionsKtHelper.listOfItems(
            orangeShades.value, cyanShades.value, indigoShades.value, cyanAccentShades.value,
            goldShades.value, deepOrangeShades.value, roseShades.value, lightGreenShades.value,
            limeShades.value, limeAccentShades.value, mintShades.value, oliveShades.value,
            greyShades.value, deepPurpleShades.value, blueGreyShades.value, redAccentShades.value
        )
    }
    /**
     * Nineteen ColorSpace values, one per primarySwatches entry and in the same order, each built
     * from the same Long literal as that map's step-500 entry. For example, index 9 is
     * 4283215696L, the 500 value of amberAccentShades. Nothing here reads the maps, so an edited
     * step-500 literal must be copied here by hand, and reordering primarySwatches breaks the
     * match.
     */
    val neutralTones = LazyFactory.createLazy {
        // Every color literal in this object lies above Int.MAX_VALUE, 2147483647, and below 2^32,
        // so none of them fits in a signed Int.
        CollectionsKtHelper.listOfItems(
            ColorSpace(DurationUnits.argbColor(4294198070L)), ColorSpace(DurationUnits.argbColor(4293467747L)),
            ColorSpace(DurationUnits.argbColor(4288423856L)), ColorSpace(DurationUnits.argbColor(4284955319L)),
            ColorSpace(DurationUnits.argbColor(4282339765L)), ColorSpace(DurationUnits.argbColor(4280391411L)),
            ColorSpace(DurationUnits.argbColor(4278430196L)), ColorSpace(DurationUnits.argbColor(4278238420L)),
            ColorSpace(DurationUnits.argbColor(4278228616L)), ColorSpace(DurationUnits.argbColor(4283215696L)),
            ColorSpace(DurationUnits.argbColor(4287349578L)), ColorSpace(DurationUnits.argbColor(4291681337L)),
            ColorSpace(DurationUnits.argbColor(4294961979L)), ColorSpace(DurationUnits.argbColor(4294951175L)),
            ColorSpace(DurationUnits.argbColor(4294940672L)), ColorSpace(DurationUnits.argbColor(4294924066L)),
            ColorSpace(DurationUnits.argbColor(4286141768L)), ColorSpace(DurationUnits.argbColor(4288585374L)),
            ColorSpace(DurationUnits.argbColor(4284513675L))
        )
    }
    /**
     * Sixteen entries that repeat, literal for literal, the first sixteen entries of neutralTones,
     * which are the step-500 values of redShades through indigoAccentShades. The last three
     * primaries, pinkShades, greenAccentShades and tealShades, have no entry here. The entry count
     * equals the size of accentSwatches, yet no value comes from a four-step map.
     */
    val accentTones = LazyFactory.createLazy {
        // As in neutralTones, each ColorSpace is built anew rather than taken from a map, so
        // reordering the first sixteen primarySwatches entries or changing their step-500 literals
        // breaks the position match with this list.
        CollectionsKtHelper.listOfItems(
            ColorSpace(DurationUnits.argbColor(4294198070L)), ColorSpace(DurationUnits.argbColor(4293467747L)),
            ColorSpace(DurationUnits.argbColor(4288423856L)), ColorSpace(DurationUnits.argbColor(4284955319L)),
            ColorSpace(DurationUnits.argbColor(4282339765L)), ColorSpace(DurationUnits.argbColor(4280391411L)),
            ColorSpace(DurationUnits.argbColor(4278430196L)), ColorSpace(DurationUnits.argbColor(4278238420L)),
            ColorSpace(DurationUnits.argbColor(4278228616L)), ColorSpace(DurationUnits.argbColor(4283215696L)),
            ColorSpace(DurationUnits.argbColor(4287349578L)), ColorSpace(DurationUnits.argbColor(4291681337L)),
            ColorSpace(DurationUnits.argbColor(4294961979L)), ColorSpace(DurationUnits.argbColor(4294951175L)),
            ColorSpace(DurationUnits.argbColor(4294940672L)), ColorSpace(DurationUnits.argbColor(4294924066L))
        )
    }
    /**
     * Ten-step map declared after the lists but placed at index 16 of primarySwatches; its
     * step-500 literal 4286141768L is neutralTones[16], and it has no counterpart in accentTones,
     * which ends at index 15.
     */
    val pinkShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293913577L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4292332744L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4290554532L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4288776319L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4287458915L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4286141768L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4285353025L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4284301367L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4283315246L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4282263331L)))
        )
    }
    /**
     * Last entry of primarySwatches, at index 18; its step-500 literal 4284513675L closes
     * neutralTones. Like pinkShades, it is read by primarySwatches from a block that sits earlier
     * in the object than this declaration.
     */
    val tealShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            SerializablePair(50, ColorSpace(DurationUnits.argbColor(4293718001L))),
            SerializablePair(100, ColorSpace(DurationUnits.argbColor(4291811548L))),
            SerializablePair(200, ColorSpace(DurationUnits.argbColor(4289773253L))),
            SerializablePair(300, ColorSpace(DurationUnits.argbColor(4287669422L))),
            SerializablePair(400, ColorSpace(DurationUnits.argbColor(4286091420L))),
            SerializablePair(500, ColorSpace(DurationUnits.argbColor(4284513675L))),
            SerializablePair(600, ColorSpace(DurationUnits.argbColor(4283723386L))),
            SerializablePair(700, ColorSpace(DurationUnits.argbColor(4282735204L))),
            SerializablePair(800, ColorSpace(DurationUnits.argbColor(4281812815L))),
            SerializablePair(900, ColorSpace(DurationUnits.argbColor(4280693304L)))
        )
    }
}
