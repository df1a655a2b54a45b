/*
 * Axis bit flags; distinct powers of two, so they combine with OR.
 */
package com.jalrovan.mumu.third.textsurface.contants;

public class Axis {
  public static final int X = 0x01;
  public static final int Y = 0x02;
  public static final int Z = 0x04;
}
