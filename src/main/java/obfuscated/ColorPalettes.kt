package obfuscated

@DataClassAnnotation
object ColorPalettes {
    /**
     * Each shade map is keyed by shade step and built only on first read of value. Keys are listed
     * in ascending order, and the lists below rely on that order.
     */
    val redShades = LazyFactory.createLazy {
        // Keys must stay unique. With a repeated step, a map keeps one entry, and its list
        // silently loses a shade.
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294962158L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294954450L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4293892762L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4293227379L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4293874512L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4294198070L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4293212469L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4292030255L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4291176488L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4290190364L)))
        )
    }
    /**
     * This is a four-step map with keys 100, 200, 400 and 700 only. Callers reading step 50, 300,
     * 500, 600, 800 or 900 from it get no entry.
     */
    val orangeShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294937216L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294922834L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294907716L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4292149248L)))
        )
    }
    /**
     * This is a ten-step map, so it belongs in primarySwatches. Its 500 entry reappears as the
     * second element of neutralTones and accentTones.
     */
    val blueShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294763756L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294491088L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294217649L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4293943954L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4293673082L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4293467747L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4292352864L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4290910299L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4289533015L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4287106639L)))
        )
    }
    /**
     * This is a four-step map, listed second in accentSwatches.
     */
    val cyanShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294934699L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294918273L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294246487L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4291105122L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the third element of neutralTones and accentTones.
     */
    val greenShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294174197L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4292984551L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4291728344L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4290406600L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4289415100L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4288423856L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4287505578L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4286259106L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4285143962L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4283045004L)))
        )
    }
    /**
     * This is a four-step map, listed third in accentSwatches.
     */
    val indigoShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4293558524L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4292886779L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4292149497L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4289331455L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the fourth element of neutralTones and accentTones.
     */
    val magentaShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293781494L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4291937513L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4289961435L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4287985101L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4286470082L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4284955319L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4284364209L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4283510184L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4282722208L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4281408402L)))
        )
    }
    /**
     * This is a four-step map, listed fourth in accentSwatches.
     */
    val cyanAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4289956095L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4286336511L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4284817407L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4284612842L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the fifth element of neutralTones and accentTones.
     */
    val violetShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293454582L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4291152617L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4288653530L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4286154443L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4284246976L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4282339765L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4281944491L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4281352095L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4280825235L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4279903102L)))
        )
    }
    /**
     * This is a four-step map, listed fifth in accentSwatches.
     */
    val goldShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4287405823L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4283657726L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4282211070L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4281356286L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the sixth element of neutralTones and accentTones.
     */
    val amberShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293128957L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4290502395L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4287679225L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4284790262L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4282557941L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4280391411L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4280191205L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4279858898L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4279592384L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4279060385L)))
        )
    }
    /**
     * This is a four-step map, listed sixth in accentSwatches.
     */
    val deepOrangeShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4286755327L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4282682111L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4280908287L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4280902399L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the seventh element of neutralTones and
     * accentTones.
     */
    val skyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4292998654L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4289979900L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4286698746L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4283417591L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4280923894L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4278430196L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4278426597L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278356177L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4278351805L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4278278043L)))
        )
    }
    /**
     * This is a four-step map, listed seventh in accentSwatches.
     */
    val roseShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4286634239L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4282434815L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4278235391L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278227434L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the eighth element of neutralTones and accentTones.
     */
    val lightBlueShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4292933626L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4289915890L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4286635754L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4283289825L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4280731354L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4278238420L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4278234305L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278228903L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4278223759L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4278214756L)))
        )
    }
    /**
     * This is a four-step map, listed eighth in accentSwatches.
     */
    val lightGreenShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4286906367L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4279828479L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4278248959L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278237396L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the ninth element of neutralTones and accentTones.
     */
    val yellowShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4292932337L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4289912795L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4286630852L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4283283116L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4280723098L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4278228616L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4278225275L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278221163L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4278217052L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4278209856L)))
        )
    }
    /**
     * This is a four-step map, listed ninth in accentSwatches.
     */
    val limeShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4289200107L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4284809178L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4280150454L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278239141L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the tenth element of neutralTones and accentTones.
     */
    val amberAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293457385L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4291356361L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4289058471L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4286695300L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4284922730L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4283215696L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4282622023L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4281896508L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4281236786L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4279983648L)))
        )
    }
    /**
     * This is a four-step map, listed tenth in accentSwatches.
     */
    val limeAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4290377418L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4285132974L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4278249078L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4278241363L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the eleventh element of neutralTones and
     * accentTones.
     */
    val slateShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294047977L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4292668872L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4291158437L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4289648001L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4288466021L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4287349578L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4286362434L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4285046584L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4283796271L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4281559326L)))
        )
    }
    /**
     * This is a four-step map, listed eleventh in accentSwatches.
     */
    val mintShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4291624848L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4289920857L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4285988611L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4284800279L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the twelfth element of neutralTones and
     * accentTones.
     */
    val sandShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294573031L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4293981379L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4293324444L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4292667253L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4292141399L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4291681337L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4290824755L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4289705003L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4288584996L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4286740247L)))
        )
    }
    /**
     * This is a four-step map, listed twelfth in accentSwatches.
     */
    val oliveShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294246273L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4293852993L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4291231488L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4289653248L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the thirteenth element of neutralTones and
     * accentTones.
     */
    val brownShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294966759L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294965700L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294964637L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4294963574L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294962776L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4294961979L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4294826037L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294688813L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4294551589L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4294278935L)))
        )
    }
    /**
     * This is a four-step map, listed thirteenth in accentSwatches.
     */
    val greyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294967181L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294967040L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294961664L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294956544L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the fourteenth element of neutralTones and
     * accentTones.
     */
    val purpleShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294965473L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294962355L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294959234L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4294956367L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294953512L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4294951175L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4294947584L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294942720L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4294938368L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4294930176L)))
        )
    }
    /**
     * This is a four-step map, listed fourteenth in accentSwatches.
     */
    val deepPurpleShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294960511L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294956864L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294951936L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294945536L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the fifteenth element of neutralTones and
     * accentTones.
     */
    val plumShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294964192L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294959282L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294954112L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4294948685L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294944550L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4294940672L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4294675456L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294278144L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4293880832L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4293284096L)))
        )
    }
    /**
     * This is a four-step map, listed fifteenth in accentSwatches.
     */
    val blueGreyShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294955392L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294945600L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294938880L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4294929664L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the sixteenth element of neutralTones and
     * accentTones, and the last one accentTones holds.
     */
    val indigoAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294699495L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294954172L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294945681L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4294937189L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294930499L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4294924066L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4294201630L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4293282329L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4292363029L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4290721292L)))
        )
    }
    /**
     * This is a four-step map, listed last in accentSwatches.
     */
    val redAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294942336L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4294929984L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4294917376L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4292684800L)))
        )
    }
    /**
     * This is a ten-step map. Its 500 entry is the eighteenth element of neutralTones, so it is
     * absent from accentTones.
     */
    val greenAccentShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4294638330L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4294309365L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4293848814L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4292927712L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4290624957L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4288585374L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4285887861L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4284572001L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4282532418L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4280361249L)))
        )
    }
    // The ten-step shade maps (50..900), in palette order
    val primarySwatches = LazyFactory.createLazy {
        // The list holds 19 maps. Position i here matches position i in neutralTones, because each
        // tone there is the 500 entry of the map at the same index. Reordering this list without
        // reordering neutralTones breaks that pairing. This block also reads pinkShades and
        // tealShades, which are declared further down. It works only when the block runs after the
        // whole object is initialised, so no initialiser above them may read
        // primarySwatches.value.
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
        // The list holds 16 maps. Its length equals the length of accentTones, but its entries are
        // four-step maps whose values are not the ones listed in accentTones.
        CollectionsKtHelper.listOfItems(
            orangeShades.value, cyanShades.value, indigoShades.value, cyanAccentShades.value,
            goldShades.value, deepOrangeShades.value, roseShades.value, lightGreenShades.value,
            limeShades.value, limeAccentShades.value, mintShades.value, oliveShades.value,
            greyShades.value, deepPurpleShades.value, blueGreyShades.value, redAccentShades.value
        )
    }
    /**
     * The list holds 19 colours, one per entry of primarySwatches, in the same order. Each colour
     * is that map's 500 value. For example, index 0 equals the red 500 value and index 18 equals
     * the teal 500 value. Changing a 500 shade above means changing the copy here too, since the
     * value is repeated rather than read from the map.
     */
    val neutralTones = LazyFactory.createLazy {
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
     * These are the first 16 elements of neutralTones, in the same order. The pink, greenAccent
     * and teal 500 values are left out, so the length matches the 16 entries of accentSwatches.
     * Edits to a repeated 500 value must be made here as well.
     */
    val accentTones = LazyFactory.createLazy {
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
     * This is a ten-step map used by primarySwatches and declared after it. Its 500 entry is the
     * seventeenth element of neutralTones only.
     */
    val pinkShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293913577L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4292332744L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4290554532L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4288776319L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4287458915L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4286141768L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4285353025L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4284301367L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4283315246L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4282263331L)))
        )
    }
    /**
     * This is a ten-step map, last in primarySwatches. Its 500 entry is the final element of
     * neutralTones.
     */
    val tealShades = LazyFactory.createLazy {
        MapsKtHelper.linkedMapOfPairs(
            FormattedPrice2(50, ColorSpace(DurationUnits.argbColor(4293718001L))),
            FormattedPrice2(100, ColorSpace(DurationUnits.argbColor(4291811548L))),
            FormattedPrice2(200, ColorSpace(DurationUnits.argbColor(4289773253L))),
            FormattedPrice2(300, ColorSpace(DurationUnits.argbColor(4287669422L))),
            FormattedPrice2(400, ColorSpace(DurationUnits.argbColor(4286091420L))),
            FormattedPrice2(500, ColorSpace(DurationUnits.argbColor(4284513675L))),
            FormattedPrice2(600, ColorSpace(DurationUnits.argbColor(4283723386L))),
            FormattedPrice2(700, ColorSpace(DurationUnits.argbColor(4282735204L))),
            FormattedPrice2(800, ColorSpace(DurationUnits.argbColor(4281812815L))),
            FormattedPrice2(900, ColorSpace(DurationUnits.argbColor(4280693304L)))
        )
    }
}
