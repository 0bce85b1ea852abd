/*
 * Stand-in for ControlIO of Game Control Plus, which no registry serves (the JInput it wraps ships
 * no arm64 native). It finds a controller from a plain configuration file in the sketch's data
 * folder and reads the Linux joystick interface itself; the file format is in README.md.
 */
package org.gamecontrolplus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import processing.core.PApplet;

public class ControlIO {

  private final PApplet parent;

  private ControlIO(PApplet parent) {
    this.parent = parent;
  }

  public static ControlIO getInstance(PApplet parent) {
    return new ControlIO(parent);
  }

  /**
   * Reads the configuration file of that name in data/ and opens the joystick device it names.
   * Returns null when the file or the device cannot be opened.
   */
  public ControlDevice getMatchedDevice(String name) {
    Properties config = new Properties();
    try (Reader reader = parent.createReader(name)) {
      if (reader == null) {
        return null;
      }
      config.load(reader);
      String device = config.getProperty("device");
      if (device == null) {
        return null;
      }
      return new ControlDevice(config, new FileInputStream(parent.sketchPath(device.trim())));
    } catch (IOException e) {
      PApplet.println("No controller from " + name + ": " + e.getMessage());
      return null;
    }
  }
}
