// Stand-in for the component runtime's ComponentContainer: what a component is created in, the
// screen or an arrangement, which places its views.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
  Form $form();

  void $add(AndroidViewComponent component);
}
