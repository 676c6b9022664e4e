// Stand-in for the component runtime's EventDispatcher: keeps which screen handles which
// (component name, event) and hands a component's event to each of them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
  // event name -> component name -> the screens that handle it
  private static final Map<String, Map<String, Set<HandlesEventDispatching>>> registry = new HashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registry.computeIfAbsent(eventName, name -> new LinkedHashMap<>()).computeIfAbsent(componentName, name -> new LinkedHashSet<>()).add(dispatcher);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    Set<HandlesEventDispatching> dispatchers = registry.getOrDefault(eventName, Map.of()).get(componentName);
    if (dispatchers != null) {
      dispatchers.remove(dispatcher);
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to every screen registered for it under any component name: the screen
   * handles it only where that name is bound to this component. Says whether one handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Map.Entry<String, Set<HandlesEventDispatching>> entry : new ArrayList<>(registry.getOrDefault(eventName, Map.of()).entrySet())) {
      for (HandlesEventDispatching dispatcher : new ArrayList<>(entry.getValue())) {
        handled |= dispatcher.dispatchEvent(component, entry.getKey(), eventName, args);
      }
    }
    return handled;
  }
}
