/*
 * Surface animation bound to one Text, which can also set that Text's initial values.
 */
package com.jalrovan.mumu.third.textsurface.interfaces;

import com.jalrovan.mumu.third.textsurface.Text;

public interface ITextSurfaceAnimation extends ISurfaceAnimation {
  public Text getText();

  public void setInitValues(Text text);
}
