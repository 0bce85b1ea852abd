/*
 * Stand-in for Configuration of Game Control Plus, which no registry serves. The sketch declares a
 * field of this type and calls nothing on it; the configuration itself is the file that
 * ControlIO.getMatchedDevice reads.
 */
package org.gamecontrolplus;

public class Configuration {
}
