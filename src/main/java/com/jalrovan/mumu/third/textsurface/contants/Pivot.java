/*
 * Pivot position flags; each is a distinct power of two, so TOP | LEFT gives 0x05.
 */
package com.jalrovan.mumu.third.textsurface.contants;

public class Pivot {
  public static final int TOP = 0x01;
  public static final int BOTTOM = 0x02;
  public static final int LEFT = 0x04;
  public static final int RIGHT = 0x10;
  public static final int CENTER = 0x20;
}
