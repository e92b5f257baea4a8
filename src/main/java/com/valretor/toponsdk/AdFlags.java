/*
 * Holds a single global static boolean flag that any class can read or change.
 */
package com.valretor.toponsdk;

public class AdFlags {
    public static boolean adsEnabled;
}
