package com.intellij.crypto;

/**
 * Holds a static enabled flag that the class initializer sets to true when the class loads.
 */
public class GuardException extends Exception {
  private static boolean ourEnabled;

  public static void setEnabled(boolean flag) {
    ourEnabled = flag;
  }

  public static boolean isEnabled() {
    return ourEnabled;
  }

  static {
    // The flag starts false, so this branch always runs at load.
    if (!isDisabled()){
      setEnabled(true);
    }
  }

  public static boolean isDisabled(){
    final boolean enabled = isEnabled();
    return !enabled;
  }
}
