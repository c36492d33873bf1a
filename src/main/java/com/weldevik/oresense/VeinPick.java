/*
 * Enumerates the two ways, nearest or largest, to pick a vein.
 */
package com.weldevik.oresense;

public enum VeinPick {
    NEAREST,
    LARGEST
}
