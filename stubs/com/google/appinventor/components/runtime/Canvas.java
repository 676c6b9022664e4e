// Stand-in for the component runtime's Canvas: a drawing layer over a background image, drawn on
// by touch drags and by the blocks, and saved as an image file.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Canvas extends AndroidViewComponent {
  private final CanvasView view;
  private final Paint paint = new Paint();
  private Bitmap background;
  private Bitmap drawing;

  public Canvas(ComponentContainer container) {
    super(container);
    view = new CanvasView(form);
    paint.setStrokeWidth(2);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** An asset's name or an image file's path; the image is shown scaled to the canvas. */
  public void BackgroundImage(String path) throws IOException {
    if (path.startsWith("/")) {
      background = BitmapFactory.decodeFile(path);
    } else {
      try (InputStream in = form.getAssets().open(path)) {
        background = BitmapFactory.decodeStream(in);
      }
    }
    view.invalidate();
  }

  public void PaintColor(int argb) {
    paint.setColor(argb);
  }

  public void FontSize(float size) {
    paint.setTextSize(size);
  }

  public void DrawLine(float x1, float y1, float x2, float y2) {
    new android.graphics.Canvas(drawing).drawLine(x1, y1, x2, y2, paint);
    view.invalidate();
  }

  public void DrawText(String text, float x, float y) {
    new android.graphics.Canvas(drawing).drawText(text, x, y, paint);
    view.invalidate();
  }

  /** Erases what was drawn; the background stays. Before the canvas has a size, nothing was. */
  public void Clear() {
    if (drawing != null) {
      drawing.eraseColor(Color.TRANSPARENT);
    }
    view.invalidate();
  }

  /**
   * Writes the canvas as it shows to a file in the pictures folder named after name, with each
   * slash in it made an underscore; PNG unless name says JPEG.
   */
  public String SaveAs(String name) throws IOException {
    name = name.replace(File.separatorChar, '_');
    String lower = name.toLowerCase();
    boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), jpeg || lower.endsWith(".png") ? name : name + ".png");
    Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(image));
    try (OutputStream out = new FileOutputStream(file)) {
      image.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsolutePath();
  }

  private final class CanvasView extends View {
    private float startX, startY, prevX, prevY;

    CanvasView(Context context) {
      super(context);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      Bitmap resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      if (drawing != null) {
        new android.graphics.Canvas(resized).drawBitmap(drawing, 0, 0, null);
      }
      drawing = resized;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
      if (background != null) {
        canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
      }
      canvas.drawBitmap(drawing, 0, 0, null);
    }

    // Each move raises Dragged(startX, startY, prevX, prevY, currentX, currentY, draggedSprite).
    @Override
    public boolean onTouchEvent(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      // Raises only Dragged; App Inventor's Canvas also raises TouchDown, TouchUp and Touched.
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        startX = x;
        startY = y;
      } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        EventDispatcher.dispatchEvent(Canvas.this, "Dragged", startX, startY, prevX, prevY, x, y, false);
      }
      prevX = x;
      prevY = y;
      return true;
    }
  }
}
