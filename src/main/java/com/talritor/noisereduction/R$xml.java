package com.talritor.noisereduction;

/**
 * XML resource IDs.
 */
public final class R$xml {
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int filepaths = 2132082690;
    public static int network_security_config = 2132082692;

    /**
     * The private constructor stops instances from being made.
     */
    private R$xml() {}
}
