/*
 * Holds one fixed integer identifier constant.
 */
package com.valretor.toponsdk;

public final class StringResIds {
    public static final int stringId = 2131100164;
}
