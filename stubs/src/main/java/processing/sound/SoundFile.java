/*
 * Stand-in for SoundFile of the Processing Sound library, which no registry serves. It has only
 * the members the sketches call, and hands the decoding, mixing and output on to Minim: the named
 * wav or mp3 is read from the sketch's data folder and played on Minim's line out.
 */
package processing.sound;

import ddf.minim.Minim;
import ddf.minim.spi.AudioRecordingStream;
import ddf.minim.ugens.FilePlayer;
import ddf.minim.ugens.Multiplier;
import processing.core.PApplet;

public class SoundFile {

  private final FilePlayer player;
  private final Multiplier volume = new Multiplier(1);

  public SoundFile(PApplet parent, String path) {
    Minim minim = new Minim(parent);
    AudioRecordingStream stream = minim.loadFileStream(path);
    player = new FilePlayer(stream);
    // FilePlayer sends as many channels as the file has: the line out takes the same count
    player.patch(volume).patch(minim.getLineOut(stream.getFormat().getChannels()));
  }

  /** Plays the sound once, from the start each call. */
  public void play() {
    player.rewind();
    player.play();
  }

  /** Plays the sound over and over. */
  public void loop() {
    player.loop();
  }

  /** Scales the loudness: 0 is silent, 1 full. */
  public void amp(float amp) {
    volume.setValue(amp);
  }
}
