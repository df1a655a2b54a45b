/*
 * Orders Province objects by their code strings compared lexicographically; compare casts both
 * arguments to Province.
 */
package com.jalrovan.mumu.third.address;

import java.util.Comparator;

class ProvinceComparator implements Comparator {
    public int compareByCode(Province i1, Province i2) {
        return i1.getCode().compareTo(i2.getCode());
    }

    @Override
    public int compare(Object i1, Object i2) {
        return compareByCode((Province) i1, (Province) i2);
    }
}
