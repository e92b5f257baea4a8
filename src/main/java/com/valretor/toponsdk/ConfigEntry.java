/*
 * Pairs a string key with a string value as a plain mutable record.
 */
package com.valretor.toponsdk;

final class ConfigEntry {
    public String key;
    public String value;
}
