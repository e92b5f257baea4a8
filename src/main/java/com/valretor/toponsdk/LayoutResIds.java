/*
 * Holds two integer layout identifiers; LoadingDialog uses the first as its content.
 */
package com.valretor.toponsdk;

public final class LayoutResIds {
    public static final int layoutId = 2131361824;

    public static final int layoutIdAlt = 2131361991;
}
