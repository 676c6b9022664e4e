// Stand-in for the component runtime's Form: the activity that a screen extends. It lays its
// components out as Android views, builds itself with $define, raises its own Initialize event
// and hands activity results back to the component that asked for them.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private final List<ActivityResultListener> resultListeners = new ArrayList<>();

  /** A component that starts another app and waits for its answer. */
  public interface ActivityResultListener {
    void resultReturned(int resultCode, Intent data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  public static Form getActiveForm() {
    return activeForm;
  }

  // The components here are ready once their properties are set: none has a further step.
  public void callInitialize(Object component) {
  }

  public void AlignHorizontal(int alignment) {
    layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  public void Icon(String asset) throws IOException {
    try (InputStream in = getAssets().open(asset)) {
      setTaskDescription(new ActivityManager.TaskDescription(null, BitmapFactory.decodeStream(in)));
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  /** Gives the listener the request code under which its answers come back. */
  public int registerForActivityResult(ActivityResultListener listener) {
    resultListeners.add(listener);
    return resultListeners.size() - 1;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An unregistered request code throws here; App Inventor's Form skips it.
    resultListeners.get(requestCode).resultReturned(resultCode, data);
  }
}
