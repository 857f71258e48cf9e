/*
 * Pairs a Roman numeral character with its integer value, both fixed at construction.
 */
package eu.renreno.renririo.common.utility;

/**
 * Roman symbol helper class.
 */
final class RomanSymbol {

    final int value;
    final char symbol;

    RomanSymbol(char symbol, int value) {
        this.value = value;
        this.symbol = symbol;
    }

}
