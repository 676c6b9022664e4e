package valvadex.ai_nowkeekee.PhotoRemarkerLite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Screen1 as the phone would, under Robolectric: saves what the screen shows to
 * target/screen1.png and prints the title and the request sent to the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    // setup completes the start-up, so the decor view has its size.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    View shown = screen.getWindow().getDecorView();
    Bitmap image = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
    shown.draw(new android.graphics.Canvas(image));
    // The path is relative to the working directory; the target folder must exist or
    // FileOutputStream throws.
    try (OutputStream out = new FileOutputStream("target/screen1.png")) {
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Title: " + screen.getTitle());
    Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
    System.out.println("Camera request: " + camera.getAction() + ", output " + camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
  }
}
