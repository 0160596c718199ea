package com.talritor.noisereduction;

/**
 * Raw resource IDs. These entries are opened as streams from the resources, not looked up as
 * values.
 */
public final class R$raw {
    public static int audio_ex_play = 2131820544;
    public static int dama = 2131820546;

    /**
     * The private constructor stops instances from being made.
     */
    private R$raw() {}
}
