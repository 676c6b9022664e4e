// Stand-in for the component runtime's HandlesEventDispatching: what a screen does with the
// events registered to it.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
