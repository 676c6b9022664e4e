// Stand-in for the component runtime's AndroidViewComponent: a component shown as an Android
// view in its container, sized in the layout's units (-2 fills the parent, -1 fits the content).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;

  protected AndroidViewComponent(ComponentContainer container) {
    form = container.$form();
  }

  public abstract View getView();

  public void Width(int width) {
    getView().getLayoutParams().width = size(width);
    getView().requestLayout();
  }

  public void Height(int height) {
    getView().getLayoutParams().height = size(height);
    getView().requestLayout();
  }

  private int size(int value) {
    // Takes percent sizes (-1000 and below) as lengths, unlike App Inventor.
    return value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(value * form.getResources().getDisplayMetrics().density);
  }
}
