/*
 * Holds four fixed integer identifier constants, grouped under one class.
 */
package com.valretor.toponsdk;

public final class DimenResIds {
    public static final int dimenIdFirst = 2131165261;

    public static final int dimenIdSecond = 2131165262;

    public static final int dimenIdThird = 2131165987;

    public static final int dimenIdFourth = 2131165996;
}
