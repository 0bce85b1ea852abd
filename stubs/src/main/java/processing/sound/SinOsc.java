/*
 * Stand-in for SinOsc of the Processing Sound library, which no registry serves. It has only the
 * members the sketches call: a sine tone on Minim's line out, computed on Minim's own audio
 * thread, whose frequency and amplitude can change while it sounds.
 */
package processing.sound;

import ddf.minim.AudioOutput;
import ddf.minim.Minim;
import ddf.minim.ugens.Oscil;
import ddf.minim.ugens.Waves;
import processing.core.PApplet;

public class SinOsc {

  private final AudioOutput out;
  private final Oscil osc = new Oscil(440, 1, Waves.SINE);

  public SinOsc(PApplet parent) {
    out = new Minim(parent).getLineOut();
  }

  /** Starts the tone. */
  public void play() {
    osc.patch(out);
  }

  public void freq(float freq) {
    osc.setFrequency(freq);
  }

  public void amp(float amp) {
    osc.setAmplitude(amp);
  }
}
