// Stand-in for the component runtime's SpeechRecognizer: asks the phone's speech recognizer for
// text and raises AfterGettingText with what it heard.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

public final class SpeechRecognizer implements Component, Form.ActivityResultListener {
  private final Form form;
  private final int requestCode;
  private String result = "";

  public SpeechRecognizer(ComponentContainer container) {
    form = container.$form();
    requestCode = form.registerForActivityResult(this);
  }

  /**
   * Unlike the real component, GetText here raises no BeforeGettingText event before it starts
   * recognition.
   */
  public void GetText() {
    form.startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), requestCode);
  }

  public String Result() {
    return result;
  }

  @Override
  public void resultReturned(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
      EventDispatcher.dispatchEvent(this, "AfterGettingText", result);
    }
  }
}
