/*
 * A Processing drawing toy in which clicking a buddy character opens a dialogue menu for picking a
 * brush size, mixing an RGB color on three sliders, switching the page behind the drawing (free
 * draw, a generated maze or one of four coloring images) or clearing the painting. Each frame,
 * draw() shows the offscreen pg layer, draws the canvas page and the buddy over it, then any open
 * dialogue, and rebuilds the Brush from the current color and size. mouseDragged paints into pg
 * only while no menu flag is set. The flags openmenu to openmenu4 and clickcount carry menu state
 * between clicks, and the Textblock flags pick which dialogue is drawn. Mazes grow as a random
 * spanning tree: random frontier cells are joined one at a time to the maze built so far.
 */
import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;
import processing.sound.SoundFile;

public class s16_group_19_finalproject extends PApplet{
	Canvas canvas;
	Brush brush;
	Body buddy;
	Scrollbar red, blue, green;
	Preview preview;
	Textblock dialogueL;
	Textblock dialogueR;
	
	PGraphics pg;
	SoundFile splat;
	Minim minim;
	AudioPlayer music;
	
	/**
	 * Channel values are kept in 0..255 by the constrain calls in mouseDragged.
	 */
	int currR, currG, currB;
	int currColor;
	/**
	 * openmenu is the main menu, openmenu2 the page tab, openmenu3 the color tab and openmenu4 the
	 * brush tab.
	 */
	boolean openmenu, openmenu2, openmenu3, openmenu4;
	/**
	 * clickcount counts clicks on the buddy and goes back to 0 on the second click. currBrush is
	 * the brush diameter in pixels.
	 */
	int clickcount, keycount, currBrush;
	boolean playon;
	
	public void setup() {
		canvas = new Canvas();//canvas thats displayed in the back
		buddy = new Body(60,650);//the buddy's main scene
		dialogueL = new Textblock(150, 400);//left dialogue textblock
		dialogueR = new Textblock(450, 400);//right dialogue textblock
		red = new Scrollbar(160, 410, "r");//scrollbars for colors
		green = new Scrollbar(160, 460, "g");
		blue = new Scrollbar(160, 510, "b");
		preview = new Preview(160,560);//prints out the current selecte color
		currR = 0;//current color values
		currG = 0;
		currB = 0;
		// color() packs the three channels into one ARGB int, which Preview and Brush take as is.
		currColor = color(currR, currG, currB);//summation of current rgb values
		currBrush = 10;//starting brush size
		openmenu = false;
		openmenu2 = false;
		openmenu3 = false;
		openmenu4 = false;
		keycount = 0;
		
		// The layer matches the 800x800 window and starts white. Every clear or page change
		// replaces it with a new white layer.
		pg = createGraphics(800,800);//second layer that draws are put on
		pg.beginDraw();
		pg.background(255);
		pg.endDraw();
		
		minim = new Minim(this);
		music = minim.loadFile("Wings_of_Kynareth.mp3");
		splat = new SoundFile(this, "Blop.mp3");
		
		splat.amp(0.07f);
		// A gain of -30 dB plays the background track quietly.
		music.setGain(-30);
		music.loop();
		playon = true;
	}
	
	public void draw() {

		//display stuff
		image(pg, 0, 0);
		canvas.display();
		buddy.timer();
		if(clickcount < 8) dialogueL.display();
		else dialogueR.display();
		
		//update color
		currColor = color(currR, currG, currB);
		preview.updateCol(currColor);
		red.updateColor(currR);
		green.updateColor(currG);
		blue.updateColor(currB);
		
		//if the user is on colors, display colors
		if(openmenu3) {
			red.display();
			green.display();
			blue.display();
			preview.display();
		}
		
		//update current brush
		brush = new Brush(currColor, currBrush);		
	}//end draw
	
	/**
	 * The blocks run in this order on purpose. The main-menu block comes last, so a click that
	 * opens a tab there is not also handled by that tab's block above in the same press. For
	 * example, choosing "Change COLOR" sets openmenu3 only after the color block has already been
	 * skipped.
	 */
	public void mousePressed(){	
		//if the user clicks on the buddy, a dialogue textblock pops up
		if(mouseX >= buddy.currX && mouseX <= buddy.currX+100 && mouseY >= buddy.currY && mouseY <= buddy.currY + 100){
			clickcount++;
			buddy.face.speaker();
			splat.play();
			
			// The first click opens the main menu. The second click closes whatever dialogue is
			// open and resets the count.
			if(clickcount == 1){
				dialogueL.mainscreen();
				openmenu = true;		
			}else if(openmenu4 && clickcount == 2){
				openmenu4 = false;
				clickcount = 0;
				dialogueL.noscreen();
				openmenu = false;
			}else if(clickcount == 2){
				clickcount = 0;
				dialogueL.noscreen();
				openmenu = false;
			}
		}
		
		//if the user is on the bursh tab, allow the selection of a brush
		if(openmenu4){
			if(mouseX >= 160 && mouseX <= 200 && mouseY>= 555 && mouseY <= 610){
				currBrush = 10;
			}else if(mouseX >= 220 && mouseX <= 260 && mouseY >= 555 && mouseY <= 610){
				currBrush = 15;
			}else if(mouseX >= 290 && mouseX <= 320 && mouseY >= 555 && mouseY <= 610){
				currBrush = 20;
			}else if(mouseX >= 370 && mouseX <= 400 && mouseY >= 555 && mouseY <= 610){
				currBrush = 25;
			}
			dialogueL.noscreen();
		}
		
		//if the user is on the color tab, they can return to the user window
		if(openmenu3 && mouseX >= buddy.currX && mouseX <= buddy.currX+100 && mouseY >= buddy.currY && mouseY <= buddy.currY + 100){
			openmenu3 = false;
			splat.play();
		}
		
		//if user is on page tab, select different pages
		if(openmenu2){
			if(mouseX >= 160 && mouseX <= 260 && mouseY >= 560 && mouseY <= 585){
				pg = createGraphics(800,800);
				pg.beginDraw();
				pg.background(255);
				pg.endDraw();
				dialogueL.noscreen();
				canvas.selectFree();
				openmenu2 = false;
			}else if(mouseX >= 160 && mouseX <= 260 && mouseY >= 590 && mouseY <= 615){
				pg = createGraphics(800,800);
				pg.beginDraw();
				pg.background(255);
				pg.endDraw();
				dialogueL.noscreen();
				canvas.selectMaze();
				openmenu2 = false;
			}else if(mouseX >= 160 && mouseX <= 260 && mouseY >= 620 && mouseY <= 645){
				pg = createGraphics(800,800);
				pg.beginDraw();
				pg.background(255);
				pg.endDraw();
				dialogueL.noscreen();
				canvas.selectPage();
				openmenu2 = false;
			}
		}
		
		//if the main menu selection has been made, prompt user for decision
		if(openmenu){
			if (mouseX >= 160 && mouseX <= 260 && mouseY >= 560 && mouseY <= 585) {
				dialogueL.colorscreen();
				openmenu = false;
				openmenu3 = true;
			} else if (mouseX >= 160 && mouseX <= 260 && mouseY >= 590 && mouseY <= 615) {
				openmenu = false;
				openmenu2 = true;
				dialogueL.pagesscreen();
			}else if (mouseX >= 160 && mouseX <= 260 && mouseY >= 530 && mouseY <= 555) {
				openmenu = false;
				openmenu4 = true;
				dialogueL.brushesscreen();
			}else if (mouseX >= 160 && mouseX <= 260 && mouseY >= 620 && mouseY <= 645) {
				pg = createGraphics(800,800);
				pg.beginDraw();
				pg.background(255);
				pg.endDraw();
				dialogueL.noscreen();
				if(canvas.freeC) canvas.selectFree();
				else if (canvas.mazeC) canvas.mazeC = true;
				else if(canvas.imgC) canvas.imgC = true;
				openmenu2 = false;
				openmenu = false;
			}
		}
		
	}//end mousePressed
	
	/**
	 * The 255-pixel slider tracks start at x 160, so the offset from 160 is the channel value. For
	 * example, mouseX 300 gives 140. The marker is clamped to 160..415 so its left edge stays on
	 * the track.
	 */
	public void mouseDragged() {
		
		//if on the screen of colors, allow mixing of sliders
		if(openmenu3 && mouseX <= 420 && mouseX >= 155){
			//Sliders 
			if(mouseY <= 430 && mouseY >= 410){
				currR = constrain(mouseX - 160, 0, 255);
				red.markerX = constrain(mouseX, 160, 415);
			}
			if(mouseY <= 480 && mouseY >= 460){
				currG = constrain(mouseX - 160, 0, 255);
				green.markerX = constrain(mouseX, 160, 415);
			}
			if(mouseY <= 530 && mouseY >= 510){
				currB = constrain(mouseX - 160, 0, 255);	
				blue.markerX = constrain(mouseX, 160, 415);
			}
		}
		//in canvas, drag brush
		if(!openmenu && !openmenu2 && !openmenu3 && !openmenu4)  brush.display();
		
	}//end MouseDragged
	
	/**
	 * playon follows the music state but is only written here and in setup.
	 */
	public void keyPressed() {
		//if tab is pressed, pause or resume the music
		if (keyCode == TAB) {
			if(music.isPlaying()){
				playon = false;
				music.pause();
			}else{
				music.play();
				playon = true;
			}
		}
	}

	/**
	 * Frame counters shared by Body. squishtimer drives the squash animation and blinktimer drives
	 * the blink.
	 */
	int squishtimer = 0,  blinktimer= 0;
	boolean change = false;
	
	class Body{
		PImage bodyR, bodyL, currBody;
		Face face;

		int xposL, yposL, xposR, yposR, xdistL, ydistL, xdistR, ydistR, currX, currY, currXdist, currYdist;

		/**
		 * The face is drawn 50 px right of and 60 px below the body corner.
		 */
		Body(int _x, int _y){
			bodyL = loadImage("buddyLeft.png");
			face = new Face();
			
			xposL = _x;
			yposL = _y;
			xdistL = 50;
			ydistL = 60;

			currBody = bodyL;
			
			currX = xposL;
			currY = yposL;
			currXdist = xdistL;
			currYdist = ydistL;
		}

		/**
		 * The blink face shows for blinktimer values 251 to 259, which is nine frames. At 259 the
		 * face returns to normal and the counter resets to 0, then it is incremented to 1.
		 */
		public void display(){
			imageMode(CORNER);
			image(currBody, currX, currY, 100, 100);
			
			if(blinktimer > 250 && blinktimer <260){
				face.blinker();
				face.display(currX + currXdist, currY + currYdist);
				if(blinktimer == 259){
					face.normer();
					blinktimer = 0;
				}
			}else{
				face.display(currX + currXdist, currY + currYdist);
			}
			blinktimer++;
		}
		
		/**
		 * This is the squashed pose: 10 px wider and 5 px shorter, shifted so it stays centred and
		 * sits lower. The face drops 3 px to match.
		 */
		public void animate(){
			imageMode(CORNER);
			image(currBody, currX - 5, currY + 5, 110, 95);
			
			if(blinktimer > 250 && blinktimer <260){
				face.blinker();
				face.display(currX + currXdist, currY + currYdist + 3);
				if(blinktimer == 259){
					face.normer();
					blinktimer = 0;
				}
			}else{
				face.display(currX + currXdist, currY + currYdist + 3);
			}
			blinktimer++;
		}
		
		/**
		 * Values 26 to 44 draw the squashed pose, which is 19 frames. At 44 the counter resets and
		 * is incremented to 1, so frames 1 to 25 draw the normal pose and the cycle repeats every
		 * 44 frames.
		 */
		public void timer(){
			if(squishtimer > 25 && squishtimer < 45){
				animate();
				if(squishtimer == 44) squishtimer = 0;
			}else display();
			
			squishtimer++;
		}
	} 	
	
	/**
	 * The three flags act as one exclusive state set by the methods below. display checks normal
	 * first. The talking face set by speaker lasts until the next blink, after which normer
	 * returns the face to normal.
	 */
	class Face {
		boolean blink, normal, speak;
		
		Face(){
			normal = true;
			blink = false;
			speak = false;
		}
		
		public void display(int _xpos, int _ypos){
			if(normal){
				//eyes regular
				noStroke();
				fill(0);
				ellipse(_xpos, _ypos, 10, 10);
				ellipse(_xpos + 35, _ypos, 10, 10);
				//mouth regular
				stroke(0);
				strokeWeight(5);
				line(_xpos + 10, _ypos + 10, _xpos + 15, _ypos + 15);
				line(_xpos + 15, _ypos + 15, _xpos + 20, _ypos + 10);
			} else if(blink){
				//eyes blink
				stroke(0);
				strokeWeight(5);
				line(_xpos - 3, _ypos, _xpos + 2, _ypos);
				line(_xpos + 30, _ypos, _xpos + 35, _ypos);
				//mouth blink
				line(_xpos + 10, _ypos + 10, _xpos + 15, _ypos + 15);
				line(_xpos + 15, _ypos + 15, _xpos + 20, _ypos + 10);
			} else if (speak){
				noStroke();
				//eyes "talking"
				fill(0);
				ellipse(_xpos, _ypos, 10, 10);
				ellipse(_xpos + 35, _ypos, 10, 10);
				//mouth while "talking"
				stroke(0);
				strokeWeight(4);
				noFill();
				ellipse(_xpos + 15, _ypos + 12, 7, 7);
			}
		}
		
		public void blinker(){
			blink = true;
			normal = false;
			speak = false;
		}
		
		public void normer(){
			blink = false;
			normal = true;
			speak = false;
		}
		
		public void speaker(){
			blink = false;
			normal = false;
			speak = true;
		}
	}
	
	class Scrollbar{
		int xpos, ypos, markerX, markerY, colornum;
		String colorname;
		
		Scrollbar(int _xpos, int _ypos, String rgb){//r, g, b scrollbar for the "color" options
			xpos = _xpos;
			ypos = _ypos;
			markerX = _xpos;
			markerY = _ypos;
			colorname = rgb;
		}
		
		/**
		 * The track is filled in its own channel at the current value, so it shows how strong that
		 * channel is.
		 */
		public void display() {
			noStroke();
			if(colorname == "r") fill(colornum, 0, 0);
			else if (colorname == "g") fill(0, colornum, 0);
			else if (colorname == "b") fill(0, 0, colornum);
			rect(xpos, ypos, 255, 20, 5);
			marker();
		}
		
		public void marker(){
			noStroke();
			fill(255);
			rect(markerX, markerY, 5, 20);
		}
		
		public void turnoff(){
			pushMatrix();
			translate(805,805);
			popMatrix();
		}
		
		public void updateColor(int _colornum){
			colornum=_colornum;
		}
	}
	
	class Preview{
		int xpos, ypos, mixed;
		
		Preview(int _xpos, int _ypos){
			xpos = _xpos;
			ypos = _ypos;
			mixed = color(0, 0, 0);
		}
		
		/**
		 * mixed is refreshed each frame from currColor by updateCol.
		 */
		public void display(){
			noStroke();
			fill(mixed);
			rect (xpos, ypos, 255, 20, 3);
		}
		
		public void offmode(){
			pushMatrix();
			translate(805,805);
			popMatrix();
		}
		
		public void updateCol(int _newCol){
			mixed = _newCol;
		}
	}
	
	class Brush{
		int c, brushsize;
		
		Brush(int _c, int _size){
			c = _c;
			brushsize = _size;
		}
		
		/**
		 * This draws only while a mouse button is held. beginDraw and endDraw wrap each dab, so it
		 * lands on the pg layer and not on the screen.
		 */
		public void display(){
			pg.beginDraw();
			if(mousePressed){
				pg.noStroke();
				pg.fill(c);
				pg.ellipse(mouseX, mouseY, brushsize, brushsize);
			}
			pg.endDraw();
		}
	}
	
	/**
	 * At most one of the three flags is true after any select call. With all of them false, as at
	 * start, or with freeC true, display draws nothing, so only the pg layer shows.
	 */
	class Canvas{
		boolean freeC, mazeC, imgC;
		PImage[] imgList;
		MazeMap maze;
		
		/**
		 * This is an index into imgList and cycles through 0 to 3.
		 */
		int current = 0;
		
		Canvas(){
			freeC = false;
			mazeC = false;
			imgC = false;
			
			// The images are loaded from color1.png to color4.png into slots 0 to 3.
			imgList = new PImage[4];
			for(int i = 0; i < 4; i++) {
				PImage tempIMG = loadImage("color" + (i + 1) + ".png");
				imgList[i] = tempIMG;
			}
			
			maze = new MazeMap(25, 150, 150);
			maze.generateMaze();
		}
		
		public void display(){
			if(!freeC){
				if(mazeC){
					maze.display();
				}else if(imgC){
					imageMode(CENTER);
					image(imgList[current], 400, 400);
				}
			}
		}
		
		public void selectFree(){
			freeC = true;
			mazeC = false;
			imgC = false;
		}
		
		public void selectMaze(){
			freeC = false;
			mazeC = true;
			imgC = false;
			// Each choice of the maze page builds a new random maze.
			maze = new MazeMap(25, 150, 150);			
			maze.generateMaze();
		}
		
		public void selectPage(){
			freeC = false;
			mazeC = false;
			imgC = true;
			// The index moves forward before the image is shown. From the start the first page
			// shown is slot 1, and after slot 3 it wraps to 0.
			current++;
			if(current == 4) current = 0;
		}

	}
	
	/**
	 * Every node starts with all four walls. Walls are removed in pairs as generateMaze joins
	 * nodes.
	 */
	class MazeNode{
		boolean top, bottom, left, right;
		int nodeID;
		MazeNode above, below, rght, lft, previous;
		
		/**
		 * The ID is the row-major index i*size + j.
		 */
		MazeNode(int _nodeID){
			top = true;
			bottom = true;
			left = true;
			right = true;
			
			nodeID = _nodeID;
			above = null;
			below = null;
			rght = null;
			lft = null;
			previous = null;
		}
		
		/**
		 * Each node is a 20-pixel cell, and a side is drawn only while its wall is still there.
		 */
		public void display(int _posX, int _posY){
			stroke(0);
			strokeWeight(1);
			
			if(top) line(_posX, _posY, _posX + 20, _posY);
			if(bottom) line(_posX, _posY + 20, _posX + 20, _posY + 20);
			if(left) line(_posX, _posY, _posX, _posY + 20);
			if(right) line(_posX + 20, _posY, _posX + 20, _posY + 20);
		}
		
		/**
		 * This removes the wall that faces a grid neighbour, worked out from the ID difference.
		 * With size 25 the node above is 25 lower, so node 30 joined to node 5 loses its top wall.
		 * Node 29 is the left neighbour and node 31 the right. It assumes the argument is an
		 * adjacent cell and size is at least 2.
		 */
		public void updateNode(MazeNode _node){
			int tempID = _node.nodeID;
			if(tempID < nodeID -1) top = false;
			else if(tempID == nodeID - 1) left = false;
			else if(tempID == nodeID + 1) right = false;
			else if(tempID > nodeID + 1) bottom = false;
		}
		
		public void setAbove (MazeNode _above){ above = _above;}
			
		public void setBelow (MazeNode _below){ below = _below;}
			
		public void setRight (MazeNode _rght){ rght = _rght;}
			
		public void setLeft (MazeNode _lft){ lft = _lft;}
			
		public void setPrev (MazeNode _prev){ previous = _prev;}
		
		public MazeNode getAbove(){ return above;}
		
		public MazeNode getBelow(){ return below;}
		
		public MazeNode getRight(){ return rght;}
		
		public MazeNode getLeft(){ return lft;}
		
		public MazeNode getPrev(){ return previous;}
	}
	
	/**
	 * grid holds every node with its neighbour links. frontier holds cells next to the maze, each
	 * with a previous link to a maze cell. endgame holds the cells already carved into the maze.
	 */
	class MazeMap{
		MazeNode[][] grid, frontier, endgame;
		int size, xstart, ystart;
		
		MazeMap(int _size, int _x, int _y){
			size = _size;
			xstart = _x;
			ystart = _y;
			frontier = new MazeNode[_size][_size];
			endgame = new MazeNode[_size][_size];
			grid = new MazeNode[_size][_size];
			
			for(int i = 0; i < _size; i++){
				for(int j = 0; j < _size; j++){
					grid[i][j] = new MazeNode(i*_size + j);
				}
			}
			
			// Neighbour links stay null along the borders, and generateMaze relies on those nulls
			// to avoid stepping outside the grid.
			for(int i = 0; i < _size; i++){
				for(int j = 0; j < _size; j++){
					if(i != 0){
						grid[i][j].setAbove (grid[i-1][j]);
					} 
					if(i != _size - 1){
						grid[i][j].setBelow (grid[i+1][j]);
					}
					if(j != 0){
						grid[i][j].setLeft (grid[i][j-1]);
					} 
					if(j != _size - 1){
						grid[i][j].setRight (grid[i][j+1]);
					}
				}
			}
		}
		
		/**
		 * endgame[j][i] is drawn with row j as the y position. The 25 cells of 20 px span 150 to
		 * 650. This needs generateMaze to have filled every cell first.
		 */
		public void display(){
			for(int i = 0; i < size; i++){
				for(int j = 0; j < size; j++){
					//handle entrance
					if(endgame[j][i].nodeID == 0) endgame[j][i].left = false;
					if(endgame[j][i].nodeID == pow(size, 2) - 1) endgame[j][i].right = false;
					
					endgame[j][i].display(i*20+xstart, j*20+ystart);
				}
			}
		}
		
		public void generateMaze(){
			// Cell IDs are turned back into a row and column. For example, ID 57 with size 25 is
			// row 2, column 7.
			int randID = (int) random(pow(size, 2));
			int randI = randID / size;
			int randJ = randID % size;
			
			endgame[randI][randJ] = grid[randI][randJ];
			
			//check for connections, add to frontier with them as previous
			if(grid[randI][randJ].getAbove() != null){
				frontier[randI-1][randJ] = grid[randI][randJ].getAbove();
				frontier[randI-1][randJ].setPrev(endgame[randI][randJ]);
			}
			if(grid[randI][randJ].getBelow() != null){
				frontier[randI+1][randJ] = grid[randI][randJ].getBelow();
				frontier[randI+1][randJ].setPrev(endgame[randI][randJ]);
			}
			if(grid[randI][randJ].getLeft() != null){
				frontier[randI][randJ-1] = grid[randI][randJ].getLeft();
				frontier[randI][randJ-1].setPrev(endgame[randI][randJ]);
			}
			if(grid[randI][randJ].getRight() != null){
				frontier[randI][randJ+1] = grid[randI][randJ].getRight();
				frontier[randI][randJ+1].setPrev(endgame[randI][randJ]);
			}
			
			//iterate through grid and build maze
			for(int i = 0; i < pow(size, 2) - 1; i++){
				randID = (int) random(pow(size, 2));
				randI = randID / size;
				randJ = randID % size;
				
				//repeat until a frontier node ID is found
				while(frontier[randI][randJ] == null || endgame[randI][randJ] != null){
					randID = (int) random(pow(size, 2));
					randI = randID / size;
					randJ = randID % size;
				}
				
				//succesful spot found, adding to endgame and updating frontier
				endgame[randI][randJ] = frontier[randI][randJ];
				// Removing the facing walls on both nodes joins the new cell to the maze cell that
				// put it on the frontier. Because each cell is joined exactly once, the result is
				// a tree.
				endgame[randI][randJ].updateNode(endgame[randI][randJ].getPrev());
				endgame[randI][randJ].getPrev().updateNode(endgame[randI][randJ]);
				frontier[randI][randJ] = null;
				
				//check for connections, add to frontier
				if(grid[randI][randJ].getAbove() != null && endgame[randI - 1][randJ] == null){
					frontier[randI - 1][randJ] = grid[randI][randJ].getAbove();
					frontier[randI - 1][randJ].setPrev(endgame[randI][randJ]);
				}
				if(grid[randI][randJ].getBelow() != null && endgame[randI + 1][randJ] == null){
					frontier[randI + 1][randJ] = grid[randI][randJ].getBelow();
					frontier[randI + 1][randJ].setPrev(endgame[randI][randJ]);
				}
				if(grid[randI][randJ].getLeft() != null && endgame[randI][randJ - 1] == null){
					frontier[randI][randJ - 1] = grid[randI][randJ].getLeft();
					frontier[randI][randJ - 1].setPrev(endgame[randI][randJ]);
				}
				if(grid[randI][randJ].getRight() != null && endgame[randI][randJ + 1] == null){
					frontier[randI][randJ + 1] = grid[randI][randJ].getRight();
					frontier[randI][randJ + 1].setPrev(endgame[randI][randJ]);
				}
			}
		}
	}
	
	/**
	 * The four flags are exclusive and are set by the screen methods below. brushes is not set in
	 * the constructor and keeps Java's default of false.
	 */
	class Textblock{
		int xpos, ypos;
		boolean main, pages, colors, brushes;
		PFont lfont, mfont, sfont;
		
		Textblock(int _xpos, int _ypos){
			xpos = _xpos;
			ypos = _ypos;
			main = false;
			pages = false;
			colors = false;
			
			// Three sizes of the same font: 40 for headings, 20 for menu rows and 15 for labels.
			lfont = createFont("Besom.ttf", 40);
			mfont = createFont("Besom.ttf", 20);
			sfont = createFont("Besom.ttf", 15);
		}
		
		/**
		 * The coordinates are relative to xpos and ypos. With the left block at 150,400, the hit
		 * boxes in mousePressed line up with these rows, sliders and circles.
		 */
		public void display(){
			if(main){
				stroke(0);
				strokeWeight(2);
				fill (255);
				rect(xpos, ypos, 200, 250, 10);
				noStroke();
				fill(0);
				textFont(lfont);
				text("What would", xpos + 10, ypos + 40);
				text("you like to", xpos + 10, ypos + 80);
				text("do?", xpos + 10, ypos + 120);
				
				textFont(mfont);
				text("Change Brush", xpos + 10, ypos + 150);
				text("Change COLOR", xpos + 10, ypos + 180);
				text("Change CANVAS", xpos + 10, ypos + 210);
				text("Clear Screen", xpos + 10, ypos + 240);
				
			}else if(pages){
				stroke(0);
				strokeWeight(2);
				fill (255);
				rect(xpos, ypos, 200, 250, 10);
				noStroke();
				fill(0);
				textFont(lfont);
				text("What would", xpos + 10, ypos + 40);
				text("you like to", xpos + 10, ypos + 80);
				text("do?", xpos + 10, ypos + 120);
				
				textFont(mfont);
				text("Free draw", xpos + 10, ypos + 180);
				text("Maze", xpos + 10, ypos + 210);
				text("Coloring Page", xpos + 10, ypos + 240);	
				
			}else if(colors){
				// The panel is moved up 90 px so the labels sit just above the slider rows at y
				// 410, 460 and 510 and the preview at 560.
				stroke(0);
				strokeWeight(2);
				fill (255);
				rect(xpos, ypos - 90, 275, 320, 10);
				noStroke();
				fill(0);
				textFont(lfont);
				text("Select your Color", xpos + 5, ypos - 50);
				textFont(sfont);
				text("Red", xpos + 10, ypos);
				text("Green", xpos + 10, ypos + 50);
				text("Blue", xpos + 10, ypos + 100);
				text("Preview", xpos + 10, ypos + 150);
				
			}else if(brushes){
				stroke(0);
				strokeWeight(2);
				fill (255);
				rect(xpos, ypos + 85, 275, 170, 10);
				noStroke();
				fill(0);
				textFont(lfont);
				text("Select your Brush", xpos + 5, ypos + 130);
				textFont(sfont);
				text("10", xpos + 20, ypos + 170);
				text("15", xpos + 80, ypos + 170);
				text("20", xpos + 155, ypos + 170);
				text("25", xpos + 230, ypos + 170);
				
				noStroke();
				fill(0);
				// The sample circles are centred at x 175, 235, 310 and 385, y 590, inside the
				// brush hit boxes in mousePressed. Each is drawn at its brush diameter.
				ellipse(xpos + 25, ypos + 190, 10, 10);
				ellipse(xpos + 85, ypos + 190, 15, 15);
				ellipse(xpos + 160, ypos + 190, 20, 20);
				ellipse(xpos + 235, ypos + 190, 25, 25);
			}
		}
		
		public void mainscreen(){
			main = true;
			colors = false;
			pages = false;
			brushes = false;
		}
		
		public void colorscreen(){
			main = false;
			colors = true;
			pages = false;
			brushes = false;
		}
		
		public void pagesscreen(){
			main = false;
			colors = false;
			pages = true;
			brushes = false;
		}
		
		public void brushesscreen(){
			main = false;
			colors = false;
			pages = false;
			brushes = true;
		}
		
		public void noscreen(){
			main = false;
			colors = false;
			pages = false;
			brushes = false;
		}

	}
	
	/**
	 * Processing requires size() in settings() when the sketch runs as plain Java.
	 */
	public void settings() {
		size(800, 800);
	}
	
	/**
	 * The sketch class name is passed to PApplet.main, followed by any command-line arguments.
	 */
	public static void main(String[] passedArgs) {
		String[] appletArgs = {"s16_group_19_finalproject"};
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}//end class
