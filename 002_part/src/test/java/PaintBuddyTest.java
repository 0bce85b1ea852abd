/*
 * Checks a painting sketch by posting clicks and drags and reading its flags, its colour fields
 * and the pixels of its canvas layer pg. A buddy on screen opens a dialogue whose menus set colour
 * sliders, brush size, picture pages, mazes and clearing. A fresh sketch is started before each
 * test and stopped after it. The menu helper clicks the buddy until the main menu shows, because
 * after a pick the buddy's next click only closes the dialogue. The maze test walks the generated
 * grid to prove that it is a spanning tree.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaintBuddyTest {

  /**
   * Opaque ARGB ints, compared with the values read from the canvas layer.
   */
  static final int WHITE = 0xffffffff;
  static final int BLACK = 0xff000000;

  s16_group_19_finalproject sketch;

  @BeforeEach
  void start() throws Exception {
    sketch = Sketches.start(new s16_group_19_finalproject());
  }

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  void buddy() {
    // Each click at the buddy's spot toggles its dialogue.
    Sketches.click(sketch, 110, 700);
  }

  /**
   * Opens the buddy's dialogue and picks the entry of its main menu on that line. After a pick the
   * buddy's next click counts as the closing one, so it may take two.
   */
  void menu(int y) {
    buddy();
    if (!sketch.openmenu) {
      buddy();
    }
    Sketches.click(sketch, 200, y);
  }

  void paint(int x, int y) {
    // A one-pixel drag that ends at (x, y) lays down one dab with the current brush.
    Sketches.drag(sketch, x - 1, y, x, y);
  }

  @Test
  void buddyOpensAndClosesTheDialogue() {
    buddy();
    assertTrue(sketch.dialogueL.main);
    assertTrue(sketch.openmenu);
    assertTrue(sketch.buddy.face.speak);
    buddy();
    assertFalse(sketch.dialogueL.main);
    assertFalse(sketch.openmenu);
  }

  @Test
  void draggingPaintsTheCanvasLayer() {
    // The layer starts white. A dab at (400, 200) turns that pixel black but leaves (400, 220), 20
    // px below it, white.
    assertEquals(WHITE, sketch.pg.get(400, 200));
    paint(400, 200);
    assertEquals(BLACK, sketch.pg.get(400, 200));
    assertEquals(WHITE, sketch.pg.get(400, 220));
  }

  @Test
  void slidersMixTheColour() {
    menu(572);
    assertTrue(sketch.openmenu3);
    // Each slider is dragged from x 200. Drags of 60 and 100 px give R 100 and G 140. Blue reads 0
    // after the drag to x 500, but 255 after the drag to x 415.
    Sketches.drag(sketch, 200, 420, 260, 420);
    Sketches.drag(sketch, 200, 470, 300, 470);
    Sketches.drag(sketch, 200, 520, 500, 520);
    assertEquals(100, sketch.currR);
    assertEquals(140, sketch.currG);
    assertEquals(0, sketch.currB);
    Sketches.drag(sketch, 200, 520, 415, 520);
    assertEquals(255, sketch.currB);
    // The preview's mixed colour equals color(100, 140, 255), and the next dab is painted in it.
    assertEquals(sketch.color(100, 140, 255), sketch.preview.mixed);
    buddy();
    assertFalse(sketch.openmenu3);
    paint(400, 200);
    assertEquals(sketch.color(100, 140, 255), sketch.pg.get(400, 200));
  }

  @Test
  void brushSizes() {
    menu(542);
    assertTrue(sketch.openmenu4);
    // Each pair is an x on the row at y 580 and the brush size it selects. The last pick goes back
    // to 25 after 10.
    int[][] picks = {{240, 15}, {300, 20}, {380, 25}, {180, 10}, {380, 25}};
    for (int[] pick : picks) {
      Sketches.click(sketch, pick[0], 580);
      assertEquals(pick[1], sketch.currBrush);
    }
    buddy();
    assertFalse(sketch.openmenu4);
    paint(400, 200);
    // With brush 25, the pixel at (410, 200), 10 px from the centre of the dab, is painted too.
    assertEquals(BLACK, sketch.pg.get(410, 200));
  }

  @Test
  void canvasPages() {
    menu(602);
    // Inside the canvas menu, y 572 picks the free canvas and y 632 the picture pages.
    Sketches.click(sketch, 200, 572);
    assertTrue(sketch.canvas.freeC);
    // Each pick of the page entry moves current on by one, wrapping from 3 back to 0.
    for (int page : new int[] {1, 2, 3, 0}) {
      menu(602);
      Sketches.click(sketch, 200, 632);
      assertTrue(sketch.canvas.imgC);
      assertEquals(page, sketch.canvas.current);
      // the page lies over the white canvas layer
      int colour = sketch.canvas.imgList[page].get(300, 0);
      int[] shown = new int[1];
      Sketches.between(sketch, () -> shown[0] = sketch.get(400, 150));
      // The page is blended over white. For alpha 0.5 and a channel of 100, the expected value is
      // 100 × 0.5 + 255 × 0.5 = 177.5, within a tolerance of 2.
      float alpha = (colour >>> 24) / 255f;
      // Shifts of 0, 8 and 16 select the blue, green and red bytes.
      for (int shift = 0; shift <= 16; shift += 8) {
        float over = ((colour >> shift) & 0xff) * alpha + 255 * (1 - alpha);
        assertEquals(over, (shown[0] >> shift) & 0xff, 2);
      }
    }
  }

  @Test
  void eachMazeIsNewAndWhole() {
    menu(602);
    Sketches.click(sketch, 200, 602);
    assertTrue(sketch.canvas.mazeC);
    s16_group_19_finalproject.MazeMap first = sketch.canvas.maze;
    Sketches.frames(sketch, 2);
    assertSpanningTree(first);
    // The left side of cell [0][0] and the right side of cell [24][24] are open.
    assertFalse(first.endgame[0][0].left);
    assertFalse(first.endgame[24][24].right);
    menu(602);
    Sketches.click(sketch, 200, 602);
    // Picking the maze again builds a new MazeMap object.
    assertNotSame(first, sketch.canvas.maze);
    assertSpanningTree(sketch.canvas.maze);
  }

  /** Every cell is reached through the open passages, and there are as many as cells less one. */
  static void assertSpanningTree(s16_group_19_finalproject.MazeMap maze) {
    // A grid of n × n cells with exactly n² − 1 passages, all reachable from cell 0, can have no
    // loops.
    int n = maze.size;
    int passages = 0;
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < n; j++) {
        // Each passage is counted once, from its left or upper cell, through the right and bottom
        // flags. The last column and the last row are skipped, since their right and bottom sides
        // face the border.
        if (j < n - 1 && !maze.endgame[i][j].right) {
          passages++;
        }
        if (i < n - 1 && !maze.endgame[i][j].bottom) {
          passages++;
        }
      }
    }
    assertEquals(n * n - 1, passages);
    Set<Integer> reached = new HashSet<>();
    // This is a depth-first walk over cell ids i × n + j. For n = 25, id 26 is row 1, column 1.
    ArrayDeque<Integer> todo = new ArrayDeque<>(Set.of(0));
    while (!todo.isEmpty()) {
      int id = todo.pop();
      if (reached.add(id)) {
        s16_group_19_finalproject.MazeNode cell = maze.endgame[id / n][id % n];
        // The bounds checks keep the walk on the grid where a border side is open, as at the two
        // corners.
        if (!cell.right && id % n < n - 1) {
          todo.push(id + 1);
        }
        if (!cell.left && id % n > 0) {
          todo.push(id - 1);
        }
        if (!cell.bottom && id / n < n - 1) {
          todo.push(id + n);
        }
        if (!cell.top && id / n > 0) {
          todo.push(id - n);
        }
      }
    }
    assertEquals(n * n, reached.size());
  }

  @Test
  void clearScreenClearsThePainting() {
    paint(400, 200);
    menu(632);
    assertFalse(sketch.openmenu);
    assertEquals(WHITE, sketch.pg.get(400, 200));
  }

  @Test
  void tabPausesAndResumesTheMusic() {
    assertTrue(sketch.music.isPlaying());
    // Tab is sent with key code 9. It pauses the music and clears playon, and a second Tab
    // restores both.
    Sketches.type(sketch, '\t', 9);
    assertFalse(sketch.music.isPlaying());
    assertFalse(sketch.playon);
    Sketches.type(sketch, '\t', 9);
    assertTrue(sketch.music.isPlaying());
    assertTrue(sketch.playon);
  }
}
