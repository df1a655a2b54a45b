/*
 * Lists the four plane choices. Each one pairs a gender string with a numeric type id and two
 * drawable resources, and the type offers lookups by id and by gender.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import java.util.ArrayList;

import com.jalrovan.mumu.R;

public enum PlaneType {

    m_plane_1("man", 1, R.drawable.a_icon_man_plane, R.drawable.a_icon_plane_man1),
    m_plane_2("man", 2, R.drawable.a_icon_man_plane2, R.drawable.a_icon_plane_man2),
    w_plane_1("woman", 3, R.drawable.a_icon_woman_plane, R.drawable.a_icon_plane_woman1),
    w_plane_2("woman", 4, R.drawable.a_icon_woman_plane2, R.drawable.a_icon_plane_woman2);

    public int typeId, iconRes, avatarRes;
    public String gender;

    /**
     * The parameter order puts avatarRes before iconRes, so m_plane_1 gets a_icon_man_plane as its
     * avatar and a_icon_plane_man1 as its icon.
     */
    PlaneType(String gender, int typeId, int avatarRes, int iconRes) {
        this.gender = gender;
        this.typeId = typeId;
        this.avatarRes = avatarRes;
        this.iconRes = iconRes;
    }


    /**
     * Linear search over values(). It returns null for any id other than 1 to 4, so callers must
     * check the result.
     */
    public static PlaneType fromTypeId(int typeId) {
        for (PlaneType type : PlaneType.values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order: m_plane_1 then m_plane_2.
     */
    public static ArrayList getManTypes() {
        ArrayList result = new ArrayList();
        for (PlaneType type : PlaneType.values()) {
            if (type.gender.equals("man")) {
                result.add(type);
            }

        }
        return result;
    }

    /**
     * Builds a new list on each call, in declaration order: w_plane_1 then w_plane_2.
     */
    public static ArrayList getWomanTypes() {
        ArrayList result = new ArrayList();
        for (PlaneType type : PlaneType.values()) {
            if (type.gender.equals("woman")) {
                result.add(type);
            }
        }
        return result;
    }
}
