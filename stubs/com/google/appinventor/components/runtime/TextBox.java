// Stand-in for the component runtime's TextBox: an editable text field.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

public final class TextBox extends AndroidViewComponent {
  private final EditText view;

  public TextBox(ComponentContainer container) {
    super(container);
    view = new EditText(form);
    view.setTextColor(Color.BLACK);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void Hint(String hint) {
    view.setHint(hint);
  }

  public void MultiLine(boolean multiLine) {
    view.setSingleLine(!multiLine);
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }

  public int TextColor() {
    return view.getCurrentTextColor();
  }

  public void TextColor(int argb) {
    view.setTextColor(argb);
  }
}
