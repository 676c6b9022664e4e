/*
 * Tests Screen1 under Robolectric mostly from the outside: clicking its views, dragging on its
 * canvas, feeding sensor readings and answering the intents it starts, then reading pixels, text
 * and saved files. The helpers below share one pattern: the test acts through a view or intent and
 * then reads what the screen shows. Each test builds its own activity. Starting a screen asks for
 * a photo right away, so tests that need a picture answer that pending camera request first.
 */
package valvadex.ai_nowkeekee.PhotoRemarkerLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.Symbol;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * setup() runs create, start, postCreate, resume and visible, so $define and Initialize have run
   * and the views have been laid out with real sizes.
   */
  private Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /** Answers the latest camera request as the camera app: a picture of one colour, or a cancel. */
  private static void answerCamera(Screen1 screen, int colour, int resultCode) throws Exception {
    // Takes the oldest unanswered request. If the screen started none, this is null and the next
    // line throws.
    IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
    // This is the file the screen told the camera to write to. The 8×8 PNG stored there is
    // stretched over the whole canvas, so any pixel of the canvas, such as (100,100), shows the
    // colour.
    Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    picture.eraseColor(colour);
    try (OutputStream out = new FileOutputStream(output.getPath())) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The file is written before the result is delivered, so the handler that reacts to the result
    // finds the picture already in place.
    shadowOf(screen).receiveResult(request.intent, resultCode, null);
  }

  /**
   * Renders the canvas view into a fresh bitmap, so the pixel is what the user sees: the
   * background with the drawn layer on top.
   */
  private static int canvasPixel(Screen1 screen, int x, int y) {
    View canvas = screen.Canvas1.getView();
    Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
    canvas.draw(new android.graphics.Canvas(shown));
    return shown.getPixel(x, y);
  }

  /**
   * The down event sets both the start and the previous point, and the single move then reports a
   * drag from (x1,y1) to (x2,y2).
   */
  private static void drag(Screen1 screen, float x1, float y1, float x2, float y2) {
    View canvas = screen.Canvas1.getView();
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x2, y2, 0));
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x2, y2, 0));
  }

  /**
   * Position indexes the spinner's elements. The test expects the selection handler to have run by
   * the time this returns.
   */
  private static void pickPen(Screen1 screen, int position) {
    ((android.widget.Spinner) screen.Spinner1.getView()).setSelection(position);
  }

  @Test
  public void startBuildsTheScreenAndAsksForAPhoto() {
    Screen1 screen = start();
    // The static Screen1 field must point at the running instance once setup completes.
    assertSame(screen, Screen1.Screen1);
    assertSame(screen, screen.lookupInFormEnvironment(Symbol.valueOf("Screen1")));
    assertNotNull(screen.TinyDB1);
    assertSame(screen.Canvas1, screen.lookupInFormEnvironment(Symbol.valueOf("Canvas1")));
    assertEquals("Photo Remarker Lite", screen.getTitle().toString());
    assertEquals("colour", screen.Spinner1.Selection());
    assertEquals("   Shake to clear all remarks", ((TextView) screen.Label1.getView()).getText().toString());
    assertEquals("Send Out", ((TextView) screen.Send.getView()).getText().toString());
    assertEquals(390, screen.Canvas1.getView().getHeight());
    // The camera request is already waiting without any click: starting the screen is what asks
    // for it.
    IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
    assertNotNull(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
  }

  @Test
  public void pictureBecomesTheBackgroundAndRetakeReplacesIt() throws Exception {
    ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
    Screen1 screen = controller.get();
    // Pixel (100,100) reads white before any picture arrives, and the later assertions at this
    // pixel track which picture shows.
    assertEquals(Color.WHITE, canvasPixel(screen, 100, 100));
    answerCamera(screen, Color.BLUE, Activity.RESULT_OK);
    assertEquals(Color.BLUE, canvasPixel(screen, 100, 100));
    // Turning the phone keeps the screen with its picture, and does not ask the camera again.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    assertSame(screen, controller.get());
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    assertEquals(Color.BLUE, canvasPixel(screen, 100, 100));
    screen.Button1.getView().performClick();
    answerCamera(screen, Color.YELLOW, Activity.RESULT_OK);
    assertEquals(Color.YELLOW, canvasPixel(screen, 100, 100));
    screen.Button1.getView().performClick();
    // A cancelled retake leaves the previous picture, yellow, in place.
    answerCamera(screen, Color.RED, Activity.RESULT_CANCELED);
    assertEquals(Color.YELLOW, canvasPixel(screen, 100, 100));
  }

  @Test
  public void dragDrawsInTheChosenPenColour() {
    Screen1 screen = start();
    // Before any pen is picked, lines are drawn black.
    drag(screen, 20, 50, 300, 50);
    assertEquals(Color.BLACK, canvasPixel(screen, 150, 50));
    // Spinner positions 0 to 3 map to these colours in order. Each line is 40 px lower (y = 100,
    // 140, 180, 220) so the lines don't overlap, and x = 150 lies inside the 20..300 stroke.
    int[] colours = {Color.MAGENTA, Color.RED, Color.CYAN, Color.GREEN};
    for (int pen = 0; pen < colours.length; pen++) {
      pickPen(screen, pen);
      assertEquals(colours[pen], screen.TextBox1.TextColor());
      drag(screen, 20, 100 + 40 * pen, 300, 100 + 40 * pen);
      assertEquals(colours[pen], canvasPixel(screen, 150, 100 + 40 * pen));
    }
  }

  @Test
  public void spokenRemarkFillsTheTextBox() {
    Screen1 screen = start();
    screen.Message.getView().performClick();
    IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
    // The recognizer returns two candidates, and only the first should reach the text box.
    ArrayList<String> heard = new ArrayList<>(List.of("look at the roof", "look at the rough"));
    shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
    EditText textBox = (EditText) screen.TextBox1.getView();
    assertEquals("look at the roof", textBox.getText().toString());
    assertEquals(12f, textBox.getTextSize(), 0.01f);
    screen.Message.getView().performClick();
    // A cancelled recognition must leave the earlier remark unchanged.
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertEquals("look at the roof", textBox.getText().toString());
  }

  @Test
  public void sendOutSavesTheRemarkedPictureAndSharesIt() {
    Screen1 screen = start();
    ((EditText) screen.TextBox1.getView()).setText("roof");
    // Position 1 is the red pen, as listed in the colours table of the drag test.
    pickPen(screen, 1);
    drag(screen, 20, 200, 300, 200);
    screen.Send.getView().performClick();
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/png", send.getType());
    File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    // The file is named after the text box, with .png added because "roof" has no image extension.
    assertEquals("roof.png", shared.getName());
    Bitmap saved = BitmapFactory.decodeFile(shared.getPath());
    // The image is saved at the canvas view's size, so the line drawn at y = 200 sits at the same
    // coordinates in the file.
    assertEquals(Color.RED, saved.getPixel(150, 200));
    int redInText = 0;
    // This is a box near the top-left corner, x 10..59 by y 14..30, where the test expects the
    // remark's text. More than 20 red pixels shows the text was drawn in the pen colour; it does
    // not match exact glyph shapes.
    for (int x = 10; x < 60; x++) {
      for (int y = 14; y <= 30; y++) {
        redInText += saved.getPixel(x, y) == Color.RED ? 1 : 0;
      }
    }
    assertTrue(redInText > 20);
  }

  @Test
  public void remarkNamedAsJpegIsSavedAndSharedAsJpeg() {
    Screen1 screen = start();
    ((EditText) screen.TextBox1.getView()).setText("roof.jpg");
    // A name that already ends in .jpg is kept as is, with no .png added.
    screen.Send.getView().performClick();
    Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpeg", send.getType());
    File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertEquals("roof.jpg", shared.getName());
    BitmapFactory.Options saved = new BitmapFactory.Options();
    // With inJustDecodeBounds set, only the file's header is read, so outMimeType reports the
    // format actually written rather than what the name claims.
    saved.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(shared.getPath(), saved);
    assertEquals("image/jpeg", saved.outMimeType);
    ((EditText) screen.TextBox1.getView()).setText("roof 12/12");
    screen.Send.getView().performClick();
    assertNull(ShadowAlertDialog.getLatestDialog());
    send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    File sharedBySlash = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertEquals("roof 12_12.png", sharedBySlash.getName());
    assertEquals(shared.getParentFile(), sharedBySlash.getParentFile());
  }

  @Test
  public void shakeClearsTheRemarksButKeepsThePicture() throws Exception {
    SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    ShadowSensorManager shadowSensors = shadowOf(sensors);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowSensors.addSensor(accelerometer);
    // This reading's magnitude is sqrt(18² + 9² + 9.8²) = sqrt(501.04) ≈ 22.4. That is above the
    // shake threshold of 2 × 9.81 ≈ 19.6 in the sensor code.
    SensorEvent shake = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {18f, 9f, 9.8f}).build();
    // The camera opens as the screen is created, so a shake can come before the canvas has a size.
    ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).create();
    shadowSensors.sendSensorEventToListeners(shake);
    assertNull(ShadowAlertDialog.getLatestDialog());
    // The remaining lifecycle steps are run by hand, since create() was called separately above.
    Screen1 screen = controller.start().postCreate(null).resume().visible().get();
    answerCamera(screen, Color.BLUE, Activity.RESULT_OK);
    drag(screen, 20, 50, 300, 50);
    // This reading's magnitude is sqrt(0.3² + 0.2² + 9.8²) ≈ 9.81, below the threshold, so the
    // black line must stay.
    shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0.3f, 0.2f, 9.8f}).build());
    assertEquals(Color.BLACK, canvasPixel(screen, 150, 50));
    shadowSensors.sendSensorEventToListeners(shake);
    // After the shake the drawn line is gone, but the blue picture beneath it still shows.
    assertEquals(Color.BLUE, canvasPixel(screen, 150, 50));
  }

  @Test
  public void failingHandlerShowsTheErrorAndEndsTheScreen() {
    Screen1 screen = start();
    // Strings stand where the handler needs numbers, so handling fails. dispatchEvent returns
    // false and a "Bad argument" alert appears.
    assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Dragged", 1, 2, "left", "top", 5, 6, false));
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Bad argument", shadowOf(alert).getTitle().toString());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // Runs the work posted to the main looper by the alert's button, after which the activity is
    // finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventsOfAnotherInstanceOrAnUnboundNameAreNotHandled() {
    Screen1 screen = start();
    // Send is not the component bound to the name "Canvas1", so this Dragged event has no handler.
    assertFalse(EventDispatcher.dispatchEvent(screen.Send, "Dragged", 20f, 50f, 20f, 50f, 300f, 50f, false));
    Symbol canvas = Symbol.valueOf("Canvas1");
    // With the name unbound, the event is not handled either.
    screen.form$Mnenvironment.remove(canvas);
    assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Dragged", 20f, 50f, 20f, 50f, 300f, 50f, false));
    // The binding is restored before the third dispatch, and the test still expects it unhandled,
    // the canvas white and no dialog.
    screen.form$Mnenvironment.put(canvas, screen.Canvas1);
    assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Dragged", 20f, 50f, 20f, 50f, 300f, 50f, false));
    assertEquals(Color.WHITE, canvasPixel(screen, 150, 50));
    assertNull(ShadowAlertDialog.getLatestDialog());
  }
}
