// Stand-in for the component runtime's TinyDB: this screen creates one and stores nothing in it.
package com.google.appinventor.components.runtime;

public final class TinyDB implements Component {
  public TinyDB(ComponentContainer container) {
  }
}
