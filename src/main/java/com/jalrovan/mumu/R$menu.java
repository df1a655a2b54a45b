/*
 * Declares two menu resource IDs, 0x7f0b0000 and 0x7f0b0001, in name order.
 */
package com.jalrovan.mumu;

public final class R$menu {
    public static final int menu_plane_fight=0x7f0b0000;
    public static final int menu_zone_publish=0x7f0b0001;
}
