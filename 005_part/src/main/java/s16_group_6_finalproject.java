import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PShape;

public class s16_group_6_finalproject extends PApplet {

	Button but1;
	Button but2;
	Button hbut;//help button
	Button xbut; //close button
	Button rbut; //reset button
	int gstate;
	Ball ball1;
	PImage img;
	String[] data; //text loaded from Texture.txt, shown as the title

	int WIDTH, HEIGHT; // window size

	int radius; //ripple size on mouse move
	int[] texture; //static background image
	int[] ripple_list; //water height values, two buffers with border lines

	int[] ripple; //ripple texture to be drawn on screen

	Ripple ripple1; //screen containing rippling image
	int FIELD_SIZE; //size of ripple_list

	int index1; //start of the current buffer in ripple_list
	int index2; //start of the previous buffer in ripple_list

	int newindex; //stores index1 value
	int source; //position in the current buffer
	int offsetX;
	int offsetY;

	Minim minim;
	AudioPlayer background;

	PShape body;
	PShape spot1;


	// ===========================================================
	// Initialization
	// ===========================================================

	public void setup() {
		WIDTH  = width;
		HEIGHT = height;

		img = loadImage("background.jpg");
		frameRate(40);

		radius = 6;

		// Two water buffers, each with one empty border row above and below, so 500x500 gives 500
		// * 502 * 2 = 502000 entries.
		FIELD_SIZE = width * (height + 2) * 2;
		index1 = width; // upper line will be empty, as a border
		// The second buffer starts after the first buffer's height+2 rows, plus its own top border
		// row: 500 * 503 = 251500.
		index2 = width * (height + 3);
		ripple_list = new int[FIELD_SIZE];
		ripple = new int[width * height];
		texture = new int[width * height];
		ripple1 = new Ripple();

		image(img, 0, 0);
		loadPixels();

		but1 = new Button(200, 40, 20, "START", 250, 250, 1);
		hbut = new Button(40, 40, 14, "Help", 50, 450, 2);
		xbut = new Button(20, 20, 14, "X", width-110, 160, 1);
		rbut = new Button(20, 20 , 14, "X", 110, 340, 3);

		gstate = 0;

		rectMode(CENTER);
		textAlign(CENTER);

		ball1 = new Ball();

		//AudioPlayer
		minim = new Minim(this);
		background = minim.loadFile("water.mp3");
		background.loop();

		//loading text in string
		data = loadStrings("Texture.txt");
	}


	// ===========================================================
	// Per-frame processing
	// ===========================================================

	public void draw() {

		//music mute & unmute key
		if (keyPressed) {
			if (key == 'm') {
				background.mute();
			}
		}

		if (keyPressed) {
			if (key == 'u') {
				background.unmute();
			}
		}

		//setup refresh
		if (gstate == 3) {
			background.mute(); //silences the old player before setup loads a new one
			minim.stop(); //and closes it with its Minim, as setup makes new ones
			// Re-running setup clears both water buffers, loads a fresh player and returns gstate
			// to 0.
			setup();
		}

		// start menu
		if (gstate == 0) {
			updatePixels();
			fill(0, 0, 0, 50);
			noStroke();
			rect(250, 250, width - 40, height - 40);
			but1.display();
			fill(0);

			// Texture.txt needs at least one line, or this index fails.
			text(data[0], width/2, 50);
			text("Move mouse cursor to create ripples in water",  250, 100);
			text("Left arrow minimizes ripple size", 250 , 120);
			text("Right arrow maximizes ripple size", 250, 140);
			text("Down arrow resets to median value", 250, 160);
			text("'m' to mute", 250, 180);
			text("'u' to unmute", 250, 200);

		}

		//Main screen
		else if (gstate ==1) {
			noCursor();
			image(img, 0, 0);
			loadPixels();
			// This texture shares the pixels array. render() must read it before Ripple.display()
			// overwrites pixels.
			texture = pixels;
			render();
			ripple1.display();
			updatePixels();
			hbut.display();
			ball1.display();
		}

		//help menu
		else if (gstate==2) {
			cursor();
			updatePixels();
			fill(0, 0, 0, 50);
			noStroke();
			rect(250,250, width - 200, height - 300);
			fill(0);
			text("Control Menu", 250, 220);
			text("Left/Down/Right arrow: adjust ripple size", 250, 250);
			text("Resume", width-148, 165);
			text("Restart", 148, 345);
			text("Current Ripple Size: " + radius, 250, 270);
			text("'M': mute", 250, 290);
			text("'U': unmute", 250, 310);
			xbut.display();
			rbut.display();
		}


		// arrow key functions
		if ( key == CODED ) {
			if ( keyCode == RIGHT ) radius = 9;
			if ( keyCode == LEFT  ) radius = 3;
			if ( keyCode == DOWN  ) radius = 6;
		}
	}


	// ===========================================================
	// render
	// ===========================================================

	public void render() {
		if (gstate == 1) {
			int a, x, y;
			short data;

			//flip
			newindex = index1;
			// Swap buffers every frame so the one just written becomes the previous state for the
			// next frame.
			index1 = index2;
			index2 = newindex;

			a = 0;
			// The border rows keep source - WIDTH and source + WIDTH inside the array on the first
			// and last rows.
			source=index1;
			//ripple calculation for each pixel
			for ( y = 0; y < HEIGHT; y++ ) {
				for ( x = 0; x < WIDTH; x++ ) {

					//algorithm for the ripple effect
					data = (short)(( ripple_list[source - WIDTH] + ripple_list[source + WIDTH] +
								ripple_list[source -     1] + ripple_list[source +     1] ) >> 1);
					// Subtracting the older height from half the four-neighbour sum makes the wave
					// travel outward.
					data -= ripple_list[index2 + a];
					// Damping removes about 1/32 each frame, e.g. 64 becomes 62, so ripples fade
					// out.
					data -= data >> 5;
					ripple_list[index2 + a] = data;

					//refraction factor
					data = (short)(1024 - data);
					//offset the screen
					offsetX = ((x - WIDTH) * data / 1024) + WIDTH;
					// A height of 0 gives 1024 and no shift. At 1000 with x = 0 and WIDTH = 500,
					// the shift is -500*1000/1024 = -488, so offsetX is 12.
					offsetY = ((y - HEIGHT) * data / 1024) + HEIGHT;

					//if ripple is larger than screen, fix to screen size
					if (offsetX >= WIDTH) {
						offsetX = WIDTH - 1;
					}
					if (offsetX < 0)  {
						offsetX = 0;
					}
					if (offsetY >= HEIGHT) {
						offsetY = HEIGHT - 1;
					}
					if (offsetY < 0) {
						offsetY = 0;
					}

					//filling pixel values to screen
					ripple[a] = texture[offsetX + (offsetY * WIDTH)];
					source++; //increment index
					a++; //increment index
				}
			}
		}
	}


	// ===========================================================
	// Callback Functions
	// ===========================================================
	public void mouseMoved() {
		move(mouseX, mouseY);
	}

	public void move(int x, int y) {
		if (gstate==1) {
			short wave;
			int i, j;
			wave = 100;
			for ( j = y - radius; j < y + radius; j++ )
				for ( i = x - radius; i < x + radius; i++ )
					if ( j >= 0 && j < HEIGHT && i >= 0 && i < WIDTH )
						ripple_list[index1 + (j * WIDTH) + i] += wave;
		}
	}

	// ===========================================================
	// button class
	// ===========================================================

	class Button {
		int x;
		int y;
		int size;
		String text;
		int xpos;
		int ypos;
		int state; //menu changing

		//constructor
		Button(int _x, int _y, int _size, String _text, int _xpos, int _ypos, int _state) {
			x = _x;
			y = _y;
			size = _size;
			text = _text;
			xpos = _xpos;
			ypos = _ypos;
			// Sets the global text size when the button is built, not when it is drawn.
			textSize(size);
			state = _state;
		}

		public void display() {
			fill(50);
			stroke(50);
			rect(xpos, ypos, x, y);
			if(mouseX < (xpos + x/2) && mouseX > (xpos - x/2) && mouseY < (ypos + y/2) && mouseY > (ypos - y/2)) {
				fill(255);
				stroke(255);
				text(text, xpos, ypos+5);
				if (mousePressed) {
					// Fires on every frame the mouse is held over the button, not once per click.
					gstate = state;
				}
			}
			else {
				fill(150);
				stroke(150);
				text(text, xpos, ypos + 5);
			}
		}
	}

	// ===========================================================
	// Ripple class
	// ===========================================================

	class Ripple {

		int[] texture;

		//constructor
		Ripple(){
			texture = new int[width * height];
		}

		public void display() {
			texture = pixels;
			for(int i = 0; i < pixels.length; i++) {
				pixels[i] = ripple[i];
			}
		}
	}

	// ===========================================================
	// ball class
	// ===========================================================

	class Ball {
		Ball() { 
			stroke(150, 10, 10);
			fill(240);
			body = createShape(ELLIPSE, 0.0f, 0.0f, 20.0f, 20.0f);
			fill(150, 10, 10);
			spot1 = createShape(ELLIPSE, -1.0f, -1.0f, 5.0f, 5.0f);
			spot1.translate(1.0f, 1.0f);
		}

		public void display() {
			PShape bball = createShape(GROUP);
			bball.addChild(body);
			bball.addChild(spot1);
			// The group is rebuilt each frame, so this translation never builds up.
			bball.translate(mouseX, mouseY);
			// Turns the spot 0.02 radians per frame, about 0.8 radians per second at 40 fps.
			spot1.rotate(0.02f);
			shape(bball);
		}
	}

	// ===========================================================
	// main method
	// ===========================================================

	public void settings() {
		size(500, 500);
		smooth();
	}

	static public void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "s16_group_6_finalproject" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
