/*
 * Stand-in for ControlButton of Game Control Plus, which no registry serves: one button of a
 * ControlDevice, by its number on the joystick device.
 */
package org.gamecontrolplus;

public class ControlButton {

  private final ControlDevice device;
  private final int number;

  ControlButton(ControlDevice device, int number) {
    this.device = device;
    this.number = number;
  }

  public boolean pressed() {
    return device.isPressed(number);
  }
}
