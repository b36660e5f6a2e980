/*
 * Declares a tree of empty singleton objects, each annotated with DataClassAnnotation and grouped
 * under MarkerGroupA with one nested MarkerGroupD. None of them holds state or behaviour, so each
 * serves only as a distinct named instance and type.
 */
package obfuscated

@DataClassAnnotation
object ObfuscationMarkers {
    /**
     * Holds every other marker object, including the nested MarkerGroupD.
     */
    @DataClassAnnotation
    object MarkerGroupA {
        @DataClassAnnotation
        object MarkerA2

        @DataClassAnnotation
        object MarkerB

        @DataClassAnnotation
        object MarkerC

        /**
         * The only subgroup here, containing MarkerDA2 and MarkerDB.
         */
        @DataClassAnnotation
        object MarkerGroupD {
            @DataClassAnnotation
            object MarkerDA2

            @DataClassAnnotation
            object MarkerDB
        }

        /**
         * MarkerE through MarkerX repeat the same empty annotated pattern.
         */
        @DataClassAnnotation
        object MarkerE

        @DataClassAnnotation
        object MarkerF

        @DataClassAnnotation
        object MarkerG

        @DataClassAnnotation
        object MarkerH

        @DataClassAnnotation
        object MarkerI

        @DataClassAnnotation
        object MarkerJ

        @DataClassAnnotation
        object MarkerK

        @DataClassAnnotation
        object MarkerL

        @DataClassAnnotation
        object MarkerM

        @DataClassAnnotation
        object MarkerN

        @DataClassAnnotation
        object MarkerO

        @DataClassAnnotation
        object MarkerP

        @DataClassAnnotation
        object MarkerQ

        @DataClassAnnotation
        object MarkerR

        @DataClassAnnotation
        object MarkerS

        @DataClassAnnotation
        object MarkerT

        @DataClassAnnotation
        object MarkerU

        @DataClassAnnotation
        object MarkerV

        @DataClassAnnotation
        object MarkerW

        @DataClassAnnotation
        object MarkerX
    }
}
