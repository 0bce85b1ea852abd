import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PShape;
import processing.data.Table;
import processing.data.TableRow;
import processing.sound.SinOsc;

public class s16_group_7_finalproject extends PApplet 
{
	
	//declaring sin osc
	SinOsc sine;

	ArrayList song = new ArrayList();
	ArrayList time = new ArrayList();
	long startTime;
	long endTime;

	Table t;
	int i = 0; //loops for instructions
	int j; //loops for instructions

	int stage; 

	//buttons
	ButtonCircle mute;
	ButtonCircle autoplay;
	boolean mutePressed = false;
	boolean autoplayPressed = false;

	//svg
	PShape muteSpeaker;
	PShape soundSpeaker;
	PShape downArrow;
	PShape upArrow;


	//text fonts
	PFont font;
	PFont font2;
	PFont font3;
	PFont font4;
	PFont font5;
	ArrayList<String> kKeysBottom= new ArrayList<String>(8);
	ArrayList<String> kKeysTop= new ArrayList<String>(5);
	ArrayList<String> mKeysBottom= new ArrayList<String>(8);
	ArrayList<String> mKeysTop= new ArrayList<String>(5);
	ArrayList<String> mKeysTop2= new ArrayList<String>(5);


	//notes
	Note note;
	Note note1;
	Note note2;
	Note note3;
	Lines line;
	Lines line1;
	Lines line2;
	Lines line3;


	public void settings()
	{
		size(720, 450);
	}


	
	/////////////////  SETUP  ////////////////////////////////////
	public void setup() 
	{
	background(0);

	stage = 1;

	// The oscillator runs from startup at 0 Hz; later notes only change its frequency and never
	// stop it.
	sine = new SinOsc(this);
	sine.play();
	sine.freq(0);

	//automatic music
	t = loadTable("song.csv", "header");

	// Each CSV row needs freq and duration columns. The two lists stay index-aligned, one entry
	// per row.
	for(TableRow r : t.rows()) 
	{
		float freq = r.getFloat("freq");
		float duration = r.getFloat("duration");
		// This reads the notes column but discards the value; a missing column still makes the
		// read fail.
		r.getFloat("notes");

		song.add(freq);
		time.add(duration);
	}

	// Both buttons are centred on the top corners with radius 55, so each is drawn partly
	// off-screen.
	mute = new ButtonCircle(5,5,55, 0xffd11e1e, 200);
	autoplay = new ButtonCircle(715,5,55, 0xff04c681, 200);

	muteSpeaker = loadShape("mute.svg");
	soundSpeaker = loadShape("sound.svg");
	downArrow=loadShape("downarrow.svg");
	upArrow=loadShape("uparrow.svg");

	font = createFont("Aileron-ThinItalic.otf", 50);
	font2 = createFont("Aileron-ThinItalic.otf", 33);
	font3 = createFont("Aileron-Light.otf", 30);
	font4 = createFont("Nickainley-Normal.otf", 80);
	font5 = createFont("Aileron-Italic.otf", 30);


	//keys
	kKeysBottom.add("A");
	kKeysBottom.add("S");
	kKeysBottom.add("D");
	kKeysBottom.add("F");
	kKeysBottom.add("J");
	kKeysBottom.add("K");
	kKeysBottom.add("L");
	kKeysBottom.add(" ;");

	kKeysTop.add(" W");
	kKeysTop.add(" E");
	kKeysTop.add(" ");
	kKeysTop.add(" U");
	kKeysTop.add(" I");
	kKeysTop.add("O");
	kKeysTop.add(" ");

	mKeysBottom.add("C");
	mKeysBottom.add("D");
	mKeysBottom.add("E");
	mKeysBottom.add("F");
	mKeysBottom.add("G");
	mKeysBottom.add("A");
	mKeysBottom.add("B");
	mKeysBottom.add("C");

	mKeysTop.add("Db");
	mKeysTop.add("Eb");
	mKeysTop.add(" ");
	mKeysTop.add("Gb");
	mKeysTop.add("Ab");
	mKeysTop.add("Bb");
	mKeysTop.add(" ");

	mKeysTop2.add("C#");
	mKeysTop2.add("D#");
	mKeysTop2.add(" ");
	mKeysTop2.add("F#");
	mKeysTop2.add("G#");
	mKeysTop2.add("A#");
	mKeysTop2.add(" ");

	//notes displaying on screen
	note = new Note(250,0,10);
	line = new Lines(250,0,10);

	note1 = new Note(40,0,12);
	line1 = new Lines(40,0,12);

	note2 = new Note(410,0,14);
	line2 = new Lines(410,0,14);

	note3 = new Note(670,0,11);
	line3 = new Lines(670,0,11);

	}

	
	////////////// DRAW ////////////////////////////////
	public void draw() 
	{
		//title screen 
		if (stage == 1) 
		{
			textAlign(CENTER);
			background(0xfff0ede8); //background color
			noStroke();

			fill(0xff04c681); //"enter to start" area color
			rect(135, 100, 450, 100, 15);

			fill(0xff0d0227); //instructions prompt area color
			rect(135, 250, 450, 100, 15);
			
			//prompt enter to start
			fill(255);
			textFont(font);
			text("Press ENTER to start",360,169);

			//prompt for instructions
			textFont(font2);
			text("Press SPACEBAR for instructions", 360, 312);	

			textAlign(LEFT);
		}

		// draw() calls the keyPressed handler every frame, so the last key typed keeps re-running
		// play() or instructions() even when no key is held; the stage-1 title screen is drawn
		// first and then overwritten by that call.
		keyPressed();
	}

	
	
	////////////// PLAY/GAME SCREEN ///////////////////
	public void play() 
	{
 	background(255); //play screen background

	//playing keys 
	fill(255); //white fill for untouched regular keys
	stroke(0); //black stroke for keys
	strokeWeight(1);

		//regular white keys
		beginShape();
		vertex(0,0);
		vertex(67.5f,0);
		vertex(67.5f,270);
		vertex(90,270);
		vertex(90,450);
		vertex(0,450);	
		vertex(0,0);
		endShape();

		beginShape();
		vertex(112.5f,0);
		vertex(157.5f,0);	
		vertex(157.5f,270);	
		vertex(180,270);
		vertex(180,450);		
		vertex(90,450);
		vertex(90,270);
		vertex(112.5f,270);
		vertex(112.5f,0);
		endShape();

		beginShape();
		vertex(202.5f,0);
		vertex(270,0);
		vertex(270,450);
		vertex(180,450);
		vertex(180,270);
		vertex(202.5f,270);
		vertex(202.5f,0);
		endShape();

		beginShape();
		vertex(270,0);
		vertex(337.5f,0);
		vertex(337.5f,270);
		vertex(360,270);
		vertex(360,450);
		vertex(270,450);
		vertex(270,0);
		endShape();

		beginShape();
		vertex(382.5f,0);
		vertex(427.5f,0);
		vertex(427.5f,270);
		vertex(450,270);
		vertex(450,450);
		vertex(360,450);
		vertex(360,270);
		vertex(382.5f,270);
		vertex(382.5f,0);
		endShape();

		beginShape();
		vertex(472.5f,0);
		vertex(517.5f,0);
		vertex(517.5f,270);
		vertex(540,270);	
		vertex(540,450);
		vertex(450,450);
		vertex(450,270);
		vertex(472.5f,270);	
		vertex(472.5f,0);	
		endShape();

		beginShape();
		vertex(562.5f,0);
		vertex(630,0);
		vertex(630,450);
		vertex(540,450);
		vertex(540,270);	
		vertex(562.5f,270);	
		vertex(562.5f,0);		
		endShape();

		// The last white key starts at 631, leaving a one-pixel gap after the previous key's 630
		// edge.
		beginShape();
		vertex(631,0);
		vertex(720,0);	
		vertex(720,450);
		vertex(631,450);	
		endShape();

		//black keys 
		fill(0,0,0); //black fill for the black keys
		rect(67.5f, 0, 45, 270);
		rect(157.5f, 0, 45, 270);
		rect(337.5f, 0, 45, 270);
		rect(427.5f, 0, 45, 270);
		rect(517.5f, 0, 45, 270);

		//highlight the pressed key and play its note
		if (keyPressed && key == 'a') 
		{
			sine.freq(261.63f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(0,0);
			vertex(67.5f,0);
			vertex(67.5f,270);
			vertex(90,270);
			vertex(90,450);
			vertex(0,450);	
			vertex(0,0);
			endShape();
		} 
		else if(keyPressed && key == 'w') 
		{
			sine.freq(277.18f); //set frequency of finger equivilant key
			fill(120);
			rect(67.5f, 0, 45, 270);
			
		}
		else if(keyPressed && key == 's') 
		{
			sine.freq(293.66f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(112.5f,0);
			vertex(157.5f,0);	
			vertex(157.5f,270);	
			vertex(180,270);
			vertex(180,450);		
			vertex(90,450);
			vertex(90,270);
			vertex(112.5f,270);
			vertex(112.5f,0);			
			endShape();
		}
		else if(keyPressed && key == 'e') 
		{
			sine.freq(311.13f); //set frequency of finger equivilant key
			fill(120);
			rect(157.5f, 0, 45, 270);
		}
		else if(keyPressed && key == 'd') 
		{
			sine.freq(329.63f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(202.5f,0);
			vertex(270,0);
			vertex(270,450);
			vertex(180,450);
			vertex(180,270);
			vertex(202.5f,270);
			vertex(202.5f,0);
			endShape();
		}
		else if(keyPressed && key == 'f') 
		{
			sine.freq(349.23f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(270,0);
			vertex(337.5f,0);
			vertex(337.5f,270);
			vertex(360,270);
			vertex(360,450);
			vertex(270,450);
			vertex(270,0);
			endShape();
		}
		else if(keyPressed && key == 'u') 
		{
			sine.freq(369.99f); //set frequency of finger equivilant key
			fill(120);
			rect(337.5f, 0, 45, 270);
		}
		else if(keyPressed && key == 'j') 
		{
			sine.freq(392.00f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(382.5f,0);
			vertex(427.5f,0);
			vertex(427.5f,270);
			vertex(450,270);
			vertex(450,450);
			vertex(360,450);
			vertex(360,270);
			vertex(382.5f,270);
			vertex(382.5f,0);
			endShape();
		}
		else if(keyPressed && key == 'i') 
		{
			sine.freq(415.30f); //set frequency of finger equivilant key
			fill(120);
			rect(427.5f, 0, 45, 270);
		}
		else if(keyPressed && key == 'k') 
		{
			sine.freq(440); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(472.5f,0);
			vertex(517.5f,0);
			vertex(517.5f,270);
			vertex(540,270);	
			vertex(540,450);
			vertex(450,450);
			vertex(450,270);
			vertex(472.5f,270);	
			vertex(472.5f,0);	
			endShape();
		}
		else if(keyPressed && key == 'o') 
		{
			sine.freq(466.16f); //set frequency of finger equivilant key
			fill(120);
			rect(517.5f, 0, 45, 270);
		}
		else if(keyPressed && key == 'l') 
		{
			sine.freq(493.88f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(562.5f,0);
			vertex(630,0);
			vertex(630,450);
			vertex(540,450);
			vertex(540,270);	
			vertex(562.5f,270);	
			vertex(562.5f,0);	
			endShape();
		}
		else if(keyPressed && key == ';') 
		{
			sine.freq(523.25f); //set frequency of finger equivilant key
			fill(120);
			beginShape();
			vertex(631,0);
			vertex(720,0);	
			vertex(720,450);
			vertex(631,450);	
			endShape();
		}
		else 
		{
		sine.freq(0); ///reset frequency if key is not pressed
		}

	fill(0xff33d39f);
	textAlign(CENTER);
	textFont(font5);
	text("Press the SPACEBAR for instructions",360,30);

	//displaying the animating notes
	note.update();
	note.display();
	line.update();
	line.display();
	line.shift();

	note1.update();
	note1.display();
	line1.update();
	line1.display();
	line1.shift();

	note2.update();
	note2.display();
	line2.update();
	line2.display();
	line2.shift();

	note3.update();
	note3.display();
	line3.update();
	line3.display();
	line3.shift();

	//buttons
	mute.update(mouseX, mouseY);
	mute.display();
	// Amplitude is reapplied every play frame, so toggling mutePressed takes effect on the next
	// frame.
	if(mutePressed == true) 
	{
		shape(muteSpeaker, 5, 5, 40, 40);
		sine.amp(0);
	} 
	else if(mutePressed == false) 
	{
		shape(soundSpeaker, 5, 6, 39, 39);
		sine.amp(1);
	}
	autoplay.update(mouseX, mouseY);
	autoplay.display();
	if(autoplayPressed == true) 
	{
		for(int i = 0; i < song.size(); i++) 
		{
			startTime = System.currentTimeMillis();
			// The list is raw, so each element is cast back from the boxed Float added in setup.
			sine.freq((float) song.get(i));
			endTime = System.currentTimeMillis();
			// This busy-wait blocks the draw thread for the whole song, so nothing is redrawn and
			// no input is handled until every note has played. Durations are compared as
			// milliseconds against System.currentTimeMillis().
			while(endTime - startTime < (float) time.get(i)) 
			{
				endTime = System.currentTimeMillis();
			}
		}
		// The flag is cleared after one full pass, so a click plays the song once; a second click
		// during playback can only take effect after the loop returns.
		autoplayPressed = false;
	}

	noFill();
	stroke(255);
	strokeWeight(2);
	ellipse(5, 5, 102, 102);
	ellipse(715, 5, 102, 102);
	triangle(688, 8, 688, 38, 713, 23);
	strokeWeight(1);
	
	}

	
	
	////////////// INSTRUCTIONS //////////////////////////////
	public void instructions()
	{
		background(0xff0d0227); //instruction screen background

		textAlign(CENTER);
		textFont(font4);
		fill(0xfff5e0dc);
		text("Instructions",360,90);

		textAlign(LEFT);
		stroke(0xfff5e0dc);
		textFont(font3);
		line(100, 150, 100, 270);
		line(620, 150, 620, 270);
		line(100, 270, 620, 270);

		// Runs i from 1 to 8 for the eight white keys. Lists are read at i-1, and each column is
		// 65 pixels apart starting from x = 100.
		for(i=1; i<9; i++)
		{
			stroke(0xfff5e0dc);
			line(100+65*i, 230, 100+65*i, 270);

			shape(downArrow,50+(i*65), 280, 35, 35);

			//text for keys
			fill(0xfff5e0dc);
			textSize(30);
			text(mKeysBottom.get(i-1), 58+(65*i), 260);
			text(kKeysBottom.get(i-1), 58+(65*i), 348);

			noFill();
			stroke(0xff64ffa3);
			rect(50+(i*65), 320, 35, 35, 5);
			
		}

		for(j=1; j<8; j++) 
		{
			// Indices 3 and 7 are the gaps between E/F and B/C where no black key exists. The top
			// lists hold a blank entry there, and those slots are skipped.
			if(j == 3 || j == 7) 
			{
				continue;
			}

			//text notes 
			fill(0xfff5e0dc);
			stroke(0xfff5e0dc);
			textSize(20);
			text(mKeysTop.get(j-1), 88+(65*j), 222);
			text(mKeysTop2.get(j-1), 88+(65*j), 193);

			textSize(22);
			// The last j adds j pixels, nudging each later top label slightly further right.
			text(kKeysTop.get(j-1), 86+65*j+j, 146);

			line(95+65*j, 200, 105+65*j, 200);
			line(90+65*j, 230, 110+65*j, 230);

			shape(upArrow,90 + (j*65), 155, 20, 20);

			noFill();
			stroke(0xff64ffa3);
			rect(87+(j*65), 126, 26, 26, 3); //black notes
		}

		
		textFont(font2);
		textAlign(CENTER);
		text("Press any key above to continue",360, 410);		
	}

	
	
	//KEYS
	public void keyPressed()
	{

		//advance past title screen 
		if (key == ENTER) 
		{ //hit enter to go to play screen from title 
			stage = 2;
			play();
		}
		else if(key == ' ')
		{
			stage = 2;
			instructions();
		}
		else if(key == BACKSPACE)
		{
			exit();
		}
		else if(stage == 2)
		{
			play();
		}
	}

	
	
	////////////// BUTTONS ///////////////////////////////////////
	class Button 
	{
		int selected;
		int unselected;
		boolean isMouseOver;
		boolean isMousePressed;

		Button(int _selected, int _unselected) 
		{
			selected = _selected;
			unselected = _unselected;
			isMouseOver = false;
			isMousePressed = false;
		}

		public void display() 
		{
			if(isMouseOver == true) 
			{
				stroke(selected);
				fill(selected);
			}
			else 
			{
				stroke(unselected);
				fill(unselected);
			}
			drawButton();
		}

		public void drawButton() {}

		public boolean isPressed() 
		{
			// This reads Processing's mousePressed field, not the isMousePressed member, so it
			// returns true only while hovering and holding the button.
			if(isMouseOver == true) //mouse is over button
			{
			 	if(mousePressed == true) //mouse has been pressed on this button         
			 	{ 		
					return true;			
				}
				else 
				{
					return false;
				}
			}
			else 
			{
				return false;
			}
		}

		public boolean isReleased() 
		{
			isMousePressed = false;
			return false;
		}
	}

	class ButtonCircle extends Button 
	{
		int x;
		int y;
		int r;

		ButtonCircle(int _x, int _y, int _r, int _s, int _us) 
		{
			super(_s, _us);
			x = _x;
			y = _y;
			r = _r;
		}

		public void update(int mx, int my) 
		{
			// The hover test is a circle of radius r around (x, y). Both buttons sit at screen
			// corners, so only about a quarter of each circle is clickable.
			if(dist(mx, my, x, y) <= r) 
			{
				isMouseOver = true;
			}
			else 
			{
				isMouseOver = false;
			}
		}

		public void drawButton() 
		{
			ellipse(x, y, r*2, r*2);
		}
	}

	////////////// NOTES //////////////////////////////////
	//dropping notes
	class Note
	{
		float x;
		float y;
		float speed;
		float angle = 0;

		Note() 
		{
			x = 0; 
			y = 0;
			speed = 0;
		}
		
		Note(float _x, float _y, float _speed) 
		{
			x = _x;
			y = _y;
			speed = _speed;
		}

		public void update() //moves notes 
		{
			// Once y passes 500, which is below the 450-pixel window, the note wraps to y = -10
			// just above the top. Because the check comes before the move, y can overshoot 500 by
			// up to one speed step.
			if(y > 500) 
			{ //if note falls below predetermined point
				y = -10; //note returns to top to continue loop of falling notes  
			}
			else 
			{
				y+=speed;
			}
		}
		
		public void display() //dropping note design
		{
			fill(0);
			strokeWeight(1);
			stroke(0);
			pushMatrix();
			translate(x,y);
			// Scale 0.17 shrinks the 100x80 head drawn at (-50,-50) to about 17x14 pixels offset
			// up-left of (x, y).
			scale(0.17f);
			ellipse(-50, -50, 100, 80);
			strokeWeight(10);
			line(-6, -40, -6, -210);
			line(-6, -210, 60, -195);
			popMatrix();
		} 
	}

	class Lines extends Note //the line that follows note
	{
		float n = 0;
		int m = 0;
		Lines(float _x, float _y, float _s) 
		{
			super(_x, _y, _s);
			// n keeps the original x so shift() can reset the line to it.
			n = _x;
		}

		//shifts the lines right or left depending on the step count, otherwise resets them
		public void shift() 
		{
			// The step counter m gives a repeating pattern. Steps with m%4==2 (2, 6, 10...) shift
			// right by 6. Odd multiples of 3 (3, 9...) and multiples of 4 divisible by 3 (0,
			// 12...) shift left by 6. All other steps snap back to the starting x stored in n, so
			// the drift never accumulates beyond a few steps.
			if(m%2 == 0 && m%4 != 0) 
			{
				x += 6;
			}
			else if(m%3 == 0) 
			{
				x -= 6;
			}
			else 
			{
				x = n;
			}
			m++;
		}
	 	
		//line design 
		public void display() 
		{
			strokeWeight(1);
			// The frame rate is set to 10 on every line display, so the whole sketch runs at 10
			// frames per second from the first play frame on. A note with speed 10 therefore moves
			// 100 pixels per second.
			frameRate(10);
			line(x-35, y-40, x+25, y-40);
			line(x-35, y-30, x+25, y-30);
			line(x-35, y-20, x+25, y-20);
			line(x-35, y-10, x+25, y-10);
			line(x-35, y, x+25, y);
		}
	}

	///////////// PRESSING BUTTONS ////////////////////////////
	//if mute is clicked keys/sound are all on mute
	//if autoplay is clicked will begin an autoplay
	public void mousePressed() 
	{
		// Autoplay is checked first, so if both circles were ever under the mouse only autoplay
		// would toggle.
		if (autoplay.isPressed() == true) 
		{
			autoplayPressed = !autoplayPressed;
		}
		else if (mute.isPressed() == true) 
		{
			mutePressed = !mutePressed;
		}
	}	

	public static void main(String[] passedArgs) 
	{
		String[] appletArgs = new String[] {"s16_group_7_finalproject"};
		if (passedArgs != null) 
		{
			PApplet.main(concat(appletArgs, passedArgs));
		} 
		else 
		{
			PApplet.main(appletArgs);
		}
 	}
}
