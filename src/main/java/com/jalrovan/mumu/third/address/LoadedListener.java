/*
 * Single callback reporting whether loading succeeded; AddressPicker keeps a field of this type.
 */
package com.jalrovan.mumu.third.address;

public interface LoadedListener {
    void onReady(boolean isSuccessed);
}
