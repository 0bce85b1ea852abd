/*
 * Exercises a space shooter sketch through its start notice, start screen, ship choice, high score
 * list, play, pause menu, and victory and quit dialogs. Input comes from the mouse, the keyboard
 * and a joystick device file. Results are read from the sketch's public flags, lists and score
 * fields, from highscores.csv under the data folder, and, by reflection, from the music sample's
 * volume. Game state is changed between frames. The pad test writes joystick records into a file
 * that the rewritten gamepad configuration reads, then steps the halted draw loop one frame per
 * button.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ddf.minim.ugens.Multiplier;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

class SpaceShooterTest {

  s16_group_22_finalproject sketch;

  @AfterEach
  void stop() {
    Sketches.stop(sketch);
  }

  /** Starts the game, answers its start notice, and waits for the start screen. */
  s16_group_22_finalproject started() throws Exception {
    // Unlike start in the other tests, launch returns while the start notice is still open.
    // Answering it with null lets the frames run.
    sketch = Sketches.launch(new s16_group_22_finalproject());
    Sketches.answerDialog(null);
    Sketches.waitFor("the start screen", () -> sketch.frameCount > 2);
    return sketch;
  }

  Path data(String name) {
    // The files the game reads and writes sit under the sketch's data folder.
    return Paths.get(sketch.sketchPath("data/" + name));
  }

  /** From the start screen: Start, a ship, then Solo. */
  void play(int shipX) {
    // Start, then the ship at the given x on row 250, then Solo at (250, 450). Ship x values 100,
    // 250 and 400 choose the three ships.
    Sketches.click(sketch, 250, 380);
    Sketches.click(sketch, shipX, 250);
    Sketches.click(sketch, 250, 450);
    assertFalse(sketch.ShipSelect);
  }

  void pauseMenu(int y) {
    Sketches.click(sketch, 250, y);
  }

  @Test
  void startNoticeThenMouseAndKeyboard() throws Exception {
    sketch = Sketches.launch(new s16_group_22_finalproject());
    Sketches.waitFor("the notice", () -> Sketches.optionPane() != null);
    // The notice mentions README, and no frame has been drawn while it is up.
    assertTrue(((String) Sketches.optionPane().getMessage()).contains("README"));
    assertEquals(0, sketch.frameCount);
    Sketches.answerDialog(null);
    Sketches.frames(sketch, 3);
    // Here gpad stays null. In the pad test the configuration is made to point at a file.
    assertNull(sketch.gpad);
    assertTrue(sketch.StartScreen);
  }

  @Test
  void menusShipSelectAndHighScores() throws Exception {
    sketch = Sketches.launch(new s16_group_22_finalproject());
    // Twelve score rows in no order. The screen then counts 11 rows and puts the highest, 3400, in
    // row 0.
    Files.write(Paths.get(sketch.sketchPath("data/highscores.csv")), List.of("Score,Name",
        "1200,a", "3400,b", "1000,c", "2000,d", "2100,e", "2200,f", "2300,g", "2400,h", "2500,i",
        "2600,j", "2700,k", "2800,l"));
    Sketches.answerDialog(null);
    Sketches.frames(sketch, 3);
    Sketches.click(sketch, 250, 450);
    assertTrue(sketch.highScore);
    assertFalse(sketch.StartScreen);
    Sketches.frames(sketch, 2);
    assertEquals(11, sketch.tableCounter);
    assertEquals(3400, sketch.scoreTable.getRow(0).getInt("Score"));
    // The position (410, 450) leaves the high score screen for the start screen.
    Sketches.click(sketch, 410, 450);
    assertTrue(sketch.StartScreen);
    assertFalse(sketch.highScore);
    // opened again, the list is drawn again over the space picture
    Sketches.click(sketch, 250, 450);
    int[] shown = new int[1];
    Sketches.between(sketch, () -> shown[0] = sketch.get(20, 20));
    // The pixel at (20, 20) matches the space picture, and the counter stays 11 instead of growing
    // on the second visit.
    assertEquals(sketch.space.get(20, 20), shown[0]);
    assertEquals(11, sketch.tableCounter);
    Sketches.click(sketch, 410, 450);

    Sketches.click(sketch, 250, 380);
    assertTrue(sketch.ShipSelect);
    // Solo does nothing until a ship is chosen. After clicks on all three ships, the last one, at
    // x 400, leaves only greenSelect set.
    Sketches.click(sketch, 250, 450);
    assertTrue(sketch.ShipSelect);
    for (int x : new int[] {100, 250, 400}) {
      Sketches.click(sketch, x, 250);
    }
    assertTrue(sketch.greenSelect);
    assertFalse(sketch.blueSelect || sketch.orangeSelect);
    Sketches.click(sketch, 250, 450);
    assertFalse(sketch.ShipSelect);
  }

  @Test
  void playMovesFiresHitsAndLevelsUp() throws Exception {
    started();
    play(100);
    // Five frames of held UP move the ship at least 25 px. After release it stays put for three
    // frames.
    int y = sketch.player.y;
    Sketches.key(sketch, KeyEvent.PRESS, (char) PConstants.CODED, PConstants.UP);
    Sketches.frames(sketch, 5);
    Sketches.key(sketch, KeyEvent.RELEASE, (char) PConstants.CODED, PConstants.UP);
    assertTrue(sketch.player.y <= y - 25);
    y = sketch.player.y;
    Sketches.frames(sketch, 3);
    assertEquals(y, sketch.player.y);

    // the level 1 enemy has 3 health: every hit costs one and scores 100
    long end = System.currentTimeMillis() + 60000;
    while (sketch.level == 1 && System.currentTimeMillis() < end) {
      Sketches.click(sketch, 250, 300);
      assertEquals("laser", sketch.bullets.get(0).getType());
      Sketches.frames(sketch, 20);
      if (sketch.level == 1 && !sketch.enemies.isEmpty()) {
        assertEquals(3 - sketch.score / 100, sketch.enemies.get(0).getHealth());
      }
    }
    // Three hits of 100 each end level 1 with 300 points.
    assertEquals(2, sketch.level);
    assertEquals(300, sketch.score);

    // an enemy shot costs a point of hp; at hp 0 a life
    Sketches.between(sketch, () -> {
      // At hp 1, one cannon bullet on the ship costs the life, and hp is back at 10 afterwards.
      sketch.hp = 1;
      sketch.enemybullets.add(sketch.new Bullet(sketch.player.x, sketch.player.y, "cannon", 9));
    });
    Sketches.waitFor("a lost life", () -> sketch.lives == 2);
    assertEquals(10, sketch.hp);
    // two shots at once at 1 hp cost a life too
    Sketches.between(sketch, () -> {
      sketch.hp = 1;
      sketch.enemybullets.add(sketch.new Bullet(sketch.player.x, sketch.player.y, "cannon", 9));
      sketch.enemybullets.add(sketch.new Bullet(sketch.player.x, sketch.player.y, "cannon", 9));
    });
    Sketches.waitFor("the second lost life", () -> sketch.lives == 1);

    // a shot that hits the player, and in the next frame an older one that leaves the screen:
    // each goes, and only it
    s16_group_22_finalproject.Bullet[] shots = new s16_group_22_finalproject.Bullet[3];
    Sketches.frames(sketch, 3);
    Sketches.between(sketch, () -> {
      // Clearing the list first leaves only these three bullets in it.
      sketch.enemybullets.clear();
      shots[0] = sketch.new Bullet(sketch.player.x + 100, 100, "cannon", 7);
      shots[1] = sketch.new Bullet(sketch.player.x + 100, 490, "cannon", 8);
      shots[2] = sketch.new Bullet(sketch.player.x, sketch.player.y, "cannon", 9);
      sketch.enemybullets.addAll(List.of(shots));
    });
    Sketches.frames(sketch, 2);
    assertTrue(sketch.enemybullets.contains(shots[0]));
    assertFalse(sketch.enemybullets.contains(shots[1]) || sketch.enemybullets.contains(shots[2]));
  }

  @Test
  void eachShipFiresItsWeapon() throws Exception {
    started();
    String[] weapons = {"laser", "burst", "rocket"};
    for (int ship = 0; ship < 3; ship++) {
      // After each ship's game, Tab and the pause entry at y 480 return to the start screen, where
      // the next round starts again with play.
      play(100 + 150 * ship);
      Sketches.click(sketch, 250, 300);
      assertEquals(weapons[ship], sketch.bullets.get(0).getType());
      Sketches.type(sketch, '\t', 9);
      pauseMenu(480);
      assertTrue(sketch.StartScreen);
    }
  }

  @Test
  void pauseMenu() throws Exception {
    started();
    play(100);
    Sketches.frames(sketch, 100);
    Sketches.type(sketch, '\t', 9);
    assertTrue(sketch.PauseScreen);
    pauseMenu(380);
    assertFalse(sketch.PauseScreen);

    Sketches.type(sketch, '\t', 9);
    // The entry at y 180 toggles mute: the music amplitude drops to 0, and on the second click it
    // returns to 1.
    pauseMenu(180);
    assertTrue(sketch.mutePressed);
    assertEquals(0, musicVolume());
    pauseMenu(180);
    assertFalse(sketch.mutePressed);
    assertEquals(1, musicVolume());

    // With the score at 500, the entry at y 480 resets the score to 0, the level to 1, the lives
    // to 3, and empties the enemy list.
    Sketches.between(sketch, () -> sketch.score = 500);
    pauseMenu(480);
    assertTrue(sketch.StartScreen);
    assertFalse(sketch.PauseScreen || sketch.blueSelect);
    assertEquals(0, sketch.score);
    assertEquals(1, sketch.level);
    assertEquals(3, sketch.lives);
    assertTrue(sketch.enemies.isEmpty());
  }

  /** The amplitude the music is played at. */
  float musicVolume() throws Exception {
    // The sample's volume field is read by reflection. Its Multiplier's amplitude is the gain it
    // last applied.
    Field volume = sketch.sample.getClass().getDeclaredField("volume");
    volume.setAccessible(true);
    return ((Multiplier) volume.get(sketch.sample)).amplitude.getLastValue();
  }

  @Test
  void quitAsksANameAndSavesTheScore() throws Exception {
    started();
    play(100);
    Sketches.type(sketch, '\t', 9);
    // the name dialog holds the draw loop from two frames after the click on Quit
    Sketches.mouse(sketch, MouseEvent.MOVE, 250, 280, 0);
    sketch.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 250, 280, PConstants.LEFT, 1));
    Sketches.answerDialog("Ann");
    assertTrue(sketch.GameOver);
    // The row is written once gameOverDelay passes 1, and the score saved is 1000.
    Sketches.waitFor("the save", () -> sketch.gameOverDelay > 1);
    assertEquals(List.of("Score,Name", "1000,Ann"), Files.readAllLines(data("highscores.csv")));
  }

  @Test
  void cancelledVictoryDialogSavesNothing() throws Exception {
    started();
    play(100);
    // Level 6 brings up the victory dialog. Cancelling it with null leaves the CSV with only its
    // header.
    Sketches.between(sketch, () -> sketch.level = 6);
    Sketches.answerDialog(null);
    assertTrue(sketch.Victory);
    Sketches.frames(sketch, 3);
    assertEquals(List.of("Score,Name"), Files.readAllLines(data("highscores.csv")));
  }

  // ---- the controller, through a stand-in pad: a file of joystick events

  FileOutputStream pad;

  void button(int number, boolean down) throws IOException {
    // This is the Linux joystick event layout: a 32-bit time of zero, a 16-bit little-endian value
    // (1 for down, 0 for up), type 1 for a button, then the button number.
    byte[] event = {0, 0, 0, 0, (byte) (down ? 1 : 0), 0, 1, (byte) number};
    pad.write(event);
    pad.flush();
    // The pause gives the game time to read the event before the next frame is stepped.
    Sketches.pause(60);
  }

  /** Holds the pad button for exactly one frame of the held draw loop. */
  void press(int number) throws IOException {
    // Because the loop is halted, the release is not seen before this one stepped frame.
    button(number, true);
    Sketches.step(sketch);
    button(number, false);
  }

  static final int X = 0, FIRE = 5, START = 9, UP = 13, DOWN = 14, RIGHT = 16;

  @Test
  void padDrivesMenusShipAndPause() throws Exception {
    sketch = Sketches.launch(new s16_group_22_finalproject());
    Path file = data("pad");
    pad = new FileOutputStream(file.toFile());
    // The gamepad1 configuration names the device path. Swapping in this file makes the game read
    // what button writes.
    Files.writeString(data("gamepad1"), Files.readString(data("gamepad1"))
        .replace("/dev/input/js0", file.toString()));
    Sketches.answerDialog(null);
    Sketches.frames(sketch, 2);
    assertTrue(sketch.gpad != null);
    // From here frames advance only through press, redraw or a resumed loop, with a pause to let
    // the halt take effect.
    sketch.noLoop();
    Sketches.pause(300);

    press(DOWN);
    assertTrue(sketch.startSelect);
    press(DOWN);
    assertTrue(sketch.scoresSelect);
    press(X);
    assertTrue(sketch.highScore);
    assertFalse(sketch.StartScreen);
    // The loop runs again for the mouse click on the back position, then is halted again.
    sketch.loop();
    Sketches.click(sketch, 410, 450);
    assertTrue(sketch.StartScreen);
    sketch.noLoop();
    Sketches.pause(300);
    press(UP);
    assertTrue(sketch.startSelect);
    press(START);
    assertTrue(sketch.ShipSelect);

    press(RIGHT);
    assertTrue(sketch.blueRect);
    press(RIGHT);
    assertTrue(sketch.orangeRect);
    press(X);
    assertTrue(sketch.orangeSelect);
    press(DOWN);
    assertTrue(sketch.soloRect);
    press(X);
    assertFalse(sketch.ShipSelect);

    int y = sketch.player.y;
    press(UP);
    // One frame of UP moves the ship 5 px.
    assertEquals(y - 5, sketch.player.y);
    press(FIRE);
    // The redraw runs one more frame, so the fired bullet shows up in the list.
    sketch.redraw();
    Sketches.pause(300);
    assertEquals("burst", sketch.bullets.get(0).getType());

    // In the pause menu, UP moves the highlight from main to cont, and X picks it, which resumes
    // play.
    press(START);
    assertTrue(sketch.PauseScreen);
    press(UP);
    assertTrue(sketch.mainRect);
    press(UP);
    assertTrue(sketch.contRect);
    press(X);
    assertFalse(sketch.PauseScreen);
    pad.close();
  }
}
