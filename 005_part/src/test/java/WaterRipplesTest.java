/*
 * Tests a water ripple sketch whose heights live in ripple_list at offsets index1 and index2. The
 * render method turns those heights into the bent picture held in ripple. Each test starts a fresh
 * sketch. The gstate field is 0 on the start menu, 1 in the water and 2 in help. Mouse moves drop
 * ripples, the arrow keys set their radius, and the keys m and u mute and unmute the background
 * music.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PConstants;
import processing.event.MouseEvent;

class WaterRipplesTest {

  s16_group_6_finalproject sketch;

  @BeforeEach
  void start() throws Exception {
    sketch = Sketches.start(new s16_group_6_finalproject());
  }

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  void begin() {
    Sketches.click(sketch, 250, 250);
    assertEquals(1, sketch.gstate);
  }

  /** The water height at a point in the buffer the next frame reads. */
  int height(int x, int y) {
    // Heights are stored row by row, so (x, y) sits y × WIDTH + x past index1. For example, (300,
    // 300) is at 300 × WIDTH + 300.
    return sketch.ripple_list[sketch.index1 + y * sketch.WIDTH + x];
  }

  @Test
  void startMenuShowsTheTitleAndStartBegins() {
    assertEquals(0, sketch.gstate);
    assertEquals("Water Ripples", sketch.data[0]);
    begin();
  }

  @Test
  void movingTheMouseMakesRipplesAndTheBallFollows() {
    begin();
    // The mouse first moves to (200, 200), then a move to (300, 300) is posted between frames. It
    // sets height 100 at (300, 300) and at (294, 294), but not at (306, 300).
    Sketches.mouse(sketch, MouseEvent.MOVE, 200, 200, 0);
    Sketches.between(sketch, () -> {
      sketch.postEvent(new MouseEvent(null, 0, MouseEvent.MOVE, 0, 300, 300, 0, 0));
      assertEquals(100, height(300, 300));
      assertEquals(100, height(294, 294));
      assertEquals(0, height(306, 300));
    });
    // Once the ripple reaches (312, 300), the pixel at (306, 300) must read 0xf0f0f0 with its
    // alpha forced to ff.
    Sketches.waitFor("the ripple to spread", () -> height(312, 300) != 0);
    Sketches.between(sketch, () -> assertEquals(0xfff0f0f0, sketch.get(306, 300) | 0xff000000));
  }

  @Test
  void arrowsSetTheRippleSize() {
    begin();
    // LEFT sets radius 3, RIGHT sets 9 and DOWN sets 6.
    int[][] keys = {{PConstants.LEFT, 3}, {PConstants.RIGHT, 9}, {PConstants.DOWN, 6}};
    for (int[] key : keys) {
      Sketches.type(sketch, (char) PConstants.CODED, key[0]);
      assertEquals(key[1], sketch.radius);
    }
  }

  @Test
  void helpResumeAndRestart() {
    begin();
    Sketches.type(sketch, (char) PConstants.CODED, PConstants.RIGHT);
    Sketches.mouse(sketch, MouseEvent.MOVE, 100, 100, 0);
    // The position (50, 450) opens help (state 2). Then (390, 160) resumes, and (110, 340)
    // restarts to the start menu with every height at zero.
    Sketches.click(sketch, 50, 450);
    assertEquals(2, sketch.gstate);
    Sketches.click(sketch, 390, 160);
    assertEquals(1, sketch.gstate);
    Sketches.click(sketch, 50, 450);
    Sketches.click(sketch, 110, 340);
    Sketches.waitFor("the start menu", () -> sketch.gstate == 0);
    assertTrue(Arrays.stream(sketch.ripple_list).allMatch(h -> h == 0));
  }

  @Test
  void mMutesAndUUnmutes() {
    assertFalse(sketch.background.isMuted());
    Sketches.type(sketch, 'm');
    assertTrue(sketch.background.isMuted());
    Sketches.type(sketch, 'u');
    assertFalse(sketch.background.isMuted());
  }

  @Test
  void rippleRules() {
    begin();
    Sketches.between(sketch, () -> {
      int w = sketch.WIDTH;
      int[] picture = new int[w * sketch.HEIGHT];
      // Each pixel is opaque and uses its own index as its colour, so any shift shows up as a
      // changed value.
      Arrays.setAll(picture, i -> 0xff000000 | i);
      sketch.texture = picture;
      Arrays.fill(sketch.ripple_list, 0);
      // still water shows the picture as it is
      sketch.render();
      assertArrayEquals(picture, sketch.ripple);

      // A single height of 1000 is placed at (250, 250). After two renders, its four neighbours in
      // the index2 buffer are non-zero.
      sketch.ripple_list[sketch.index1 + 250 * w + 250] = 1000;
      sketch.render();
      sketch.render();
      // a frame on, the neighbours of the disturbance have moved and the picture is bent there
      int w2 = sketch.index2 + 250 * w;
      assertTrue(sketch.ripple_list[w2 + 251] != 0 && sketch.ripple_list[w2 + 249] != 0);
      assertTrue(sketch.ripple_list[w2 + w + 250] != 0 && sketch.ripple_list[w2 - w + 250] != 0);
      assertFalse(Arrays.equals(picture, sketch.ripple));
      // Another 600 renders must damp every height to below 10 in magnitude.
      for (int i = 0; i < 600; i++) {
        sketch.render();
      }
      int highest = Arrays.stream(sketch.ripple_list).map(Math::abs).max().getAsInt();
      assertTrue(highest < 10, "still " + highest);
    });
  }
}
