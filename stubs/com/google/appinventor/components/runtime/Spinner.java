// Stand-in for the component runtime's Spinner: a drop-down list whose chosen item is its
// Selection; a choice by the user raises AfterSelecting.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

public final class Spinner extends AndroidViewComponent {
  private final Picker view;
  private final ArrayAdapter<String> items;
  private String selection = "";

  public Spinner(ComponentContainer container) {
    super(container);
    items = new ArrayAdapter<>(form, android.R.layout.simple_spinner_item);
    items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    view = new Picker(form);
    view.setAdapter(items);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** The items, separated by commas; the spaces around each are dropped. */
  public void ElementsFromString(String elements) {
    items.clear();
    for (String item : elements.split(",")) {
      items.add(item.trim());
    }
  }

  public String Selection() {
    return selection;
  }

  public void Selection(String item) {
    selection = item;
    int position = items.getPosition(item);
    if (position >= 0) {
      view.setSelection(position, false);
    }
  }

  // The list's choice comes through setSelection(int); the view's own layout does not call it.
  private final class Picker extends android.widget.Spinner {
    Picker(Context context) {
      super(context);
    }

    @Override
    public void setSelection(int position) {
      super.setSelection(position);
      selection = items.getItem(position);
      EventDispatcher.dispatchEvent(Spinner.this, "AfterSelecting", selection);
    }
  }
}
