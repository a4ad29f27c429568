/*
 * Carries one immutable boolean flag, fixed when the object is built.
 */
package com.cyrenex.music.model2;

public class FlagHolder {
  public final boolean enabled;

  public FlagHolder(boolean enabled) {
    this.enabled = enabled;
  }

}
