/*
 * Drives the real piano sketch through the Sketches helper with Processing key and mouse events,
 * reading the tone from the Oscil inside the sketch's SinOsc and the screen through pixels read
 * while the draw loop is held. Each test starts a fresh sketch and stops it after, and three of
 * the four first press Enter to move from stage 1 to stage 2.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ddf.minim.ugens.Oscil;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

class PianoTest {

  s16_group_7_finalproject sketch;
  Oscil tone;

  @BeforeEach
  void start() throws Exception {
    sketch = Sketches.start(new s16_group_7_finalproject());
    // Reflection reaches the private osc field, so tests can read the frequency and amplitude
    // inputs that the sketch last set.
    Field osc = sketch.sine.getClass().getDeclaredField("osc");
    osc.setAccessible(true);
    tone = (Oscil) osc.get(sketch.sine);
  }

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  float frequency() {
    return tone.frequency.getLastValue();
  }

  void piano() {
    assertEquals(1, sketch.stage);
    Sketches.type(sketch, (char) PConstants.ENTER);
    assertEquals(2, sketch.stage);
  }

  int pixel(int x, int y) {
    int[] shown = new int[1];
    // The one-element array lets the lambda hand back the colour, and between holds the draw loop
    // so get reads a finished frame.
    Sketches.between(sketch, () -> shown[0] = sketch.get(x, y));
    return shown[0];
  }

  @Test
  void keysPlayTheirNotesAndLightTheirKeys() {
    piano();
    String keys = "awsedfujikol;";
    float[] notes = {261.63f, 277.18f, 293.66f, 311.13f, 329.63f, 349.23f, 369.99f, 392.00f,
        415.30f, 440f, 466.16f, 493.88f, 523.25f};
    // a point of each key, white keys low on the keyboard, black keys high, off the notes' paths
    int[][] at = {{80, 400}, {90, 100}, {135, 400}, {180, 100}, {195, 400}, {315, 400}, {350, 100},
        {445, 400}, {455, 100}, {495, 400}, {540, 100}, {585, 400}, {705, 400}};
    // For each key, the test remembers the key's colour, presses it and expects its note and the
    // grey, then releases it and expects silence and the first colour.
    for (int k = 0; k < keys.length(); k++) {
      char key = keys.charAt(k);
      int plain = pixel(at[k][0], at[k][1]);
      Sketches.key(sketch, KeyEvent.PRESS, key, key);
      assertEquals(notes[k], frequency(), 0.001, "key " + key);
      assertEquals(0xff787878, pixel(at[k][0], at[k][1]), "key " + key);
      Sketches.key(sketch, KeyEvent.RELEASE, key, key);
      assertEquals(0, frequency());
      assertEquals(plain, pixel(at[k][0], at[k][1]));
    }
    float y = sketch.note.y;
    Sketches.frames(sketch, 2);
    // Across two frames the note should move down by about two speeds, within one speed of slack.
    assertEquals(y + 2 * sketch.note.speed, sketch.note.y, sketch.note.speed);
  }

  @Test
  void topLeftCircleMutes() {
    piano();
    Sketches.click(sketch, 20, 20);
    assertTrue(sketch.mutePressed);
    assertEquals(0, tone.amplitude.getLastValue());
    Sketches.click(sketch, 20, 20);
    assertFalse(sketch.mutePressed);
    assertEquals(1, tone.amplitude.getLastValue());
  }

  @Test
  void topRightCirclePlaysTheSongOnce() {
    piano();
    Sketches.mouse(sketch, MouseEvent.MOVE, 700, 20, 0);
    // Events are posted without waiting for frames, so the sampling loop below starts before the
    // song does.
    sketch.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 700, 20, PConstants.LEFT, 1));
    sketch.postEvent(new MouseEvent(null, 0, MouseEvent.RELEASE, 0, 700, 20, PConstants.LEFT, 1));
    List<Float> heard = new ArrayList<>();
    long first = 0;
    long last = 0;
    long end = System.currentTimeMillis() + 6000;
    while (System.currentTimeMillis() < end) {
      float f = frequency();
      // Only changes are recorded, so a note heard over many samples is listed once.
      if (heard.isEmpty() || heard.get(heard.size() - 1) != f) {
        heard.add(f);
      }
      if (f != 0) {
        // first keeps the time of the first sounding sample, while last moves on with each one.
        first = first == 0 ? System.currentTimeMillis() : first;
        last = System.currentTimeMillis();
      }
      Sketches.pause(2);
    }
    // remove(Object) drops the first two 0f entries it finds, leaving only the notes to compare.
    heard.remove(0f);
    heard.remove(0f);
    assertEquals(List.of(261.63f, 293.66f, 329.63f, 261.63f), heard);
    // the durations add up to 1500 ms
    assertEquals(1500, last - first, 250);
    assertFalse(sketch.autoplayPressed);
  }

  @Test
  void spaceShowsTheInstructions() {
    Sketches.type(sketch, ' ');
    assertEquals(2, sketch.stage);
    assertEquals(0xff0d0227, pixel(5, 445));
    // the chart's loops ran over the eight white and seven black keys; draw runs them each frame
    int[] loops = new int[2];
    Sketches.between(sketch, () -> {
      loops[0] = sketch.i;
      loops[1] = sketch.j;
    });
    assertEquals(9, loops[0]);
    assertEquals(8, loops[1]);
  }
}
