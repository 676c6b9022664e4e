// Stand-in for the component runtime's RetValManager, the live-development companion's channel
// back to the blocks editor; here the error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
  private RetValManager() {
  }

  public static void sendError(String error) {
    Log.w("RetValManager", String.valueOf(error));
  }
}
