package valvadex.ai_nowkeekee.PhotoRemarkerLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.TextView;
import gnu.mapping.Symbol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  @Test
  public void startBuildsTheScreenAndAsksForAPhoto() {
    Screen1 screen = start();
    assertSame(screen, Screen1.Screen1);
    assertSame(screen, screen.lookupInFormEnvironment(Symbol.valueOf("Screen1")));
    assertNotNull(screen.TinyDB1);
    assertSame(screen.Canvas1, screen.lookupInFormEnvironment(Symbol.valueOf("Canvas1")));
    assertEquals("Photo Remarker Lite", screen.getTitle().toString());
    assertEquals("colour", screen.Spinner1.Selection());
    assertEquals("   Shake to clear all remarks", ((TextView) screen.Label1.getView()).getText().toString());
    assertEquals("Send Out", ((TextView) screen.Send.getView()).getText().toString());
    assertEquals(390, screen.Canvas1.getView().getHeight());
    IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
    assertNotNull(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
  }
}
