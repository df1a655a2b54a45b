/*
 * Receives chosen ages as text; the dialog passes minimum, then maximum.
 */
package com.jalrovan.mumu.third.age;

public interface AgePickCallback {
    void onAgeSelected(String... age);
}
