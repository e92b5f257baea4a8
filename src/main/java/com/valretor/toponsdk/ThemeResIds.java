/*
 * Holds one integer theme identifier, which LoadingDialog passes to its Dialog constructor.
 */
package com.valretor.toponsdk;

public final class ThemeResIds {
    public static final int themeId = 2131624115;
}
