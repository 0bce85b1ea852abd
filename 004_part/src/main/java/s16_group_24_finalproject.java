/*
 * Runs a six-room dungeon maze game on an 800 by 800 Processing canvas. setup loads every image
 * and builds each room's invisible walls, floor tiles, fires, gratings and arrows. draw is a state
 * machine on gameState: 0 is the title, 1 the story text, 2 to 7 the rooms, 20 pause and 21 death.
 * Each room frame draws the background, lets its walls clear the hero's movement flags, and
 * updates hazards that call hero.loseHP on contact, then moves and draws the hero. The hazards,
 * tiles, walls and shield all read the single mainChar, so it must exist before any of them is
 * built or updated.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PShape;
import processing.sound.SoundFile;

public class s16_group_24_finalproject extends PApplet {

//sound
SoundFile file;

//Images
PImage startScreen;
/**
 * Ten hero animation frames loaded by index; hero.display picks one from the facing direction and
 * the current walking step.
 */
PImage[] body = new PImage[10];

//Levels/Maze
level lvl1, lvl2, lvl3, lvl4, lvl5, lvl6;

//Buttons and Text
button start, cont, restart;

//Game State and other important info
int gameState, timer, count, temp, counting;
/**
 * The only hero instance; every hazard, tile, wall and the shield overlay reads or changes its
 * position, flags and hearts directly.
 */
hero mainChar;
String game_state, game_state_font;

//Level Images
PImage level1, level1fin, level2, level2fin, level3, level3fin, level4, level5, level5fin, level6;
PImage heart, emptyheart, damaged, shield1, shield2;

//invisWalls for collision with the walls
wall [] invis1 = new wall[6], invis2 = new wall[13], invis3 = new wall[11], invis4 = new wall[6], invis5 = new wall[7], invis6 = new wall[10];

//Fonts
PFont font_name, font_second;

//Hazards for Maze
arrow[] a = new arrow[8], ab = new arrow[2];
/**
 * Single toggle tiles: butt1 and butt2 open room 1, butt3 and butt4 open room 2, and butt5 opens
 * room 3.
 */
cellblock butt1, butt2, butt3, butt4, butt5;
/**
 * Room 4's 4 by 4 tile grid; turning every tile the same colour grants the shield.
 */
cellblock[][] buttons = new cellblock[4][4];
/**
 * Room 5's four corner tiles, which must all be on to open the exit.
 */
cellblock[] finalbutt = new cellblock[4];
/**
 * Room 1's timed gratings in two bands of three columns by fourteen rows.
 */
grating[][] gArr1 = new grating[3][14];
grating[][] gArr2 = new grating[3][14];
/**
 * Room 5's gratings, in four rows of fourteen.
 */
grating[][] fgArr = new grating[14][4];
/**
 * fiya holds room 3's bouncing fires and fur holds the fires that circle room 5's corner tiles.
 */
fire[] fiya = new fire[30], fur = new fire[12];

PImage death, tr;
shield prot;

public void setup() {


  count = 0;
  counting = 0;
  // The track is loaded and started once here and is never stopped or restarted by draw.
  file = new SoundFile(this, "pokemongrass.mp3");
  file.play();
  startScreen = loadImage("guimenu2.png");
  start = new button(100, 400, 125, 50, "Start");
  cont = new button(600, 675, 125, 50, "Continue");
  restart = new button(350, 575, 125, 50, "Restart?");
  // Created before prot at the end of setup because the shield constructor reads mainChar.x and
  // mainChar.y.
  mainChar = new hero();
  death = loadImage("skullandcrossbones.png");
  death.resize(400, 400);

  //Levels/ Mazes/ Completed mazes
  level1 = loadImage("castle1.png");
  level1fin = loadImage("castle1comp.png");
  level2 = loadImage("castle2.png");
  level2fin = loadImage("castle2comp.png");
  level3 = loadImage("castle3.png");
  level3fin = loadImage("castle3comp.png");
  level4 = loadImage("castle4.png");
  level5 = loadImage("castle5.png");
  level5fin = loadImage("castle5comp.png");
  level6 = loadImage("castle6.png");

  damaged = loadImage("damaged.png");
  shield1 = loadImage("Shield.png");
  shield2 = loadImage("Shielddam.png");
  tr = loadImage("tree.png");

  //Level Constructors
  lvl1 = new level(level1, level1fin);
  lvl2 = new level(level2, level2fin);
  lvl3 = new level(level3, level3fin);
  // Rooms 4 and 6 pass the same image twice, so setting isFin changes nothing on screen for them.
  lvl4 = new level(level4, level4);
  lvl5 = new level(level5, level5fin);
  lvl6 = new level(level6, level6);
  prot = new shield();

  //Character Animations
  for (int i = 0; i < body.length; i++) {
    String imageName = "hero" + nf(i) + ".png";
    body[i] = loadImage(imageName);
  }

  //The HP
  heart = loadImage("heart2.png");
  emptyheart = loadImage("heart1.png");


  //Invis Walls Level 1
  invis1[0] = new wall(0, 0, 50, 800);
  invis1[1] = new wall(0, 0, 350, 50);
  invis1[2] = new wall(0, 750, 800, 50);
  invis1[3] = new wall(750, 0, 50, 800);
  invis1[4] = new wall(450, 0, 300, 50);
  invis1[5] = new wall(350, 0, 100, 50);

  //Level 2 invis walls
  invis2[0] = new wall(0, 0, 50, 800);
  // Room 2 walls; index 5 is again the top gate between x 350 and 450.
  invis2[1] = new wall(0, 0, 350, 300);
  invis2[2] = new wall(0, 450, 350, 350);
  invis2[3] = new wall(750, 0, 50, 800);
  invis2[4] = new wall(450, 0, 300, 50);
  invis2[5] = new wall(350, 0, 100, 50);
  invis2[6] = new wall(450, 0, 350, 50);
  invis2[7] = new wall(450, 0, 350, 350);
  invis2[8] = new wall(50, 300, 100, 50);
  invis2[9] = new wall(250, 300, 100, 50);
  invis2[10] = new wall(450, 500, 350, 300);
  invis2[11] = new wall(450, 450, 100, 50);
  invis2[12] = new wall(650, 450, 100, 50);

  //Invis walls level 3
  invis3[0] = new wall(0, 0, 100, 800);
  invis3[1] = new wall(200, 550, 200, 350);
  invis3[2] = new wall(100, 0, 500, 100);
  invis3[3] = new wall(500, 100, 100, 500);
  invis3[4] = new wall(200, 200, 200, 50);
  invis3[5] = new wall(200, 250, 50, 200);
  invis3[6] = new wall(250, 350, 150, 100);
  invis3[7] = new wall(250, 350, 150, 100);
  invis3[8] = new wall(400, 700, 400, 100);
  invis3[9] = new wall(700, 0, 100, 700);
  invis3[10] = new wall(600, 0, 100, 50);

  //Invis walls level 4
  invis4[0] = new wall(0, 200, 200, 600);
  invis4[1] = new wall(0, 0, 350, 200);
  invis4[2] = new wall(450, 0, 350, 200);
  invis4[3] = new wall(200, 600, 400, 200);
  invis4[4] = new wall(600, 200, 200, 300);
  invis4[5] = new wall(700, 500, 100, 300);

  //Invis walls level 5
  invis5[0] = new wall(0, 0, 50, 800);
  invis5[1] = new wall(0, 0, 350, 50);
  invis5[2] = new wall(0, 750, 350, 50);
  invis5[3] = new wall(750, 0, 50, 800);
  invis5[4] = new wall(450, 0, 300, 50);
  invis5[5] = new wall(350, 0, 100, 50);
  invis5[6] = new wall(450, 750, 350, 50);

  //and we come to level 6
  invis6[0] = new wall(0, 0, 50, 800);
  invis6[1] = new wall(0, 0, 800, 50);
  invis6[2] = new wall(0, 750, 350, 50);
  invis6[3] = new wall(750, 0, 50, 800);
  invis6[4] = new wall(450, 750, 350, 50);
  invis6[5] = new wall(100, 175, 150, 150);
  invis6[6] = new wall(450, 125, 150, 150);
  invis6[7] = new wall(100, 475, 150, 150);
  invis6[8] = new wall(600, 335, 150, 140);
  invis6[9] = new wall(355, 360, 90, 70);


  //Fonts
  font_name=createFont("Kokonor", 60);
  font_second=createFont("Kokonor", 40);

  //Arrow constructor 1
  ab[0] = new arrow(0, 360, 6, 0);
  ab[1] = new arrow(100, 410, 6, 0);


  //Level 1 hazards for maze1
  butt1= new cellblock();
  butt1.x=50;
  butt1.y=375;
  butt2= new cellblock();
  butt2.x=700;
  butt2.y=375;

  //hazard level 2
  butt3= new cellblock();
  butt3.x=50;
  butt3.y=375;
  butt4= new cellblock();
  butt4.x=700;
  butt4.y=375;

  //hazard level 3
  butt5= new cellblock();
  butt5.x=275;
  butt5.y=275;


  //Moving fire hazards in level 3
  fiya[0] = new fire(125, 650, 2, 0, 100, 175, 0, 800);
  fiya[1] = new fire(150, 700, 2, 0, 100, 175, 0, 800);
  fiya[2] = new fire(100, 600, 2, 0, 100, 175, 0, 800);
  fiya[3] = new fire(125, 200, -2, 0, 100, 175, 0, 800);
  fiya[4] = new fire(125, 400, 2, 0, 100, 175, 0, 800);
  fiya[5] = new fire(150, 350, 2, 0, 100, 175, 0, 800);
  fiya[6] = new fire(175, 300, 2, 0, 100, 175, 0, 800);
  fiya[7] = new fire(150, 250, -2, 0, 100, 175, 0, 800);
  fiya[8] = new fire(400, 400, -1, 0, 400, 475, 0, 800);
  fiya[9] = new fire(425, 350, -1, 0, 400, 475, 0, 800);
  fiya[10] = new fire(450, 300, -1, 0, 400, 475, 0, 800);
  fiya[11] = new fire(475, 250, 1, 0, 400, 475, 0, 800);
  fiya[12] = new fire(450, 200, 1, 0, 400, 475, 0, 800);
  fiya[13] = new fire(670, 575, 2, 0, 600, 675, 0, 800);
  fiya[14] = new fire(660, 550, 2, 0, 600, 675, 0, 800);
  fiya[15] = new fire(650, 525, 2, 0, 600, 675, 0, 800);
  fiya[16] = new fire(640, 500, 2, 0, 600, 675, 0, 800);
  fiya[17] = new fire(630, 475, 2, 0, 600, 675, 0, 800);
  fiya[18] = new fire(620, 450, 2, 0, 600, 675, 0, 800);
  fiya[19] = new fire(610, 425, 2, 0, 600, 675, 0, 800);
  fiya[20] = new fire(600, 400, 2, 0, 600, 675, 0, 800);
  fiya[21] = new fire(610, 375, -2, 0, 600, 675, 0, 800);
  fiya[22] = new fire(620, 350, -2, 0, 600, 675, 0, 800);
  fiya[23] = new fire(630, 325, -2, 0, 600, 675, 0, 800);
  fiya[24] = new fire(640, 300, -2, 0, 600, 675, 0, 800);
  fiya[25] = new fire(650, 275, -2, 0, 600, 675, 0, 800);
  fiya[26] = new fire(660, 250, -2, 0, 600, 675, 0, 800);
  fiya[27] = new fire(300, 450, 0, 1, 0, 800, 450, 525);
  fiya[28] = new fire(350, 450, 0, 1, 0, 800, 450, 525);
  fiya[29] = new fire(250, 450, 0, 1, 0, 800, 450, 525);

  //Grittings 
  for (int i=0; i<3; i++) {
    for (int j=0; j<14; j++) {
      gArr1[i][j] = new grating(150+(50*i), 50+(j*50), 0);
      gArr2[i][j] = new grating(500+(50*i), 50+(j*50), 0);
    }
  }

  //FGrittings
  for (int i=0; i<14; i++) {
    for (int j=0; j<4; j++) {
      if (j>1) {
        fgArr[i][j] = new grating(50+(50*i), -50+(50*j), 0);
      } else {
        fgArr[i][j] = new grating(50+(50*i), 350+(50*j), 0);
      }
    }
  }

  //Randomized maze for level 4
  for (int i=0; i<4; i++) {
    for (int j=0; j<4; j++) {
      // A value of 24 or less flips the tile on, so each tile starts on roughly half the time and
      // the starting grid differs from run to run.
      float r = random(0, 49);
      buttons[i][j] = new cellblock();
      buttons[i][j].x=300+(i*50);
      buttons[i][j].y=300+(j*50);
      if (r<=24) {
        buttons[i][j].red=!buttons[i][j].red;
      }
    }
  }

  //FinalMaze buttons
  for (int i=0; i<4; i++) {
    finalbutt[i] = new cellblock();
  }
  finalbutt[0].x=175;
  finalbutt[0].y=175;
  finalbutt[1].x=575;
  finalbutt[1].y=175;
  finalbutt[2].x=175;
  finalbutt[2].y=575;
  finalbutt[3].x=575;
  finalbutt[3].y=575;

  //Fires that circle around buttons of level 5
  fur[0] = new fire(186, 136, 1, 1, 136, 236, 136, 236);
  fur[1] = new fire(186, 112, 1, 1, 112, 261, 112, 261);
  fur[2] = new fire(186, 87, 1, 1, 87, 286, 87, 286);
  fur[3] = new fire(586, 136, 1, 1, 536, 636, 136, 236);
  fur[4] = new fire(586, 112, 1, 1, 512, 661, 112, 261);
  fur[5] = new fire(586, 87, 1, 1, 487, 686, 87, 286);
  fur[6] = new fire(186, 536, 1, 1, 136, 236, 536, 636);
  fur[7] = new fire(186, 512, 1, 1, 112, 261, 512, 661);
  fur[8] = new fire(186, 487, 1, 1, 87, 286, 487, 686);
  fur[9] = new fire(586, 536, 1, 1, 536, 636, 536, 636);
  fur[10] = new fire(586, 512, 1, 1, 512, 661, 512, 661);
  fur[11] = new fire(586, 487, 1, 1, 487, 686, 487, 686);


  //Constructor of main maze arrows
  a[0] = new arrow(250, 50, 0, 7);
  a[1] = new arrow(300, 100, 0, 7);
  a[2] = new arrow(450, 150, 0, 7);
  a[3] = new arrow(500, 200, 0, 7);
  a[4] = new arrow(50, 250, 7, 0);
  a[5] = new arrow(100, 300, 7, 0);
  a[6] = new arrow(150, 450, 7, 0);
  a[7] = new arrow(200, 500, 7, 0);
}

public void draw() {
  // The title screen turns off the tiles for rooms 1, 2, 3 and 5, so their gates start closed.
  if (gameState==0) {
    image(startScreen, 0, 0);
    butt1.red=false;
    butt2.red=false;
    butt3.red=false;
    butt4.red=false;
    butt5.red=false;
    finalbutt[0].red=false;
    finalbutt[1].red=false;
    finalbutt[2].red=false;
    finalbutt[3].red=false;
    start.display(color(115, 255, 255));
    fill(115, 255, 255);
    textFont(font_name);
    text("The Game", 100, 400);
    start.update(mouseX, mouseY);
    // Start and Continue sit at different screen spots, so a mouse press still held when the state
    // changes does not also click Continue unless the cursor is over it.
    if (start.mouseOver) {
      if (mousePressed) {
        gameState++;
      }
    }
  } else if (gameState==1) {//cutscene
    background(0);
    textFont(font_second);
    text("Hero,\nyou have been kidnapped by Loki, \ngod of tricks and riddles. \nHe has taken your sword and \nplaced it at the end of this "
      +"dungeon.\nGo forth, Hero, \nand defeat Loki at his own game.", 10, 70);
    cont.display(color(115, 255, 255));
    cont.update(mouseX, mouseY);
    if (cont.mouseOver) {
      if (mousePressed) {
        gameState++;
      }
    }
  } else if (gameState==2) {//level1
    background(255);
    count=0;
    lvl1.display();
    // Once the room is finished the gate wall at index 5 is skipped, so it no longer blocks the
    // hero.
    for (int i=0; i<6; i++) {
      if (lvl1.isFin) {
        if (i!=5) {
          invis1[i].update();
        }
      } else {
        invis1[i].update();
      }
    }

    for (int i=0; i<3; i++) {
      for (int j=0; j<14; j++) {
        gArr1[i][j].display();
        gArr2[i][j].display();
      }
    }
    butt1.update();
    butt2.update();
    butt2.display();
    butt1.display();
    mainChar.update();
    mainChar.display();
    prot.display();

    // isFin is recomputed every frame, so stepping on a tile again to turn it off closes the gate
    // again.
    if (butt1.red&&butt2.red) {
      lvl1.isFin=true;
    } else {
      lvl1.isFin=false;
    }
    // Leaving through the top moves to the next room and puts the hero at its bottom edge, keeping
    // the same x.
    if (mainChar.y<-50) {
      gameState++;
      mainChar.y=799;
    }
  } else if (gameState==3) {
    lvl2.display();
    for (int i=0; i<13; i++) {
      if (lvl2.isFin) {
        if (i!=5) {
          invis2[i].update();
        }
      } else {
        invis2[i].update();
      }
    }
    // Wrapping keeps room 2's two arrows crossing the room forever.
    if (ab[0].x>750) {
      ab[0].x=0;
    }
    if (ab[1].x>750) {
      ab[1].x=0;
    }
    butt3.update();
    butt4.update();
    butt4.display();
    butt3.display();
    ab[0].update();
    ab[0].display();
    ab[1].update();
    ab[1].display();
    mainChar.update();
    mainChar.display();
    prot.display();

    if (butt3.red&&butt4.red) {
      lvl2.isFin=true;
    } else {
      lvl2.isFin=false;
    }
    // Walking off the bottom returns to room 1 with the hero placed at its top edge.
    if (mainChar.y>800) {
      gameState--;
      mainChar.y=0;
    }
    if (mainChar.y<-50) {
      gameState++;
      mainChar.y=750;
      // Room 3's entrance is shifted 250 pixels left of room 2's exit; going back down from room 3
      // adds the 250 again.
      mainChar.x-=250;
    }
  } else if (gameState==4) {
    lvl3.display();

    for (int i=0; i<invis3.length; i++) {
      if (lvl3.isFin) {
        if (i!=10) {
          invis3[i].update();
        }
      } else {
        invis3[i].update();
      }
    }
    // Each fire is drawn at its old position and then moved, so any contact damage is checked
    // against the new position.
    for (int i=0; i<fiya.length; i++) {
      fiya[i].display();
      fiya[i].update();
    }
    butt5.update();
    butt5.display();
    mainChar.update();
    mainChar.display();
    prot.display();

    if (mainChar.y>800) {
      gameState--;
      mainChar.y=0;
      mainChar.x+=250;
    }
    if (mainChar.y<-50) {
      gameState++;
      mainChar.y=750;
    }
    if (butt5.red) {
      lvl3.isFin=true;
    } else {
      lvl3.isFin=false;
    }
  } else if (gameState==5) {
    lvl4.display();
    // counting is rebuilt every frame as on tiles minus off tiles, which is 2 times the on count
    // minus 16. It reaches 16 only with all tiles on and -16 only with none on; for example, 9 on
    // gives 2.
    counting=0;
    for (int i=0; i<invis4.length; i++) {
      invis4[i].update();
    }

    for (int i=0; i<4; i++) {
      for (int j=0; j<4; j++) {
        buttons[i][j].display();
        buttons[i][j].update();
      }
    }

    for (int i=0; i<4; i++) {
      for (int j=0; j<4; j++) {
        if (buttons[i][j].red) {
          counting++;
        } else {
          counting--;
        }
      }
    }

    // already makes the two-hit shield a one-time reward per run, even if the grid is solved
    // again.
    if ((counting==16||counting==-16)&&!mainChar.already) {

      mainChar.shield=2;
      mainChar.already=true;
    }
    mainChar.update();
    mainChar.display();
    prot.display();


    if (mainChar.y>800) {
      gameState--;
      mainChar.y=-50;
    }
    if (mainChar.y<-50) {
      gameState++;
      mainChar.y=750;
    }
  } else if (gameState==6) {
    lvl5.display();

    for (int i = 0; i < invis5.length; i++) {
      if (lvl5.isFin) {
        if (i!=5) {
          invis5[i].update();
        }
      } else {
        invis5[i].update();
      }
    }

    for (int i=0; i<finalbutt.length; i++) {

      finalbutt[i].display();
      finalbutt[i].update();
    }

    for (int i=0; i<14; i++) {
      for (int j=0; j<4; j++) {
        fgArr[i][j].display();
      }
    }

    for (int i=0; i<fur.length; i++) {
      fur[i].update();
      fur[i].display();
    }
    for (int i = 0; i < 8; i++) {
      a[i].update();
      a[i].display();
      // An arrow reverses on the frame after it moves outside 50 to 750, and display hides it
      // while it is out there.
      if (a[i].x>750 || a[i].x<50 || a[i].y>750 || a[i].y<50) {
        a[i].vx = -a[i].vx;
        a[i].vy = -a[i].vy;
      }
    }
    mainChar.update();
    mainChar.display();
    prot.display();
    // Nothing here sets isFin back to false, so room 5's gate stays open once all four tiles have
    // been on together.
    if (finalbutt[0].red&&finalbutt[1].red&&finalbutt[2].red&&finalbutt[3].red) {
      lvl5.isFin=true;
    }
    if (mainChar.y>800) {
      gameState--;
      mainChar.y=-50;
    }
    if (mainChar.y<-50) {
      gameState++;
      mainChar.y=750;
    }
  } else if (gameState==7) {
    lvl6.display();
    image(tr, 350, 350);
    for (int i=0; i<invis6.length; i++) {
      invis6[i].update();
    }
    mainChar.update();
    mainChar.display();
    prot.display();

    // The win zone is the strip just below the tree, with x from 355 to 445 and y from 430 to 435.
    if (mainChar.x>=355 && mainChar.x<=445 && mainChar.y<=435 && mainChar.y>=430) {
      lvl6.isFin=true;
    }
    if (lvl6.isFin) { 
      textSize(100); 
      fill(255); 
      text("You Win!!!", 175, 200);
    }
    if (mainChar.y>800) {
      gameState--;
      mainChar.y=-50;
    }
  } else if (gameState==20) {
    // The pause screen returns to the saved state only while 'u' is the last key and a key is
    // held.
    if (key == 'u' && keyPressed) {
      gameState = temp;
    }
    {
      fill(255);
      textSize(56);
      text("Paused", 300, 300);
      textSize(20); 
      text("Press 'u' to release", 310, 325);
    }
  } else if (gameState == 21) {
    image(death, 200, 200);
  }


  // Pausing runs after the state dispatch and saves the current state only when not already
  // paused, so temp never becomes 20.
  if (key =='p' && keyPressed) {
    if (gameState != 20) {  
      temp = gameState;
      gameState = 20;
    }
  }
  // This check runs every frame in every state, pause included, and state 21 has no way out.
  if (!mainChar.hArr[0]&&!mainChar.hArr[1]&&!mainChar.hArr[2]&&!mainChar.hArr[3]&&!mainChar.hArr[4]) { 
    gameState = 21;
  }
}

//Main maze arrow that is an obstacle
class arrow {
  int x, y;
  int vx, vy;
  PImage airoL, airoR, airoD, airoU;

  /**
   * Each arrow loads its own four direction images, so it can only be built once the sketch can
   * load files, as in setup.
   */
  arrow(int _x, int _y, int _vx, int _vy) {
    airoL = loadImage("arrowL.png");
    airoR = loadImage("arrowR.png");
    airoU = loadImage("arrowU.png");
    airoD = loadImage("arrowD.png");
    x = _x;
    y = _y;
    vx = _vx;
    vy = _vy;
  }

  public void update() {
    x+=vx;
    y+=vy;
    // A hit happens when the arrow's centre, offset 12, lies within 25 pixels of the hero's
    // centre, offset 25.
    if (dist(x+12, y+12, mainChar.x+25, mainChar.y+25)<25) {
      mainChar.loseHP();
    }    
  }
  public void display() {
    // An arrow is drawn only inside the 50 to 750 square and only when moving along one axis; a
    // still or diagonal arrow draws nothing but still hurts.
    if (x>=50&&x<=750&&y>=50&&y<=750) {
      if (vx<0&&vy==0) {
        image(airoL, x, y);
      } else if (vx>0&&vy==0) {
        image(airoR, x, y);
      } else if (vy<0&&vx==0) {
        image(airoU, x, y);
      } else if (vy>0&&vx==0) {
        image(airoD, x, y);
      }
    }
  }
}


class boulder {
  float x, y;
  float scale;
  float [] coordinates;
  PShape boulder;

  boulder(float _x, float _y) {
    x = _x;
    y = _y;
    scale = 0.125f;
    boulder = loadShape("rocket.svg");
  }

  public void display() {
    pushMatrix();
    translate(x, y);
    shape(boulder, x, y, boulder.width*scale, boulder.height*scale);
    popMatrix();
  }

  public float [] return_coordinates () {
    coordinates[0] = x; 
    coordinates[1] = y;
    return (coordinates);
  }
}

//buttons for navigation or to reset level
class button {
  //Variables for buttons
  boolean mouseOver;
  int x, y, w, h;
  String s;

  button() {
  }
  button(int _x, int _y, int _w, int _h, String _s) {
    x = _x;
    y = _y;
    w = _w;
    h = _h;
    s = _s;
  }
  public void update(int mx, int my) {
    // The left, right and bottom edges count as inside but the top edge does not, so a cursor at
    // exactly my == y is not over the button.
    if (mx >= x && mx <= x + w && my > y && my <= y + h) {
      mouseOver = true;
    } else {
      mouseOver = false;
    }
  }
  /**
   * c is a Processing colour. Only the label is visible, since the rectangle has neither fill nor
   * stroke; its baseline sits 3 pixels above the bottom edge.
   */
  public void display(int c) {
    noStroke();
    noFill();
    rect(x, y, w, h);

    //Display letters
    textSize(40);
    fill(c);
    text(s, x, y+h-3);
  }
}

//Big buttons that include an underlying tile in maze
class cellblock {
  boolean red=false, stepoff=true;
  PImage r, b;
  int x, y, mx, my, t, _x, _y;

  cellblock() {
    r= loadImage("buttonwh.png");
    b= loadImage("buttonor.png");
    t=millis();
    _x=x+25;
    _y=y+25;
  }

  public void update() {
    mx=mainChar.x+25;
    my=mainChar.y+25;
    // A tile toggles only when the hero's centre comes within 35 pixels and stepoff is set.
    // stepoff comes back only past 35 pixels, so standing on a tile toggles it once, and a
    // distance of exactly 35 does neither.
    if (dist(x+25, y+25, mainChar.x+25, mainChar.y+25)<35&&stepoff) {
      red=!red;
      stepoff=false;
    }
    if (dist(x+25, y+25, mainChar.x+25, mainChar.y+25)>35) {
      stepoff=true;
    }
  }
  public void display() {
    // red selects image r and otherwise b.
    if (red) {
      image(r, x, y);
    } else {
      image(b, x, y);
    }
  }
}

//Fire obstacles that hurt user
class fire {
  PImage f1, f2;
  int x, y, vx, vy, timer, boundx, boundx1, boundy, boundy1;
  boolean vis;

  fire() {
    timer=millis();
    f1=loadImage("fire1.png");
    f2=loadImage("fire2.png");
    vis=true;
  }

  fire(int _x, int _y) {
    x=_x;
    y=_y;
    timer=millis();
    f1=loadImage("fire1.png");
    f2=loadImage("fire2.png");
    vis=true;
  }

  fire(int _x, int _y, int _vx, int _vy) {
    x=_x;
    y=_y;
    vx=_vx;
    vy=_vy;
    timer=millis();
    f1=loadImage("fire1.png");
    f2=loadImage("fire2.png");
    vis=true;
  }

  fire(int _x, int _y, int _vx, int _vy, int bx, int bx1, int by, int by1) {
    x=_x;
    y=_y;
    vx=_vx;
    vy=_vy;
    boundx=bx;
    boundx1=bx1;
    boundy=by;
    boundy1=by1;
    timer=millis();
    f1=loadImage("fire1.png");
    f2=loadImage("fire2.png");
    vis=true;
  }

  public void update() {
    x+=vx;
    y+=vy;
    if (dist(x+12, y+12, mainChar.x+25, mainChar.y+25)<25) {
      mainChar.loseHP();
    }
    // Bounds are checked after the move, so a fire overshoots by one step before turning. For
    // example, fiya[0] at x 175 moving 2 reaches 177, which exceeds 175, and then reverses.
    if (x<boundx||x>boundx1) {
      vx=-vx;
    }
    if (y<boundy||y>boundy1) {
      vy=-vy;
    }
  }

  public void display() {  
    if (vis) {
      // Animation alternates f1 for the first 800 ms and f2 until 1600 ms, then the cycle restarts
      // from the current time.
      if (millis()<=timer+800) {
        image(f1, x, y);
      } else {
        image(f2, x, y);
      }
      if (millis()>=timer+1600) {
        timer=millis();
      }
    }
  }
}

//Obstacle that comes on and off
class grating {
  int timer, x, y;
  PImage grate, grate1, grate2, grate3;

  grating(int _x, int _y, int time) {
    x=_x;
    y=_y;
    timer=time;
    grate=loadImage("grating.png");
    grate1=loadImage("grating1.png");
    grate2=loadImage("grating2.png");
    grate3=loadImage("grating3.png");
  }

  public void display() { 
    // Each 4000 ms cycle starts with 1500 ms of the closed image, followed by 2500 ms of grate3,
    // during which a hero centre within 40 pixels takes damage. timer only moves on when display
    // runs, so a grating that has not been drawn for a while restarts its cycle on the first frame
    // it is shown.
    if (millis()>=timer+1500) {
      if (millis()<timer+4000) {
        image(grate3, x, y);
        if (dist(x+25, y+25, mainChar.x+25, mainChar.y+25)<40) {
          mainChar.loseHP();
        }
      } else {
        image(grate, x, y);
      }
    } else {
      image(grate, x, y);
    }

    if (millis()>=timer+4000) {
      timer=millis();
    }
  }
}

//main char that represents the user in GUI
class hero {
  /**
   * shield counts remaining shield hits, from 0 to 2. hArr holds the five hearts. Up, Down, Left
   * and Right allow movement in each direction and are cleared by walls.
   */
  int direction, x, y, time, timerHP, shield;
  boolean running, moving, toggle, left, dmg, already, Right, Left, Up, Down;
  boolean[] hArr = new boolean[5];

  hero() {
    time=millis();
    direction=0;
    x=375;
    y=700;
    moving=false;
    toggle=false;
    left=false;
    Down=true;
    Left=true;
    Right=true;
    Up=true;
    shield=0;
    already = false;
    for (int i=0; i<5; i++) {
      hArr[i]=true;
    }
  }
  public void display() {

    for (int i=0; i<5; i++) {
      if (hArr[i]) {
        image(heart, i*30+4, 4);
      } else {
        image(emptyheart, i*30+4, 4);
      }
    }

    switch(direction) {
    case 0:
      if (moving) {
        if (left) {
          image(body[1], x, y);
        } else {
          image(body[2], x, y);
        }
      } else image(body[0], x, y);
      break;
    case 1:
      if (moving) {
        if (left) {
          image(body[6], x, y);
        } else {
          image(body[5], x, y);
        }
      } else image(body[4], x, y);
      break;
    case 2:
      if (moving) {
        if (left) {
          image(body[9], x, y);
        } else {
          image(body[8], x, y);
        }
      } else image(body[8], x, y);
      break;
    case 3:
      if (moving) {
        if (left) {
          image(body[7], x, y);
        } else {
          image(body[3], x, y);
        }
      } else image(body[3], x, y);
      break;
    default:
      break;
    }
  }
  public void update() {
    // Every 150 ms the walking frame flips, giving a two-frame walk cycle.
    if (millis()-time >= 150) {//time scale, how fast the animations change in millies
      time=millis();
      toggle=!toggle;
      left=!left;
    }
    //moving only while an arrow (coded) key is held

    if (key == CODED && keyPressed) {
      moving = true;
    } else {
      moving=false;
    }
    // direction follows the last coded key even when no key is held, so the hero keeps facing the
    // way it last moved.
    switch(keyCode) {
    case UP:
      direction=0;
      break;
    case DOWN:
      direction=1;
      break;
    case LEFT:
      direction=2;
      break;
    case RIGHT:
      direction=3;
      break;
    default:
      break;
    }
    // Each step is 4 pixels and re-allows the other three directions but not its own. A direction
    // a wall has blocked stays blocked until the hero moves another way.
    if (moving) {
      switch(direction) {
      case 0:
        if (Up) {
          y-=4;
          Down=true;
          Left=true;
          Right=true;
        }
        break;
      case 1:
        if (Down) {
          y+=4;
          Up=true;
          Left=true;
          Right=true;
        }
        break;
      case 2:
        if (Left) {
          x-=4;
          Down=true;
          Up=true;
          Right=true;
        }
        break;
      case 3:
        if (Right) {
          x+=4;
          Down=true;
          Left=true;
          Up=true;
        }
        break;
      default:    
        break;
      }
    }
  }

  /**
   * The cooldown uses the sketch-level timer field, so a hit counts at most once every 1000 ms.
   * For example, a hit at 5000 ms sets timer to 5000, contacts at 5500 only draw the damage
   * overlay, and a contact at 6000 hits again. Each hit first uses up shield, going 2, 1, 0, and
   * then clears hearts from index 4 down to 0.
   */
  public void loseHP() {
    if (millis()>=timer+1000) {
      dmg=true;
      timer=millis();
      image(damaged, x-25, y-25);
    }

    if (millis()<=timer+1000) {
      image(damaged, x-25, y-25);
    }

    if (dmg) {
      if (shield == 2) {
        shield--;
      } else if (shield == 1) {
        shield--;
      } else if (hArr[4]) {
        hArr[4]=false;
      } else if (hArr[3]) {
        hArr[3]=false;
      } else if (hArr[2]) {
        hArr[2]=false;
      } else if (hArr[1]) {
        hArr[1]=false;
      } else if (hArr[0]) {
        hArr[0]=false;
      }
    }
    dmg=false;
  }
}

class level {
  PImage bg, f;
  cellblock[] arr = new cellblock[25];
  boolean isFin;

  level() {
    isFin = false;
  }

  level(PImage _bg, PImage _f) {
    f = _f;
    bg=_bg;
    isFin=false;



    // Builds a 5 by 5 grid of tiles at x 275 to 475 and y 250 to 450, stored at index i*5+j;
    // display does not draw them.
    for (int i=0; i<25; i++) {
      arr[i] = new cellblock();
    }
    for (int i=0; i<5; i++) {
      for (int j=0; j<5; j++) {
        arr[(i*5)+j].x=275+(50*i);
        arr[(i*5)+j].y=250+(50*j);
      }
    }
  }
  public void display() {
    noStroke();
    fill(0);
    // isFin swaps in the finished background, which shows the opened exit for rooms with a gate.
    if (isFin) {
      image(f, 0, 0);
    } else {
      image(bg, 0, 0);
    }
  }
}

//Shield that the user can acquire
class shield {

  int x, y;

  /**
   * Reads the hero's position at construction, so mainChar must already exist.
   */
  shield() {
    x = mainChar.x;
    y = mainChar.y;
  }
  /**
   * The overlay follows the hero 25 pixels up and left, shows a different image for 2 and 1
   * remaining hits, and draws nothing at 0.
   */
  public void display() {  
    if (mainChar.shield == 2) {
      image(shield1, mainChar.x-25, mainChar.y-25);
    } else if (mainChar.shield==1) {
      image(shield2, mainChar.x-25, mainChar.y-25);
    }
  }
}

//Invisible walls
class wall {
  int x, y, w, h;

  wall(int _x, int _y, int _w, int _h) {
    x = _x;
    y = _y;
    w = _w;
    h = _h;
  }
  /**
   * Each check clears one permit flag when the hero touches that side of the rectangle. For
   * example, invis1[3] at x 750 with width 50 clears Right for hero x from 705 to 755 and y from
   * -50 to 800. Up is cleared when the hero's y is 0 to 5 pixels below the wall's bottom, and Down
   * when it is 50 to 55 pixels above the wall's top.
   */
  public void update() {
    if (mainChar.x>=x-45 && mainChar.x<=x+w-45 && mainChar.y>=y-50 && mainChar.y<=y+h) {
      mainChar.Right=false;
    }

    if (mainChar.x>=x && mainChar.x<=x+w-5 && mainChar.y>=y-50 && mainChar.y<=y+h) {
      mainChar.Left=false;
    }
    if (mainChar.x>=x-40 && mainChar.x<=x+w-10 && mainChar.y<=y+h+5 && mainChar.y>=y+h) {
      mainChar.Up=false;
    }

    if (mainChar.x>=x-40 && mainChar.x<=x+w-10 && mainChar.y<=y-50 && mainChar.y>=y-55) {
      mainChar.Down=false;
    }
  }
}

public void settings() {
  // The canvas is sized in settings, the place Processing expects size when the sketch runs as a
  // plain Java class.
  size (800, 800);
}

static public void main(String[] passedArgs) {
  // Launches the sketch by its class name and appends any command-line arguments.
  String[] appletArgs = new String[] { "s16_group_24_finalproject" };
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}
}
