/*
 * Side flags, distinct powers of two; LEFT | BOTTOM combines to 0x11.
 */
package com.jalrovan.mumu.third.textsurface.contants;

public class Side  {
  public static final int LEFT = 0x01;
  public static final int RIGHT = 0x02;
  public static final int TOP = 0x04;
  public static final int BOTTOM = 0x10;
  public static final int CENTER = 0x40;
}
