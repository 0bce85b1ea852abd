import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * The helper every part's tests share: it starts the real sketch from a temporary copy of its
 * part folder (the test's working directory), drives it with Processing's own mouse and key
 * events and waits for the frames that handle them. It never calls exit(), which ends the JVM.
 */
final class Sketches {

  private Sketches() {
  }

  /** Starts the sketch with a copy of data/ as its sketch folder, without waiting for setup. */
  static <T extends PApplet> T launch(T sketch) throws IOException {
    // Working on a temporary copy keeps anything the sketch writes out of the part folder.
    Path copy = Files.createTempDirectory("sketch");
    try (Stream<Path> files = Files.walk(Paths.get("data"))) {
      for (Path file : (Iterable<Path>) files::iterator) {
        // Files.walk lists each folder before its contents, and copying a folder creates it empty,
        // so its files then have somewhere to go. Keeping the data/ prefix puts the files under
        // copy/data, where the sketch looks for them.
        Files.copy(file, copy.resolve(file.toString()), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    PApplet.runSketch(new String[] {"--sketch-path=" + copy, sketch.getClass().getName()}, sketch);
    return sketch;
  }

  /** Starts the sketch and waits until it has drawn a few frames. */
  static <T extends PApplet> T start(T sketch) throws IOException {
    launch(sketch);
    // frameCount only grows once draw runs, so this also waits for setup to end.
    frames(sketch, 3);
    return sketch;
  }

  /** Ends the sketch's draw loop, closes its window and any dialog it left open. */
  static void stop(PApplet sketch) {
    if (sketch != null) {
      // This ends only the draw thread; exit() would end the whole test JVM.
      sketch.getSurface().stopThread();
      sketch.getSurface().setVisible(false);
    }
    // The dialogs are closed one at a time, 100 ms apart, until none is showing.
    for (JOptionPane pane; (pane = optionPane()) != null; pause(100)) {
      pane.setValue(JOptionPane.CLOSED_OPTION);
    }
  }

  static void waitFor(String what, BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean()) {
      // The test fails with a message after 30 s rather than hanging.
      assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
      pause(5);
    }
  }

  /** Waits until the sketch has drawn n more frames. */
  static void frames(PApplet sketch, int n) {
    // The target is relative to the frame count now, so frames already drawn do not count.
    int target = sketch.frameCount + n;
    waitFor(n + " frames", () -> sketch.frameCount >= target);
  }

  /** Holds the draw loop, runs the action on this thread, then lets the sketch go on. */
  static void between(PApplet sketch, Runnable action) {
    sketch.noLoop();
    // noLoop does not stop a frame already being drawn, so the pause lets that frame finish first.
    pause(300);
    action.run();
    sketch.loop();
    // Waiting one frame shows that the draw loop is running again.
    frames(sketch, 1);
  }

  /** With the draw loop held (noLoop), draws exactly one frame. */
  static void step(PApplet sketch) {
    int frame = sketch.frameCount;
    // This only has an effect while the loop is held; otherwise draw keeps running anyway.
    sketch.redraw();
    waitFor("a frame", () -> sketch.frameCount > frame);
  }

  static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // The interruption is rethrown unchecked, so callers need no throws clause.
      throw new IllegalStateException(e);
    }
  }

  static void mouse(PApplet sketch, int action, int x, int y, int button) {
    sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, button, 1));
    // Posted events are queued and handled on the draw thread. Two frames are awaited because the
    // frame already in progress may have begun before the post.
    frames(sketch, 2);
  }

  /** Moves to (x, y), presses and releases the button there. */
  static void click(PApplet sketch, int x, int y, int button) {
    // The move comes first so the sketch sees the pointer there before the press, as with a real
    // mouse.
    mouse(sketch, MouseEvent.MOVE, x, y, 0);
    mouse(sketch, MouseEvent.PRESS, x, y, button);
    mouse(sketch, MouseEvent.RELEASE, x, y, button);
  }

  static void click(PApplet sketch, int x, int y) {
    click(sketch, x, y, PConstants.LEFT);
  }

  /** Presses and drags the left button from one point to another, and releases it there. */
  static void drag(PApplet sketch, int x1, int y1, int x2, int y2) {
    mouse(sketch, MouseEvent.MOVE, x1, y1, 0);
    mouse(sketch, MouseEvent.PRESS, x1, y1, PConstants.LEFT);
    mouse(sketch, MouseEvent.DRAG, x2, y2, PConstants.LEFT);
    mouse(sketch, MouseEvent.RELEASE, x2, y2, PConstants.LEFT);
  }

  static void key(PApplet sketch, int action, char key, int keyCode) {
    sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, key, keyCode));
    frames(sketch, 2);
  }

  /** Presses and releases a key; an arrow or other coded key is given by its keyCode. */
  static void type(PApplet sketch, char key, int keyCode) {
    key(sketch, KeyEvent.PRESS, key, keyCode);
    key(sketch, KeyEvent.RELEASE, key, keyCode);
  }

  static void type(PApplet sketch, char key) {
    // For a plain character the key code is the character itself.
    type(sketch, key, key);
  }

  /**
   * Waits for the sketch's option dialog and answers it: an input dialog with the text, or with
   * null as Cancel; a message dialog with OK.
   */
  static void answerDialog(String text) throws Exception {
    JOptionPane[] pane = new JOptionPane[1];
    waitFor("a dialog", () -> (pane[0] = optionPane()) != null);
    // a modal dialog closed before its show() has begun to wait would keep that thread waiting
    pause(500);
    // The pane is changed on the Swing event thread.
    SwingUtilities.invokeAndWait(() -> {
      if (text != null) {
        pane[0].setInputValue(text);
      }
      // Only an input dialog is cancelled by null text; a message dialog is always answered with
      // OK.
      pane[0].setValue(text == null && pane[0].getWantsInput() ? JOptionPane.CANCEL_OPTION
          : JOptionPane.OK_OPTION);
    });
    waitFor("the dialog to close", () -> optionPane() == null);
  }

  /**
   * Returns the option pane of the first showing dialog, or null when no dialog is showing.
   */
  static JOptionPane optionPane() {
    for (Window window : Window.getWindows()) {
      // a dialog still being built or taken down may have no root pane
      JRootPane root = window instanceof JDialog && window.isShowing()
          ? ((JDialog) window).getRootPane() : null;
      if (root != null) {
        JOptionPane pane = find(root.getContentPane());
        if (pane != null) {
          return pane;
        }
      }
    }
    return null;
  }

  /**
   * The pane may be nested at any depth, so the search goes depth-first through the containers.
   */
  private static JOptionPane find(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JOptionPane) {
        return (JOptionPane) child;
      }
      if (child instanceof Container) {
        JOptionPane pane = find((Container) child);
        if (pane != null) {
          return pane;
        }
      }
    }
    return null;
  }
}
