/*
 * Holds one fixed integer identifier constant.
 */
package com.valretor.toponsdk;

public final class AttrResIds {
    public static final int attrId = 2130968621;
}
