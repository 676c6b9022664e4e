// Stand-in for the component runtime's AccelerometerSensor: listens to the phone's accelerometer
// and raises Shaking when a reading shows a shake.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class AccelerometerSensor implements Component, SensorEventListener {
  public AccelerometerSensor(ComponentContainer container) {
    SensorManager sensors = (SensorManager) container.$form().getSystemService(Context.SENSOR_SERVICE);
    sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
  }

  // A phone at rest reads gravity alone; a shake adds at least as much again.
  @Override
  public void onSensorChanged(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    // Raises only Shaking; App Inventor's sensor also raises AccelerationChanged on each reading.
    if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
      EventDispatcher.dispatchEvent(this, "Shaking");
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
