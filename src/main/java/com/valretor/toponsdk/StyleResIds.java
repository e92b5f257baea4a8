/*
 * Holds three fixed integer identifier constants, grouped under one class.
 */
package com.valretor.toponsdk;

public final class StyleResIds {
    public static final int styleIdFirst = 2131558474;

    public static final int styleIdSecond = 2131558475;

    public static final int styleIdThird = 2131558476;
}
