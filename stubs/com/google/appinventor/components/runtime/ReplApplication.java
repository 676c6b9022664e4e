// Stand-in for the component runtime's ReplApplication, whose crash reporter sends errors away;
// here the error is logged.
package com.google.appinventor.components.runtime;

import android.util.Log;

public final class ReplApplication {
  private ReplApplication() {
  }

  public static void reportError(Throwable error) {
    Log.e("ReplApplication", "error reported", error);
  }
}
