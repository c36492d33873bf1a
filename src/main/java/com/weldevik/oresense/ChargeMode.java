/*
 * Lists the charge modes the config offers: off, per vein or per block.
 */
package com.weldevik.oresense;

public enum ChargeMode {
    OFF,
    PER_VEIN,
    PER_BLOCK
}
