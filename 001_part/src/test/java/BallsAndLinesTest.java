/*
 * Drives the balls-and-lines sketch with clicks, key presses and drags, then checks its menu
 * flags, its lists of lines, balls and tails, and the CSV files it saves and loads. The collision
 * and reflection helpers are also called directly on hand-built balls and lines. Each test stores
 * its fresh sketch in the shared field, so the after-each hook can stop it even when an assertion
 * fails. The space key switches between placing lines and launching balls, and the line helper
 * only works in line mode. The collision tests halt the draw loop first, so no frame moves their
 * objects while the helpers run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import processing.core.PConstants;

class BallsAndLinesTest {

  /**
   * Assigned at the start of every test and read by stop once the test ends.
   */
  s16_group_12_finalproject sketch;

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  /** Starts the sketch and leaves the start menu with NEW. */
  s16_group_12_finalproject started() throws Exception {
    sketch = Sketches.start(new s16_group_12_finalproject());
    // This point on the start menu must clear the menu flag, and the assertion guards every test
    // that builds on started.
    Sketches.click(sketch, 400, 227);
    assertFalse(sketch.menu);
    return sketch;
  }

  /**
   * Left clicks at both end points, then a right click at the second one. The counts asserted
   * after each call treat this whole three-click gesture as making at most one line. Callers must
   * have left ball mode first.
   */
  void line(int x1, int y1, int x2, int y2) {
    Sketches.click(sketch, x1, y1);
    Sketches.click(sketch, x2, y2);
    Sketches.click(sketch, x2, y2, PConstants.RIGHT);
  }

  @Test
  void menuInfoAndBack() throws Exception {
    sketch = Sketches.start(new s16_group_12_finalproject());
    Sketches.click(sketch, 400, 307);
    assertTrue(sketch.info);
    Sketches.click(sketch, 170, 465);
    assertFalse(sketch.info);
    Sketches.click(sketch, 400, 227);
    assertFalse(sketch.menu);
    assertFalse(sketch.start);
  }

  @Test
  void linesSnapToVerticesAndGoWithThem() throws Exception {
    started();
    // Space turns ball mode off, so clicks place lines.
    Sketches.type(sketch, ' ');
    assertFalse(sketch.ballmode);
    line(100, 100, 300, 100);
    // a click within 10 px of a vertex starts the next line on it
    line(306, 95, 300, 300);
    assertEquals(2, sketch.lines.size());
    assertEquals(300, sketch.lines.get(1).x1);
    assertEquals(100, sketch.lines.get(1).y1);
    // a second click that snaps to the line's own first vertex makes no line of zero length
    line(300, 300, 304, 303);
    assertEquals(2, sketch.lines.size());
    // A right click on a vertex removes a line that ends there: first the vertical line ending at
    // (300, 300), then the remaining one at (300, 100).
    Sketches.click(sketch, 300, 300, PConstants.RIGHT);
    assertEquals(1, sketch.lines.size());
    Sketches.click(sketch, 300, 100, PConstants.RIGHT);
    assertTrue(sketch.lines.isEmpty());
  }

  @Test
  void ballsAreLaunchedBounceAndGo() throws Exception {
    started();
    Sketches.type(sketch, ' ');
    // A vertical wall at x = 600 for the ball to bounce off.
    line(600, 100, 600, 500);
    Sketches.type(sketch, ' ');
    // no ball over a line
    Sketches.drag(sketch, 600, 300, 620, 300);
    assertTrue(sketch.balls.isEmpty());
    // a click without a drag leaves a ball at rest; a right click on it removes it
    Sketches.click(sketch, 200, 100);
    assertEquals(1, sketch.balls.size());
    Sketches.click(sketch, 200, 100, PConstants.RIGHT);
    assertTrue(sketch.balls.isEmpty());
    // The 50 px drag to the right yields vx 5 and vy 0.
    Sketches.drag(sketch, 400, 300, 450, 300);
    assertEquals(1, sketch.balls.size());
    assertEquals(5, sketch.balls.get(0).vx);
    assertEquals(0, sketch.balls.get(0).vy);
    // Starting at x 400 and moving right, the ball meets the line at 600, so vx turns negative. It
    // then crosses to the left wall and vx turns positive again.
    Sketches.waitFor("the bounce off the line", () -> sketch.balls.get(0).vx < 0);
    Sketches.waitFor("the bounce off the left wall", () -> sketch.balls.get(0).vx > 0);
    // The one ball has left exactly one tail behind it.
    assertEquals(1, sketch.tails.size());
    // Backspace empties the ball list and the tail list together.
    Sketches.type(sketch, (char) PConstants.BACKSPACE);
    assertTrue(sketch.balls.isEmpty());
    assertTrue(sketch.tails.isEmpty());
  }

  @Test
  void menuInsideTheSketchMutes() throws Exception {
    started();
    // The 'p' key reopens the menu during play. There, the position that showed info on the start
    // menu toggles mute instead.
    Sketches.type(sketch, 'p');
    assertTrue(sketch.menu);
    Sketches.click(sketch, 400, 307);
    assertTrue(sketch.mute);
    Sketches.click(sketch, 400, 307);
    assertFalse(sketch.mute);
    Sketches.click(sketch, 400, 227);
    assertFalse(sketch.menu);
  }

  @Test
  void saveWritesOneRowPerLine() throws Exception {
    started();
    Sketches.type(sketch, ' ');
    line(100, 100, 300, 100);
    Sketches.type(sketch, 'p');
    // This menu entry opens the file-name entry, which sets entry.
    Sketches.click(sketch, 400, 387);
    assertTrue(sketch.entry);
    // Typing "my.lines/1" leaves "mylines1" in input, because the '.' and '/' are not kept.
    for (char c : "my.lines/1".toCharArray()) {
      Sketches.type(sketch, c);
    }
    assertEquals("mylines1", sketch.input);
    // This click confirms the name. The file goes under data with a .csv suffix and holds one row
    // per line, as floats in x1,y1,x2,y2 order.
    Sketches.click(sketch, 630, 465);
    assertFalse(sketch.entry);
    Path saved = Paths.get(sketch.sketchPath("data/mylines1.csv"));
    assertEquals(List.of("100.0,100.0,300.0,100.0"), Files.readAllLines(saved));
  }

  @Test
  void loadReadsSavedLinesOrSaysNotFound() throws Exception {
    sketch = Sketches.start(new s16_group_12_finalproject());
    // Two rows in the save format are written before the load.
    Files.write(Paths.get(sketch.sketchPath("data/tri.csv")),
        List.of("100.0,100.0,300.0,100.0", "300.0,100.0,200.0,300.0"));
    // Loading from the start menu uses the same position, (400, 387), that saving uses in the game
    // menu.
    Sketches.click(sketch, 400, 387);
    assertTrue(sketch.entry);
    for (char c : "nope".toCharArray()) {
      Sketches.type(sketch, c);
    }
    Sketches.click(sketch, 630, 465);
    // A name with no file behind it sets oops and keeps the menu open. The typed "nope" is then
    // erased with four backspaces.
    assertTrue(sketch.oops);
    assertTrue(sketch.menu);
    for (int i = 0; i < 4; i++) {
      Sketches.type(sketch, (char) PConstants.BACKSPACE);
    }
    for (char c : "tri".toCharArray()) {
      Sketches.type(sketch, c);
    }
    Sketches.click(sketch, 630, 465);
    assertFalse(sketch.menu);
    assertEquals(2, sketch.lines.size());
    // The second row's third field, 200.0, becomes x2 of the second line.
    assertEquals(200, sketch.lines.get(1).x2);
  }

  @Test
  void collisionRules() throws Exception {
    started();
    // The loop is halted and the test waits, so no frame runs while the helpers below are called.
    sketch.noLoop();
    Sketches.pause(100);
    // The qualified sketch.new is needed because Line and Ball are inner classes of the sketch.
    s16_group_12_finalproject.Line wall = sketch.new Line(100, 0, 100, 200);
    // far from the line, beside it, and a step that crosses it
    assertEquals(0, sketch.ballCollision(sketch.new Ball(50, 100, 1, 0), wall));
    assertEquals(1, sketch.ballCollision(sketch.new Ball(92, 100, 0, 1), wall));
    assertEquals(2, sketch.ballCollision(sketch.new Ball(96, 100, 0, 1), wall));
    // From x 80, a step of +25 would end at 105, past the wall, so the result is true. A step of
    // -25 moves away and gives false.
    assertTrue(sketch.lineIntersect(sketch.new Ball(80, 100, 25, 0), wall));
    assertFalse(sketch.lineIntersect(sketch.new Ball(80, 100, -25, 0), wall));
    // past the end of the segment only the end point counts
    assertEquals(0, sketch.ballCollision(sketch.new Ball(100, 230, 1, 0), wall));
    // The ballEnd check accepts a ball 8 px from the end point and rejects one 12 px away.
    assertTrue(sketch.ballEnd(sketch.new Ball(100, 208, 0, 0), 100, 200));
    assertFalse(sketch.ballEnd(sketch.new Ball(100, 212, 0, 0), 100, 200));
    // walls: moving into the wall flips, moving away does not
    s16_group_12_finalproject.Ball left = sketch.new Ball(4, 300, -3, 0);
    assertEquals(2, sketch.ballWall(left));
    assertEquals(3, left.vx);
    assertEquals(0, sketch.ballWall(left));
    // At x 8, still moving left, the result is only 1.
    assertEquals(1, sketch.ballWall(sketch.new Ball(8, 300, -3, 0)));
    // At y 597 moving down at 2, the result is 2 and vy flips to -2.
    s16_group_12_finalproject.Ball bottom = sketch.new Ball(400, 597, 0, 2);
    assertEquals(2, sketch.ballWall(bottom));
    assertEquals(-2, bottom.vy);
  }

  @Test
  void reflectionTurnsTheBallAndKeepsItsSpeed() throws Exception {
    started();
    sketch.noLoop();
    Sketches.pause(100);
    // Speed 5, from the 3-4-5 triangle.
    s16_group_12_finalproject.Ball ball = sketch.new Ball(0, 0, 3, 4);
    // A vertical line negates only vx, and a horizontal line negates only vy.
    ball.reflect(sketch.new Line(0, 0, 0, 100));
    assertEquals(-3, ball.vx, 1e-3);
    assertEquals(4, ball.vy, 1e-3);
    ball.reflect(sketch.new Line(0, 0, 100, 0));
    assertEquals(-3, ball.vx, 1e-3);
    assertEquals(-4, ball.vy, 1e-3);
    // The 45-degree line swaps the components: (-3, -4) becomes (-4, -3), and the speed stays 5.
    ball.reflect(sketch.new Line(0, 0, 100, 100));
    assertEquals(5, Math.hypot(ball.vx, ball.vy), 1e-3);
    assertEquals(-4, ball.vx, 1e-3);
    assertEquals(-3, ball.vy, 1e-3);
  }
}
