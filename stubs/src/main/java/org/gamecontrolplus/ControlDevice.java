/*
 * Stand-in for ControlDevice of Game Control Plus, which no registry serves. A background thread
 * reads the device in the Linux joystick event format (8 bytes, little-endian: 32-bit time,
 * 16-bit value, 8-bit type, 8-bit number; type 1 is a button, 0x80 marks the initial state) and
 * keeps each button's live state. At the end of a plain file it waits for more events.
 */
package org.gamecontrolplus;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ControlDevice {

  private static final int JS_EVENT_BUTTON = 0x01;
  private static final int JS_EVENT_INIT = 0x80;

  private final Properties config;
  private final boolean[] buttons = new boolean[256];

  ControlDevice(Properties config, InputStream device) {
    this.config = config;
    Thread reader = new Thread(() -> read(new DataInputStream(device)), "joystick");
    reader.setDaemon(true);
    reader.start();
  }

  /** The button that the configuration names, by its name. */
  public ControlButton getButton(String name) {
    return new ControlButton(this, Integer.parseInt(config.getProperty(name).trim()));
  }

  synchronized boolean isPressed(int number) {
    return buttons[number];
  }

  private synchronized void set(int number, boolean pressed) {
    buttons[number] = pressed;
  }

  private void read(DataInputStream in) {
    byte[] event = new byte[8];
    try {
      while (true) {
        int got = in.read(event, 0, 1);
        if (got < 0) {
          Thread.sleep(10);
          continue;
        }
        in.readFully(event, 1, 7);
        int value = (short) ((event[4] & 0xff) | (event[5] << 8));
        int type = event[6] & 0xff & ~JS_EVENT_INIT;
        if (type == JS_EVENT_BUTTON) {
          set(event[7] & 0xff, value != 0);
        }
      }
    } catch (IOException | InterruptedException e) {
      // the device is gone: the buttons keep their last state
    }
  }
}
