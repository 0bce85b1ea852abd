/*
 * Plays a dungeon sketch through its numbered game states: 1 is the story, level n is n + 1 (level
 * 1 is 2, level 4 is 5), 20 is pause and 21 is the skull screen. States are checked after clicks,
 * arrow keys and hero moves made between frames. Step-by-step movement is tested with the loop
 * halted. Hazards, tiles and level exits run freely and are awaited with timeouts. Wall blocking
 * is tested by calling a wall's update directly and reading which of the hero's four direction
 * flags it cleared.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ddf.minim.ugens.FilePlayer;
import processing.core.PConstants;
import processing.event.KeyEvent;

class DungeonMazeTest {

  s16_group_24_finalproject sketch;

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  /** Starts the game and goes through the start screen and the story to level 1. */
  s16_group_24_finalproject inLevel1() throws Exception {
    sketch = Sketches.start(new s16_group_24_finalproject());
    Sketches.click(sketch, 150, 430);
    assertEquals(1, sketch.gameState);
    // The position (650, 700) moves on from the story into level 1.
    Sketches.click(sketch, 650, 700);
    assertEquals(2, sketch.gameState);
    return sketch;
  }

  void hold(int keyCode) {
    Sketches.key(sketch, KeyEvent.PRESS, (char) PConstants.CODED, keyCode);
  }

  void release(int keyCode) {
    Sketches.key(sketch, KeyEvent.RELEASE, (char) PConstants.CODED, keyCode);
  }

  /**
   * Sets both coordinates together between frames.
   */
  void heroAt(int x, int y) {
    Sketches.between(sketch, () -> {
      sketch.mainChar.x = x;
      sketch.mainChar.y = y;
    });
  }

  @Test
  void startStoryContinueAndMusic() throws Exception {
    inLevel1();
    // The hero starts level 1 at (375, 700).
    assertEquals(375, sketch.mainChar.x);
    assertEquals(700, sketch.mainChar.y);
    // The music object's player field is read by reflection, to check that its position has moved
    // on.
    Field player = sketch.file.getClass().getDeclaredField("player");
    player.setAccessible(true);
    // the music has started: its player has moved on from the start
    assertTrue(((FilePlayer) player.get(sketch.file)).position() > 0);
  }

  @Test
  void arrowsWalkWallsBlockDoorwaysLeadOn() throws Exception {
    inLevel1();
    sketch.noLoop();
    Sketches.pause(300);
    // With the loop halted, each step moves the hero 4 px up: 696, 692, 688. After the release,
    // one more step leaves it at 688.
    sketch.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, (char) PConstants.CODED, PConstants.UP));
    for (int i = 1; i <= 3; i++) {
      Sketches.step(sketch);
      assertEquals(700 - 4 * i, sketch.mainChar.y);
    }
    sketch.postEvent(new KeyEvent(null, 0, KeyEvent.RELEASE, 0, (char) PConstants.CODED, PConstants.UP));
    Sketches.step(sketch);
    assertEquals(688, sketch.mainChar.y);
    sketch.loop();
    // Walking left for 100 frames stops against the wall, between x 40 and 50.
    hold(PConstants.LEFT);
    Sketches.frames(sketch, 100);
    release(PConstants.LEFT);
    assertTrue(sketch.mainChar.x >= 40 && sketch.mainChar.x <= 50, "stopped at " + sketch.mainChar.x);

    // the top gap is closed until both tiles are red
    heroAt(375, 60);
    hold(PConstants.UP);
    // Thirty frames of UP from (375, 60) leave the state at 2 while the tiles are not both red.
    Sketches.frames(sketch, 30);
    assertEquals(2, sketch.gameState);
    release(PConstants.UP);
    // Both tiles are set red directly, without walking over them.
    Sketches.between(sketch, () -> {
      sketch.butt1.red = true;
      sketch.butt2.red = true;
    });
    // a blocked direction opens again once the hero has moved another way
    hold(PConstants.DOWN);
    release(PConstants.DOWN);
    hold(PConstants.UP);
    Sketches.waitFor("level 2", () -> sketch.gameState == 3);
    release(PConstants.UP);
    // Level 2 starts with the hero below y 750, and walking down from there returns to level 1.
    assertTrue(sketch.mainChar.y > 750);
    hold(PConstants.DOWN);
    Sketches.waitFor("level 1 again", () -> sketch.gameState == 2);
    release(PConstants.DOWN);
  }

  @Test
  void tilesToggleOnceAVisitAndOpenTheExit() throws Exception {
    inLevel1();
    // Stepping on a tile turns it red. Leaving to (200, 375) and coming back turns it off, and the
    // next visit turns it red again.
    heroAt(50, 375);
    Sketches.frames(sketch, 5);
    assertTrue(sketch.butt1.red);
    heroAt(200, 375);
    heroAt(50, 375);
    assertFalse(sketch.butt1.red);
    heroAt(200, 375);
    heroAt(50, 375);
    // The point (700, 375) reaches the second tile. With both tiles red, level 1 is marked
    // finished.
    heroAt(700, 375);
    assertTrue(sketch.butt1.red && sketch.butt2.red);
    assertTrue(sketch.lvl1.isFin);

    // level 4: the grid all one colour gives the two-point shield, once
    heroAt(300, 300);
    // In state 5, every tile is red with stepoff false except [0][0]. Two frames later [0][0] is
    // red too and the shield is 2.
    Sketches.between(sketch, () -> {
      sketch.gameState = 5;
      for (s16_group_24_finalproject.cellblock[] column : sketch.buttons) {
        for (s16_group_24_finalproject.cellblock tile : column) {
          tile.red = true;
          tile.stepoff = false;
        }
      }
      sketch.buttons[0][0].red = false;
      sketch.buttons[0][0].stepoff = true;
    });
    Sketches.frames(sketch, 2);
    assertTrue(sketch.buttons[0][0].red);
    assertEquals(2, sketch.mainChar.shield);
    // After the shield is cleared, two more frames bring no new shield.
    Sketches.between(sketch, () -> sketch.mainChar.shield = 0);
    Sketches.frames(sketch, 2);
    assertEquals(0, sketch.mainChar.shield);
  }

  @Test
  void hazardsTakeTheShieldThenHeartsOnceASecond() throws Exception {
    inLevel1();
    Sketches.between(sketch, () -> sketch.mainChar.shield = 2);
    // The shield's look is read from the red of one pixel: below 90 at two points, above 90 at
    // one.
    assertTrue(shieldRed() < 90, "the intact shield at two points");
    // a grating rises for 2.5 s of every 4
    heroAt(150, 300);
    // At (150, 300) the grating hits and costs one shield point. The hero steps away to (375, 700)
    // so the second hit is awaited separately.
    Sketches.waitFor("the first hit", () -> sketch.mainChar.shield == 1);
    heroAt(375, 700);
    assertTrue(shieldRed() > 90, "the damaged shield at one point");
    heroAt(150, 300);
    Sketches.waitFor("the second hit", () -> sketch.mainChar.shield == 0);
    // With no shield, hearts go from index 4 downwards. The gap of over 900 ms between losing the
    // fifth and the fourth shows they go at most one per second.
    Sketches.waitFor("a heart lost", () -> !sketch.mainChar.hArr[4]);
    long first = System.currentTimeMillis();
    Sketches.waitFor("the next heart lost", () -> !sketch.mainChar.hArr[3]);
    assertTrue(System.currentTimeMillis() - first > 900);
    assertTrue(sketch.mainChar.hArr[2]);
    // Clearing hearts 2 and 1 by hand leaves only heart 0 to lose, and losing it brings state 21.
    Sketches.between(sketch, () -> sketch.mainChar.hArr[2] = sketch.mainChar.hArr[1] = false);
    Sketches.waitFor("the skull screen", () -> sketch.gameState == 21);
    assertFalse(sketch.mainChar.hArr[0]);
  }

  /** Red of the shield drawn over the floor just above and left of the hero. */
  int shieldRed() {
    int[] shown = new int[1];
    Sketches.between(sketch,
        () -> shown[0] = sketch.get(sketch.mainChar.x - 20, sketch.mainChar.y - 20));
    // Bits 16 to 23 of the ARGB pixel hold red.
    return (shown[0] >> 16) & 0xff;
  }

  @Test
  void pauseAndResume() throws Exception {
    inLevel1();
    Sketches.type(sketch, 'p');
    // The 'p' key pauses into state 20, which holds across frames. The 'u' key resumes into state
    // 2.
    assertEquals(20, sketch.gameState);
    Sketches.frames(sketch, 3);
    assertEquals(20, sketch.gameState);
    Sketches.type(sketch, 'u');
    assertEquals(2, sketch.gameState);
  }

  @Test
  void heroUnderTheTreeWins() throws Exception {
    inLevel1();
    Sketches.between(sketch, () -> {
      // State 7 is level 6. Walking up from (375, 450) stops at y 430 to 435 and sets lvl6.isFin.
      sketch.gameState = 7;
      sketch.mainChar.x = 375;
      sketch.mainChar.y = 450;
    });
    hold(PConstants.UP);
    Sketches.waitFor("the win", () -> sketch.lvl6.isFin);
    release(PConstants.UP);
    assertTrue(sketch.mainChar.y >= 430 && sketch.mainChar.y <= 435);
  }

  @Test
  void wallsBlockFromEachSide() throws Exception {
    inLevel1();
    sketch.noLoop();
    Sketches.pause(300);
    // Each case puts the hero just inside or just outside the blocking reach on one side. At x 305
    // Right is blocked but at 300 it is not. At x 445 Left is blocked but at 450 it is not.
    // Vertically, y 52 and -52 block while 56 and -60 do not.
    s16_group_24_finalproject.wall wall = sketch.new wall(350, 0, 100, 50);
    // {x, y, which of Up, Down, Left, Right are blocked}
    Object[][] cases = {
        {305, 0, "R"}, {300, 0, ""}, {445, 0, "L"}, {450, 0, ""},
        {375, 52, "U"}, {375, 56, ""}, {375, -52, "D"}, {375, -60, ""}};
    for (Object[] c : cases) {
      s16_group_24_finalproject.hero hero = sketch.mainChar;
      hero.x = (Integer) c[0];
      hero.y = (Integer) c[1];
      // All four flags are set before update, so any flag that is cleared was cleared by the wall.
      hero.Up = hero.Down = hero.Left = hero.Right = true;
      wall.update();
      String blocked = (hero.Up ? "" : "U") + (hero.Down ? "" : "D") + (hero.Left ? "" : "L")
          + (hero.Right ? "" : "R");
      assertEquals(sort((String) c[2]), sort(blocked), "at " + c[0] + "," + c[1]);
    }
  }

  /**
   * Sorting makes the comparison ignore letter order, so "RU" and "UR" match.
   */
  static String sort(String s) {
    char[] chars = s.toCharArray();
    java.util.Arrays.sort(chars);
    return new String(chars);
  }
}
