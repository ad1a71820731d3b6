/*
 * Constants only, never instantiated; each value names both the asset and the copied database
 * file.
 */
package com.lorravex.anxinb.db;

/**
 * File names of the databases the app ships in its assets and copies to its database folder.
 */
public final class DatabaseName {

    /** Banks (ax_bank) and provinces / cities (ax_area_p, ax_area_c). */
    public static final String bankinfo = "bankinfo.db";

    private DatabaseName() {
    }
}
