/*
 * Surface animation contract extended with a setter for a SurfaceCamera.
 */
package com.jalrovan.mumu.third.textsurface.interfaces;

import com.jalrovan.mumu.third.textsurface.SurfaceCamera;

public interface ICameraAnimation  extends ISurfaceAnimation {
  public void setCamera(SurfaceCamera camera);
}
