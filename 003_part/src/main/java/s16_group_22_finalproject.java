/*
 * A Processing sketch for a vertical space shooter in a 500 by 500 window, where draw acts as a
 * state machine that reads boolean screen flags each frame to choose between the start menu, the
 * high-score list, ship selection, play, pause, game over and victory. Mouse and keyboard arrive
 * through the event callbacks at the bottom, while a matched gamepad, if one exists, is polled
 * inside draw for every screen. During play each frame trims, moves, draws and culls bullets,
 * applies input, then runs the block for the current level, which spawns its enemies once, fires
 * enemy bullets and calls updateAll and evalCollisions to draw enemies and apply hits. Clearing a
 * level bumps level, and reaching boss_level or losing every life ends the run. A score table
 * loaded from highscores.csv in setup gets one row appended and saved when the game ends.
 */
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.gamecontrolplus.Configuration;
import org.gamecontrolplus.ControlDevice;
import org.gamecontrolplus.ControlIO;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.data.IntList;
import processing.data.Table;
import processing.data.TableRow;
import processing.sound.SoundFile;

public class s16_group_22_finalproject extends PApplet {
	
    /**
     * Screen flags tested in order by draw; several can be true at once, so the order of the if
     * blocks in draw decides which screen wins.
     */
    boolean StartScreen = true;
    boolean PauseScreen = false;
    boolean Quit = false;
    /**
     * Set when lives reaches -1; the shown code only writes this flag.
     */
    boolean GameOver = false;
    boolean Victory = false;
    boolean ShipSelect = false;
    /**
     * True while the high-score list is on screen; mousePressed clears it through the Main Menu
     * button.
     */
    boolean highScore = false;
    
    //scaled screen for start
    PImage img;
    /**
     * Backdrop drawn once behind the high-score list.
     */
    PImage space;

    //ship choices
    PImage ship;
    PImage orangeship;
    PImage greenship;
    //enemy (one image used for all)
    PImage en_image;

    //select ship condition
    boolean blueSelect = false;
    /**
     * Ship choice flags: every selection path sets one and clears the other two, and the main-menu
     * reset clears all three. Vehicle.display and the firing code read them to pick the sprite and
     * the weapon.
     */
    boolean orangeSelect = false;
    boolean greenSelect = false;

    //buttons for blue, orange and green
    ButtonRect blue;
    ButtonRect orange;
    ButtonRect green;
    
    //controller variables
	ControlIO control;
	Configuration config;
	/**
	 * Null when no device matched, and every controller block in draw checks for null first, so
	 * play works with mouse and keyboard alone.
	 */
	ControlDevice gpad;
	
	//variables for moving boolean so that it can move between regular start and high scores
	boolean startSelect = false;
	/**
	 * Controller highlight on the start menu; both false means nothing is highlighted yet, and the
	 * cycle in draw keeps at most one true.
	 */
	boolean scoresSelect = false;
	boolean mover= false;
   
	//boolean for controller input for solomode, green, orane and blue
	boolean blueRect = false;
    /**
     * Controller highlight on the ship-select row; the draw code keeps at most one of the three
     * true, and soloRect takes over when up or down moves the highlight to the Solo button.
     */
    boolean orangeRect = false;
    boolean greenRect = false;
    boolean blueRect2 = false;
    boolean orangeRect2 = false;
    boolean greenRect2 = false;
    
    //boolean for controller input for quit, stay pause, mute
    boolean quitRect = false;
    /**
     * Controller highlight on the pause menu; draw cycles these four so that at most one is true.
     */
    boolean contRect = false;
    boolean muteRect = false;
    boolean soloRect = false;
    boolean mainRect = false;
    
    //Buttons for the menus
    ButtonRect rect;
    /**
     * The rect button above is shown both as Start on the start screen and as Continue on the
     * pause screen, at the same position (180, 350, 140, 60).
     */
    ButtonRect hScoreButton;
    ButtonRect mainMenuButton;
    ButtonRect mainReturn;
    ButtonRect quit;
    ButtonRect mute;
    ButtonRect solomode;
    

    //button press states, including the music toggle
    boolean rectPressed = false;
    /**
     * rectPressed, when true, paints the start screen white and unpauses the pause screen; the
     * menu resets set it back to false.
     */
    boolean hScoreButtonPressed = false;
    boolean mainMenuButtonPressed = false;
    /**
     * Tracks whether the music is muted, so the Mute button and the controller's Mute choice flip
     * between amp(0) and amp(1).
     */
    boolean mutePressed = false;
    boolean soloPressed = false;

    /**
     * The player ship, made in setup with a 30 by 30 base size that display and the move limits
     * add to.
     */
    Vehicle player;

    /**
     * Copy of the player's position refreshed each frame from player; it is the spawn point for
     * player bullets, including the ones mousePressed creates between frames.
     */
    int playerPosX = 250;
    int playerPosY = 470;
    /**
     * Raised by 100 for every enemy hit in evalCollisions, not only for kills.
     */
    int score = 0;
    /**
     * Lives left; -1 means game over. A life goes only when hp drops to 0 or below, so with 3
     * lives the player drains the 10-point bar four times (3, 2, 1, 0, then -1).
     */
    int lives = 3;
    /**
     * Hit points of the current life; each enemy bullet that touches the player costs 1, and
     * touching an enemy sets it to 0.
     */
    float hp = 10.f;
    int lives2 = 3;
    float hp2 = 10.f;
    /**
     * Current level: 1 to 4 are normal waves, 5 is the boss wave, and reaching 6 (boss_level)
     * switches to the victory screen.
     */
    int level = 1;
    Gui gui;
    /**
     * Frames the level banner has been shown; the banner draws while it is 100 or less, which is
     * 101 frames, and a level change resets it.
     */
    int levelIndicatorTime = 0;
    /**
     * Index of the enemy being processed in the firing loops, stamped into each enemy bullet as
     * its owner so an enemy with a bullet on screen is skipped.
     */
    int ownerMarker = 0;
    int delay1 = 0;
    /**
     * Count of laser enemies rebuilt during the level 2 and 3 firing passes.
     */
    int numLaserEnemies = 0;

    // Boolean for Key Presses
    boolean upPressed = false;
    /**
     * Arrow-key states: keyPressed sets them and keyReleased clears them, so a held key moves the
     * ship every frame instead of at the key-repeat rate.
     */
    boolean downPressed = false;
    boolean rightPressed = false;
    boolean leftPressed = false;
    /**
     * While true, draw adds a player laser every frame during play.
     */
    boolean mouseClicked = false;
    /**
     * Latched while the gamepad fire button is held; the shot fires on the frame the button is
     * released, which gives one shot per press.
     */
    boolean fireweapon = false;
    boolean fireweapon2 = false;

    /**
     * Enemies still alive in the current level: the spawn code sets it, evalCollisions lowers it
     * on each kill, and zero moves the game to the next level.
     */
    int numEnemies;

    //creates boolean for whether there are enemies
    boolean new_enemy = false;

    //turns flag for enemy on and off for round
    boolean flag = true;

    /**
     * Scratch flag for the firing loops, set when the current enemy already owns a bullet on
     * screen.
     */
    boolean skip;

    PFont courier;
    PFont titleFont;
    SoundFile sample;
    SoundFile pew;
    SoundFile selectmove;
    SoundFile select;
    SoundFile elaser;
    SoundFile plaser;

    /**
     * One-shot timer with a 3500 ms interval, started in setup.
     */
    Timer t1;

    /**
     * High scores with "Score" and "Name" columns, read in setup and appended to at game over or
     * victory.
     */
    Table scoreTable;

    /**
     * Level number that triggers victory; the boss itself is fought on level 5, and clearing it
     * lifts level to this value.
     */
    final int boss_level = 6;
    
    String name = "";
    
    /**
     * One-shot guards: victoryDelay and gameOverDelay start at 1 and are raised by 2 after the
     * name dialog, so the check below 2 lets it open only once.
     */
    int victoryDelay = 1;
    int gameOverDelay = 1;
    /**
     * Row position for the high-score list, starting at 1; drawing stops once it reaches 11, so at
     * most ten rows show, and the Main Menu button sets it back to 1.
     */
    int tableCounter = 1;
    /**
     * Guard that lets the high-score table draw once per visit; the draw code sets it to 10
     * afterwards and mousePressed sets it back to 1.
     */
    int scoreDelay = 1;

    /**
     * Player bullets, enemies and enemy bullets for the current run; the boss list is created in
     * setup but the boss wave puts its boss into enemies.
     */
    ArrayList<Bullet> bullets;
    ArrayList<Enemy> enemies;
    ArrayList<Enemy> boss;
    ArrayList<Bullet> enemybullets;
    ArrayList<enemyShield> enemyshield;

    /**
     * Frame count within a level, raised once per frame by each level block and reset to 1 on a
     * level change.
     */
    int counter = 1;

    //lists of player bullets, enemies, and enemy bullets to be removed
    IntList deadBullets;
    /**
     * Indices queued for removal during a pass over a list; they are removed after the loop ends,
     * with an offset for items already removed, so the list is never changed while it is being
     * iterated.
     */
    IntList deadEnemies;
    IntList deadEnemyBullets;

    //creates a button class
    class Button{

        /**
         * isMouseOver comes from ButtonRect.update or from the controller highlight code, and
         * isPressed only succeeds while it is true.
         */
        boolean isMouseOver;
        boolean isMousePressed;
        int selected, unselected;

        /**
         * _selected is the fill used while hovered and _unselected the fill used otherwise.
         */
        Button(int _selected, int _unselected){
            selected = _selected;
            unselected = _unselected;

            isMouseOver = false;
            isMousePressed = false;
        }

        //displays the button
        public void display(){
            // The hover fill is chosen here, before the subclass draws the shape.
            if(isMouseOver) {
                fill(selected);
            } else {
                fill(unselected);
            }
            drawButton();
        }

        //draws button
        public void drawButton(){}

        // when pressed can be clicked
        public boolean isPressed(){
            // A press counts only when the last update saw the mouse over the button, so a button
            // not updated on the current screen keeps its last hover state.
            if(isMouseOver) { 
                isMousePressed = true;
                return isMousePressed;
            }
            return false;
        }

        //when released can be clicked
        public boolean isReleased(){
            // Clears the press and always returns false.
            isMousePressed = false;
            return isMousePressed;
        }
    }
    
    //rectangular button
    class ButtonRect extends Button {

        /**
         * Top-left corner plus width and height, matching CORNER rect mode.
         */
        int x, y, w, h; // dimensions

        /**
         * _s is the hovered fill and _us the unhovered fill, passed straight to Button.
         */
        ButtonRect(int _x, int _y, int _w, int _h, int _s, int _us){
            super(_s, _us); //top value is selected and bottom is unselected
            x = _x;
            y = _y;
            w = _w;
            h = _h;
        }
        
        //updates based on where the mouse is
        public void update(int mx, int my){
            // Strict inequalities leave the border out: for x = 180 and w = 140, only mouse x from
            // 181 to 319 counts as inside.
            if(mx > x && mx < (x + w) && my > y && my < (y + h)) {
                isMouseOver = true;
            } else {
                isMouseOver = false;
            }
        }

        //draws the buttons
        @Override
        public void drawButton(){
            // Forces CORNER mode because other code leaves rect mode at CENTER or CORNERS, and x,
            // y here are the top-left corner.
            rectMode(CORNER);
            rect(x, y, w, h);
        }

    }

    //enemy shield shape
    class enemyShield {
        /**
         * Centre point of the shield; speed is never assigned by the constructor, so it stays 0.
         */
        int x, y;
        int speed;

        enemyShield(int _x, int _y) {
            x = _x;
            y = _y;
        }

        public void display() {
            // Draws an open zig-zag polyline 40 pixels wide hanging below y.
            beginShape();
            vertex(x - 20, y);
            vertex(x - 10, y + 10);
            vertex(x, y);
            vertex(x + 10, y + 10);
            vertex(x + 20, y);
            endShape();
        }
    }

    //graphical user interface
    class Gui {

        /**
         * Has no fields of its own; the constructor writes the sketch's score, hp, lives and
         * level, so building a Gui overwrites those values.
         */
        Gui(int _score, float _hp, int _lives, int _level) {
            score = _score;
            hp = _hp;
            lives = _lives;
            level = _level;
        }

        /**
         * The parameters shadow the sketch fields of the same names, so the values drawn are the
         * ones passed in.
         */
        public void display(int score, float hp, int lives, int level) {
            //creates text for the lives
            textFont(courier);
            text("Lives: ", 44, 24);
            // One 5 by 23 white bar per life, 10 pixels apart from x = 10; at lives 3 the bars
            // start at 10, 20 and 30.
            for (int i = 0; i < lives; i = i + 1) {
                int x = 10 + i * 10;
                fill(255);
                rect(x, 40, 5, 23);
            }
            // displays the hp bar on the right side
            for (int j = 0; j < hp; j = j + 1) {
                // Each hit point is a 15 by 30 block stacked down the right edge from y = 10, so a
                // full 10 hp reaches y = 310.
                int y = 10 + j * 30;

                //starts as green and then changes to yellow and red
                if (hp > 5) {
                    // Colour bands follow the hp value: 6 and up green, 3 to 5 yellow, 2 or less
                    // red, and all blocks share the colour.
                    fill(21, 149, 5);
                } else if (hp > 2) {
                    fill(232, 226, 40);
                } else {
                    fill(235, 50, 30);
                }
                rect(460, y, 15, 30);
            }

            //displays the score
            textFont(courier);
            fill(255);
            // The score is centred at the top because the sketch keeps textAlign at CENTER.
            text(score, width / 2, 30);

            //displays the level in bottom left
            textAlign(LEFT);
            // LEFT alignment puts the level label flush with the left edge, and the next line
            // restores CENTER for all the other centred text.
            text("Lv: " + level, 0, height - 5);
            textAlign(CENTER);
        }
    }

    //player object
    class Vehicle {

        /**
         * x, y is the centre of the ship; w and h feed both the image size and the screen-edge
         * limits in the move methods.
         */
        int x, y, w, h;

        Vehicle(int _x, int _y, int _w, int _h) {
            x = _x;
            y = _y;
            w = _w;
            h = _h;
        }

        //Displays the player image
        public void display() {
            rectMode(CENTER);

            // Sprite sizes differ for each ship; with no ship selected nothing is drawn, though
            // the ship still moves and can be hit.
            if (blueSelect) {
                image(ship, x, y, w + 50, h + 50);
            } else if (orangeSelect) {
                image(orangeship, x, y, w + 50, h + 70);
            } else if (greenSelect) {
                image(greenship, x, y, w + 40, h + 70);
            }
        }

        //uses for controller players
        public void setX(int xLoc){
        	// Used by evalCollisions to put the ship back at its start point after it touches an
        	// enemy.
        	x = xLoc;
        }

        //uses for controller players
        public void setY(int yLoc){
        	y = yLoc;
        }
        
        //player move
        public void moveUp() {
            // Each move checks a 3-pixel margin but steps 5 pixels; with h = 30 the ship can move
            // up while y is 33 or more, so y can reach 28.
            if ((y - 3 - h) >= 0) {
                y -= 5;
            }
        }

        //player move
        public void moveDown() {
            if ((y + 3 + h) <= height) {
                y += 5;
            }
        }

        //player move
        public void moveLeft() {
            // With w = 30 the ship moves left while x is at least 33, so its lowest x is 28;
            // moveRight uses the same margin against width and stops between 467 and 472.
            if ((x - 3) - w >= 0) {
                x -= 5;
            }
        }

        //player move
        public void moveRight() {
            if (x + 3 + w <= width) {
                x += 5;
            }
        }

        //returns player x
        public Integer getX() {
            // Returns a boxed Integer, which callers unbox into int fields.
            return x;
        }

        //returns player y
        public Integer getY() {
            return y;
        }
    }

    //bullets for player and enemies
    class Bullet {

        /**
         * owner holds the firing enemy's index for enemy bullets and 0 for player bullets; originY
         * keeps the spawn height that laser and boss beams are drawn from.
         */
        int x, y, originY, speed, owner;
        String type;
        int leadTime = 0;
        int rearTime = 0;
        /**
         * Field initialisers run before the constructor body, so burstX starts at 0 and gets its
         * real value on the first move.
         */
        int burstX = x;

        /**
         * type picks both the drawing in display and the motion in move.
         */
        Bullet(int _x, int _y, String _type, int _owner) {
            x = _x;
            y = _y;
            type = _type;
            owner = _owner;
            originY = _y;
        }

        public void display() {

            //displays a cannon bullent
            if (type == "cannon") {
                // Cannon shots draw 20 pixels above y, so the drawn bullet and its collision box
                // differ.
                fill(255);
                rect(x, y - 20, 5, 10);
            } 
            //display a shot gun bullent
            else if (type == "burst") {
                fill(0, 200, 175);
                triangle(x, y - 20, x - 20, y + 10, x + 20, y + 10);
                fill(255);
                rect(burstX, y, 10, 10);
            } 
            //displays a player laser
            else if (type == "laser") {
                // A player laser moves itself here, not in move: y climbs 30 pixels per drawn
                // frame until it is 30 or less.
                fill(255);
                if (y > 30) {
                    y -= 30;
                }

                // For the first 11 drawn frames (leadTime 0 to 10) the beam stretches from its tip
                // y down to originY.
                if (leadTime <= 10) {
                    fill(255);
                    rectMode(CORNERS);
                    rect(x, y, x + 5, originY);
                    rectMode(CENTER);
                } else if (leadTime < 19) {
                    // From leadTime 11 to 18 the bottom end shrinks upward by a growing step of 0,
                    // 20, 40 and so on up to 140, 560 pixels in all, while the top is pinned to y
                    // = 0.
                    originY -= rearTime;

                    fill(255);
                    rectMode(CORNERS);
                    rect(x, 0, x + 5, originY);
                    rectMode(CENTER);
                    rearTime += 20;
                } else {
                    // At leadTime 19 y becomes -1, so boundaryBullets removes the laser on its
                    // next pass.
                    y = -1;
                }
            } 
            //displays a enemy laser
            else if (type == "enemyLaser") {
                fill(255);
                // An enemy laser stretches downward from originY as move pushes y down 30 per
                // frame, and for the first 11 frames the beam spans y to originY.
                if (leadTime <= 10) {
                    fill(255);
                    rectMode(CORNERS);
                    rect(x, y, x + 5, originY);
                    rectMode(CENTER);
                } else if (leadTime < 15) {
                    // From leadTime 11 to 14 the top end slides down by 0, 20, 40 and 60 while the
                    // bottom is pinned to y = 500; after that nothing is drawn, but the bullet
                    // still moves and can hit until its y passes 500.
                    originY += rearTime;

                    fill(255);
                    rectMode(CORNERS);
                    rect(x, 500, x + 5, originY);
                    rectMode(CENTER);
                    rearTime += 20;
                }
            } 
            //displays a rocket
            else if (type == "rocket") {
                // A rocket is drawn as a 50 by 8 red bar in the current rect mode.
                fill(255, 0, 0);
                rect(x,y,50, 8);
            } 
            //displays a enemy boss bullet
            else if (type == "boss") {
                // Boss bullets also move here: once y is past 30 it gains 30 per drawn frame,
                // since move has no boss branch.
                if (y > 30) {
                    y += 30;
                }

                // For leadTime up to 40 the beam is two translucent triangles fanning 40 pixels to
                // each side of x, 90 pixels below originY.
                if (leadTime <= 40) {
                    fill(255);
                    rectMode(CORNERS);
                    fill(0,145,235,145);
                    triangle(x - 5, y, x, originY, x+40,originY + 90);
                    fill(215,45,170, 145);
                    triangle(x - 5, y, x, originY, x-40,originY + 90);
                    rectMode(CENTER);
                    fill(255);
                } else if (leadTime < 39) {
                    originY += rearTime;

                    fill(255);
                    rectMode(CORNERS);
                    rect(x, 0, x + 40, originY);
                    rectMode(CENTER);
                    rearTime += 10;
                }

            }

            // Counts drawn frames for every type; the laser, boss and rocket timings depend on it,
            // and moveAll runs before displayAll in draw.
            leadTime += 1;
        }

        public void move(String direction) {
            //moves a normal cannon bullet
            if (y > -10 && type == "cannon") {
                // Cannon shots stop moving once y is -10 or less; player shots have left by then,
                // since boundaryBullets drops them below 0.
                if (direction == "player") {
                    y -= 10;
                } else if (direction == "enemy") {
                    y += 8;
                }
            }
            //moves a burst bullet
            else if (type == "burst") {
                // The burst's drawn pellet swings up to 50 pixels either side of x, following sin
                // of its height in radians, while the bullet climbs 15 pixels per frame whatever
                // the direction.
                burstX = x + PApplet.parseInt(sin(y) * 50);
                y -= 15;
            }
            //move enemylaser
            else if (type == "enemyLaser") {
                // Enemy lasers fall 30 pixels per frame, so one crosses the 500-pixel window in
                // under 20 frames.
                y += 30;
            } 
            //moves a rocket
            else if (type == "rocket") {
                // Rockets creep 1 pixel per frame for the first 25 drawn frames, which is the
                // firing delay on the green ship, then travel 20 pixels per frame.
                if(leadTime < 25){
                    if (direction == "enemy") {
                        y += 1;
                    } else if (direction == "player") {
                        y -= 1;
                    }
                }else if (direction == "enemy") {
                    y += 20;
                } else if (direction == "player") {
                    y -= 20;
                }
            } 
        }

        public Integer getX() {
            return x;
        }

        public Integer getY() {
            return y;
        }

        public String getType() {
            return type;
        }

        public Boolean getOwner(int grunt) {
            // Tells whether this bullet was fired by the enemy at index grunt in the enemies list.
            if(grunt == owner) {
                return true;
            }else {
                return false;
            }
        }
    }

    //enemy class
    class Enemy {

        /**
         * x, y is the centre (images use imageMode CENTER); health counts down by one per hit.
         */
        int x, y, w, h, health;
        String weapon;
        /**
         * maxHealth keeps the starting health so the health bar can pick its colour from the
         * fraction left.
         */
        float maxHealth;
        boolean forward = true;
        /**
         * Frames left before this enemy may fire again; the level code fires laser enemies, and
         * cannons on the boss wave, only when it is exactly 0.
         */
        int cooldown = 25;

        /**
         * _weapon is copied into each bullet the enemy fires and picks the bullet's type.
         */
        Enemy(int _x, int _y, int _w, int _h, int _health, String _weapon) {
            x = _x;
            y = _y;
            w = _w;
            h = _h;
            weapon = _weapon;
            health = _health;
            maxHealth = _health;
        }
        
        //Displays enemy image
        public void display() {
            // Displays image centred on x, y
            imageMode(CENTER);
            // The enemy sprite is drawn centred on x, y at size w by h.
            image(en_image, x, y, w, h);

            // Drawing also moves the enemy, so updateAll both animates and renders the enemies.
            update();
            //creates a health bar
            for (int j = 0; j < health; j = j + 1) {
                // One pip per health point starting at the left edge, (j * w) / 15 pixels apart;
                // for w = 100 the pips sit at offsets 0, 6, 13, 20 and so on, each 5 by 10.
                int p = (x - w / 2) + j * w / 15;

                //colors of life bar
                if(health > maxHealth/2) {
                    // The bar is green above half health, yellow above a quarter and red below;
                    // with maxHealth 8, health 5 is green, 3 is yellow and 2 is red.
                    fill(21, 149, 5); 
                } else if(health > maxHealth/4) {
                    fill(232, 226, 40);
                } else {
                    fill(235, 50, 30);
                }
                rect(p, y - 30, w / 20, h / 10);
            }
        }

        //moves the enemy from side to side
        public void update() {
            // Moves 5 pixels per frame and bounces between w/2 and 500 - w/2; for w = 100 it may
            // step right while x is 450 or less, so it can reach 455 before turning.
            if(x <= (500 - w/2) && forward) {
                x += 5;
            }
            if(x > (500 - w/2)){
                forward = false;
            }
            if(x >= (0 + w/2) && !forward) {
                x -= 5;
            }
            if(x < (0 + w/2)){
                forward = true;
            }
        }

        //damages enemy health
        public void healthDamage() {
            // evalCollisions removes the enemy only when health is exactly 0 after this call.
            health -= 1;
        }

        public void cool() {
            // Has no lower limit, so the cooldown can go negative for enemies whose firing branch
            // never checks it.
            cooldown -= 1;
        }

        public void fired() {
            // Resets the cooldown after a shot; the caller runs cool straight after, so it is 24
            // going into the next frame and the next shot comes 25 qualifying frames later.
            cooldown = 25;
        }

        //returns cooldown
        public Integer getCooldown() {
            return cooldown;
        }

        //returns enemy x
        public Integer getX() {
            return x;
        }

        //returns enemy y
        public Integer getY() {
            return y;
        }

        //returns enemy width
        public Integer getW() {
            return w;
        }

        //returns enemy height
        public Integer getH() {
            return h;
        }

        //returns enemy health
        public Integer getHealth() {
            return health;
        }

        //returns enemy weapon
        public String getWeapon() {
            return weapon;
        }
    }

    //creates a timer
    class Timer {

        /**
         * time is the millis() value when the count started, and isActive turns false after a
         * one-shot timer fires.
         */
        int time;
        int interval;
        boolean repeat;
        boolean isActive;

        /**
         * One-shot timer that starts counting at construction.
         */
        Timer(int _interval){
            time = millis();
            interval = _interval;
            repeat = false;
            isActive = true;
        }

        /**
         * With _repeat true the timer restarts itself each time it reports elapsed.
         */
        Timer(int _interval, boolean _repeat){
            time = millis();
            interval = _interval;
            repeat = _repeat;
            isActive = true;
        }

        //stops the timer when the time has elapsed
        public boolean hasElapsed(){
            // Elapsed means strictly more than interval milliseconds; the start time is reset
            // before returning so a repeating timer measures from this call.
            if(millis() - time > interval && isActive) {
                time = millis();  //Reset time before returning
                if (repeat == false) {
                    isActive = false; //Disable if it doesn't repeat
                }  
                return true;
                } else {
                    return false;
                }
        }

        //resets the clock
        public void resetClock(){
            // Restarts the count without changing whether the timer is active.
            time = millis(); //Reset Clock
        }
    }

    //sets the window size
    @Override
    public void settings() {
        // Processing needs size in settings when the sketch is started from main.
        size(500, 500); //Set size of game
    }

    //setup for starting game
    public void setup() {
    	
    	// Shown modally before any resources load, so setup waits until the dialog is closed.
    	String message = "This game was developed with a PS3 controller.\nIf you have a USB controlled device consult README to configure.\nIf not press Exit Game to use mouse and keyboard.";
    	JOptionPane.showMessageDialog(frame, message);
    	//creates instance of controller features
    	control = ControlIO.getInstance(this);
        // Looks up a configuration named gamepad1; the result is kept in gpad and checked for null
        // before any controller use.
        gpad = control.getMatchedDevice("gamepad1");
        
        //starting image
        img = loadImage("home.jpg");
        //ship images
        ship = loadImage("blueship3.png");
        orangeship = loadImage("orangeship.png");
        greenship = loadImage("greenship3.png");
        en_image = loadImage("alien3.png");

        //background image
        space = loadImage("spacePicture.jpg");

        //text font
        courier = createFont("Courier-New", 30);

        //gets the title font
        titleFont = loadFont("BankGothicBT-Medium-80.vlw");
        // Courier becomes the default font; the title font is switched in only for the game title.
        textFont(courier);

        //creates ship selection buttons
        blue = new ButtonRect(50, 150, 100, 200, color(0, 175, 244), color(0));
        orange = new ButtonRect(200, 150, 100, 200, color(0, 175, 244), color(0));
        green = new ButtonRect(350, 150, 100, 200, color(0, 175, 244), color(0));

        //creates menu buttons
        solomode = new ButtonRect(180, 420, 140, 60, color(140), color(110));
        // The menu buttons share the 140-pixel column at x = 180; the controller highlight code
        // redraws outlines at these same coordinates, so moving a button means changing both
        // places.
        mainReturn = new ButtonRect(180, 450, 140, 60, color(140), color(110));
        mute = new ButtonRect(180, 150, 140, 60, color(140), color(110));
        quit = new ButtonRect(180, 250, 140, 60, color(140), color(110));
        // Start on the start screen and Continue on the pause screen are the same button object.
        rect = new ButtonRect(180, 350, 140, 60, color(140), color(110));
        hScoreButton = new ButtonRect(150, 420, 200, 60, color(140), color(110));
        mainMenuButton = new ButtonRect(330, 420, 160, 60, color(140), color(110));

        //loads highscore table and sorts in reverse
        scoreTable = loadTable("highscores.csv", "header");
        // Sorts by column 0 in descending order, which sets the order rows are listed on the
        // high-score screen.
        scoreTable.sortReverse(0);

        //uses the system look and feel for dialogs
        try {
            // Applies the system look and feel to the later name-entry dialogs; if it fails, the
            // stack trace is printed and the default look stays.
            UIManager.setLookAndFeel(UIManager
                    .getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shapes are drawn without outlines unless a highlight turns stroke on and off again.
        noStroke();

        //creates instance of player object
        player = new Vehicle(playerPosX, playerPosY, 30, 30);

        //creates instance of gui object
        gui = new Gui(score, hp, lives, level);

        //starts the background music and loops
        sample = new SoundFile(this, "combine.mp3");
        // Background music loops for the life of the sketch; Mute changes only its amplitude.
        sample.loop();
        pew = new SoundFile(this, "ATST.wav");
        //select sound
        select = new SoundFile(this, "SoundMover.wav");
        //select new button
        selectmove = new SoundFile(this, "SpaceSelect.wav");
        //player laser sound
        plaser = new SoundFile(this, "PlayerFire.wav");
        //enemy laser sound
        elaser = new SoundFile(this, "EnemyFire.wav");

        t1 = new Timer(3500);

        //new instances for arraylists
        bullets = new ArrayList<Bullet>();
        // All three lists are created here, and later code only clears them, never replaces them.
        enemies = new ArrayList<Enemy>();
        boss = new ArrayList<Enemy>();
        enemybullets = new ArrayList<Bullet>();

        //new instances for arrayList
        deadBullets = new IntList();
        deadEnemies = new IntList();
        deadEnemyBullets = new IntList();
    }

    /**
     * Runs once per frame, and each independent if below handles one screen; a flag changed by an
     * earlier block can make a later block run in the same frame.
     */
    public void draw() {

        // The start menu redraws fully each frame, with mouse hover and controller highlight on
        // top.
        if (StartScreen) {

            //if rect is pressed it will do this
            if (rectPressed) {
                background(255);
            //if the rect is not pressed then it will draw this instead
            } else {
                textAlign(CENTER);
                background(245, 30, 50);
                image(img, 0, 0, 500, 500);
            }

            // update must run before display so the hover fill matches the mouse this frame.
            rect.update(mouseX, mouseY);
            rect.display();
            hScoreButton.update(mouseX,mouseY);
            hScoreButton.display();
            fill(225);
            textFont(courier);
            text("High Scores", width/2, height/2 +210);
            text("Start", width / 2, height / 2 + 140);
            textFont(titleFont);
            fill(232, 236, 40, 200);
            text("StarSpace", width / 2, height / 4 + 50);
            

            // Controller input for the start menu; a held button acts on every frame, and the
            // delay(100) at the end of this block slows that to about ten steps a second.
            if (gpad != null) {
                boolean upCONT = gpad.getButton("UP").pressed();
                boolean downCONT = gpad.getButton("DOWN").pressed();
                boolean startPressed = gpad.getButton("START").pressed();
                boolean xPressed = gpad.getButton("XBUTTON").pressed();

                if (upPressed || upCONT || downPressed || downCONT) {

                	//if nether are true then make it so that they first boolean is true
                	//makes it so that only one menu option can be true at a time
            		//false false 
            			//then 
                			//start selected
                	//on active boolean selected 
            				//downkey pressed
    							//then
    								//highscores is selected
            		//on active boolean selected
            				//upkey pressed
							//then
            					//regular start is selected
                    if (!startSelect && !scoresSelect) {
                        // The first press highlights Start, and every later press swaps between
                        // Start and High Scores whichever way is pressed.
                        selectmove.play();
                        startSelect = true;
                
                    }
                    else if (startSelect && !scoresSelect) {
                        selectmove.play();
                        startSelect = false;
                        scoresSelect = true;
                    }
                    else if (!startSelect && scoresSelect) {
                        selectmove.play();
                        startSelect = true;
                        scoresSelect = false;
                        
                    }
                }	
                	//if regular start is selected
                	//redraw a button
                    if (startSelect && !scoresSelect) {
                        // Marks the button as hovered and draws a blue outline over it, since its
                        // fill was already drawn this frame.
                        rect.isMouseOver = true;
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,350,140,60);

                        noStroke();
                        mover= false;
                    }
                    //if highscore start is selected
                    //redraw boxes
                    else if (!startSelect && scoresSelect) {
                        // Same highlight for High Scores, at that button's coordinates.
                        hScoreButton.isMouseOver = true;
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(150,420,200,60);



                    	
                        noStroke();
                    }
                    
                    //different things depending on what is selected
                    //regular start
                    if((xPressed || startPressed) && startSelect && !scoresSelect){

                        // Leaving the start screen here lets the ship-select block further down
                        // run in this same frame.
                        select.play();
                        StartScreen = false;
                        ShipSelect = true;
                    }
                    //highscore start
                    if ((xPressed || startPressed) && !startSelect && scoresSelect) {
                        select.play();
                        StartScreen = false;
                        highScore = true;
                    }

                    //delays the choices
                    delay(100);
            }

        }
        
        //displays highscores
        if (!StartScreen && highScore) {
            // The Main Menu button redraws each frame, but nothing clears the background in this
            // branch, so the table drawn once stays under it.
            mainMenuButton.update(mouseX, mouseY);
            mainMenuButton.display();
            fill(225);
            textFont(courier);
            text("Main Menu", 410, 460);

            // The list is drawn once per visit; the value 10 set afterwards blocks redrawing until
            // mousePressed sets scoreDelay back to 1.
            if (scoreDelay < 2) {
                image(space, 0, 0, 500, 500);
                text("High Scores", 250,50);
                for (TableRow row : scoreTable.rows()) {
                    // tableCounter counts the rows shown; Main Menu resets it with scoreDelay.
                    if (row != null && tableCounter < 11) {
                        // Rows are placed 25 pixels apart from y = 125, so the tenth row sits at y
                        // = 350.
                        int hScore = row.getInt("Score");
                        String pname = row.getString("Name");
                        stroke(12);
                        textFont(courier);
                        textSize(20);
                        text(hScore + " - " + pname, 250, 100 + tableCounter * 25);
                        tableCounter += 1;
                    }
                }

                // Any value of 2 or more stops the redraw.
                scoreDelay = 10;
            }
        }
               
        //displays space ship selection
        if (!StartScreen && ShipSelect) {

            // Ship select clears the screen every frame, so hover text and highlights appear only
            // while they apply.
            background(0);

            fill(235);
            solomode.update(mouseX, mouseY);
            solomode.display();

            fill(235);
            blue.update(mouseX, mouseY);
            blue.display();

            fill(235);
            orange.update(mouseX, mouseY);
            orange.display();

            fill(235);
            green.update(mouseX, mouseY);
            green.display();

            
            fill(235);
            textSize(32);
            text("Solo", width / 2, height / 2 + 210);

            fill(255);
            textSize(20);

            //descrpition of blue ship star bazzle
            if (blue.isMouseOver) {
                // The descriptions are laid out in a 300 by 500 text box starting at (100, 50).
                text(
                        "The Blueberry Bazzle ship has a long laser. This ship will get you far.",
                        100, 50, 300, 500);
            }

            //descript of orange ship
            if (orange.isMouseOver) {
                text(
                        "The Orange You Glad ship has multiple shots",
                        100, 50, 300, 500);
            }
            
            //dscrit for green ship
            if (green.isMouseOver) {
                text(
                        "The Lean Mean Charlie Sheen String Bean Green Machine it has powerful bombs, but there is a delay in shooting them",
                        100, 50, 300, 500);
            }
            
            //controls for ship choice menu
            if (gpad != null) {
                boolean upCONT = gpad.getButton("UP").pressed();
                boolean downCONT = gpad.getButton("DOWN").pressed();
                boolean leftCONT = gpad.getButton("LEFT").pressed();
                boolean rightCONT = gpad.getButton("RIGHT").pressed();
                boolean startPressed = gpad.getButton("START").pressed();
                boolean xPressed = gpad.getButton("XBUTTON").pressed();

                //cycles the highlighted ship, starting with blue if none is highlighted
                if (leftCONT) {

                    // Left cycles blue, green, orange, blue; the first press from nothing
                    // highlighted lands on blue.
                    if (!blueRect && !orangeRect && !greenRect) {
                        selectmove.play();
                        blueRect = true;
                        
                    }
                    else if (blueRect && !orangeRect && !greenRect) {
                        selectmove.play();
                        blueRect = false;
                        greenRect = true;
                    }
                    else if (!blueRect && !orangeRect && greenRect) {
                        selectmove.play();
                        greenRect = false;
                        orangeRect = true;
                    }
                    else if (!blueRect && orangeRect && !greenRect) {
                        selectmove.play();
                        orangeRect = false;
                        blueRect = true;
                    }
                }
                if (rightCONT) {

                    // Right cycles the other way: blue, orange, green, blue.
                    if (!blueRect && !orangeRect && !greenRect) {
                        selectmove.play();
                        blueRect = true;
                    }
                    else if (blueRect && !orangeRect && !greenRect) {
                        selectmove.play();
                        blueRect = false;
                        orangeRect = true;
                    }
                    else if (!blueRect && !orangeRect && greenRect) {
                        selectmove.play();
                        greenRect = false;
                        blueRect = true;
                    }
                    else if (!blueRect && orangeRect && !greenRect) {
                        selectmove.play();
                        orangeRect = false;
                        greenRect = true;
                    }
                }
                //switches the highlight between the ship row and the solo button
                if (downCONT || upCONT) {
                    // Up or down from a ship moves the highlight to Solo, and from Solo back to
                    // blue; with nothing highlighted and Solo not chosen, it does nothing.
                    if (!blueRect && !orangeRect && !greenRect) {
                        if (soloRect) {
                            selectmove.play();
                            blueRect = true;
                            orangeRect = false;
                            greenRect = false;
                            soloRect = false;
                        }
                    }
                    //else make them all false except for the soloRect
                    else {
                        selectmove.play();
                        blueRect = false;
                        orangeRect = false;
                        greenRect = false;
                        soloRect = true;
                    }
                }	
                //displays text based on the hover on box
                if (blueRect) {
                    // The controller highlight fills the ship's panel in blue; the ship images
                    // drawn later in this block land on top of it.
                    text("The Blueberry Bazzle ship has a long laser. This ship will get you far.", 100, 50, 300, 500);
                        fill(0, 175, 244);
                        rect(50, 150, 100, 200);
                } else if (orangeRect) {
                    text("The Orange You Glad ship has multiple shots", 100, 50, 300, 500);
                        fill(0, 175, 244);
                        rect(200, 150, 100, 200);
                } else if (greenRect) {
                    text("The Lean Mean Charlie Sheen String Bean Green Machine it has powerful bombs, but there is a delay in shooting them",
                            100, 50, 300, 500);
                        fill(0, 175, 244);
                        rect(350, 150, 100, 200);
                } else if (soloRect) {   
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,420,140,60);

                        noStroke();
                    }
                //allows the mover buttons to select a ship option
                if((xPressed || startPressed) && blueRect) {
                	// X or Start on a highlighted ship selects it and clears the other two
                	// choices.
                	select.play();
                    blueSelect = true;
                    orangeSelect = false;
                    greenSelect = false;
                }
                if((xPressed || startPressed) && orangeRect) {
                	select.play();
                    orangeSelect = true;
                    greenSelect = false;
                    blueSelect = false;
                }
                if((xPressed || startPressed) && greenRect) {
                	select.play();
                    greenSelect = true;
                    orangeSelect = false;
                    blueSelect = false;
                }

                // Starts solomode game
                if (blueSelect || orangeSelect || greenSelect) {
                    // Solo starts the game only once a ship is chosen; clearing ShipSelect lets
                    // the play branch take over from the next frame.
                    if ((xPressed || startPressed) && soloRect) {
                    	select.play();
                        ShipSelect = false;
                    }
                }

            }

            //displays what ship is player 1
            if (blueSelect) {
                // Shows which ship is chosen as a small colour swatch next to the label.
                fill(255);
                text("Player 1:", 225, 25);
                fill(0xFF1CABEA);
                rect(285, 14, 12, 12);
            } else if (greenSelect) {
                fill(255);
                text("Player 1:", 225, 25);
                fill(0xFF2AC63B);
                rect(285, 14, 12, 12);
            } else if (orangeSelect) {
                fill(255);
                text("Player 1:", 225, 25);
                fill(0xFFEA9F11);
                rect(285, 14, 12, 12);
            }
            //choosing images
            image(ship, 50, 150, 100, 200);
            // Ship images are drawn at the panel rectangles, which line up only while imageMode is
            // CORNER; the main-menu reset restores CORNER after play switches it to CENTER.
            image(orangeship, 200, 150, 100, 200);
            image(greenship, 350, 150, 100, 200);
            // Throttles this screen to about ten frames a second so a held controller button moves
            // one step at a time.
            delay(100);
        }
        
        //is not on the start screen and is changing the ships or on the pausescreen
        if (!StartScreen && !Quit && !Victory && !ShipSelect && !highScore) {
            // The play branch covers game over, life loss, victory, the pause menu and active
            // play, tried in that order.
            background(0);

            //displays the GUI
            gui.display(score, hp, lives, level);

            // Game over is reached through hp (lives drop past 0), through Quit (which sets -1),
            // or through the main-menu path not being taken.
            if (lives == -1) {
                //Game Over
                GameOver = true;

                //displays gameover
                background(0);
                fill(255);
                text("Game Over", width / 2, height / 2);
                text(score, width / 2, height / 3);
                //asks for the name once and saves the score
                if (gameOverDelay < 2) {
                    // The preset text fills the dialog field, so pressing Enter at once saves that
                    // text as the name.
                    String preset = "Enter your name here, then press Enter.";
                    String goNameCapture = JOptionPane.showInputDialog(frame,
                            "Enter your name: ", preset);

                    // Cancel returns null and saves nothing, but the guard below still closes, so
                    // the dialog never reopens.
                    if (goNameCapture != null) {
                        name = goNameCapture;
                        TableRow newRow = scoreTable.addRow();
                        // Scores under 1000 are saved as 1000 on game over; the score shown above
                        // the dialog was drawn before this change.
                        if (score < 1000){
                            score = 1000;
                        }
                        newRow.setInt("Score", score);
                        newRow.setString("Name", name);
                        // Writes the whole table, sorted rows plus the new one at the end, back to
                        // the sketch's data folder.
                        saveTable(scoreTable, "data/highscores.csv");
                    }
                    gameOverDelay += 2;
                }

            } 
            //when player runs out of hp; two shots in one frame can take it below 0
            else if (hp <= 0) {
                // One life is spent and hp refilled on the frame after it drops to 0 or below, so
                // the player is not hit again that frame.
                lives -= 1;
                hp = 10;
            } 
            //when they beat the last boss
            else if (level == boss_level) {
                // Victory turns off this branch and hands the next frame to the victory screen.
                Victory = true;
            } 
            //would autopause and if they want to quit they can go back to main menu
            else if (PauseScreen && !Quit) {

                // Pause draws its own menu instead of the game, so all play objects freeze in
                // place.
                background(0);

                //unpauses if rect is pressed
                if (rectPressed && !Quit) {
                    // PauseScreen is written again by the Continue and Main paths below, and by
                    // TAB and Start.
                    PauseScreen = false;
                } else {
                    PauseScreen = true;
                }

                //creates buttons
                mainReturn.update(mouseX, mouseY);
                mainReturn.display();
                fill(235);
                textFont(courier);
                text("Main", width / 2, height / 2 + 240);
                mute.update(mouseX, mouseY);
                mute.display();
                fill(235);
                textFont(courier);
                text("Mute", width / 2, height / 2 - 60);
                quit.update(mouseX, mouseY);
                quit.display();
                fill(235);
                textFont(courier);
                text("Quit", width / 2, height / 2 + 40);
                rect.update(mouseX, mouseY);
                rect.display();
                fill(235);
                textFont(courier);
                text("Continue", width / 2, height / 2 + 140);

                //pause screen text
                textFont(titleFont);
                text("StarSpace", width / 2, height / 4);

                // if one input is different then select another button
                if (gpad != null) {
                    boolean upCONT = gpad.getButton("UP").pressed();
                    boolean downCONT = gpad.getButton("DOWN").pressed();
                    boolean startPressed = gpad.getButton("START").pressed();
                    boolean xPressed = gpad.getButton("XBUTTON").pressed();

                    // Up cycles main, continue, quit, mute, back to main; the first press
                    // highlights main.
                    if (upPressed || upCONT) {
                        //if none are true make one true
                        if (!mainRect && !muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            mainRect = true;
                        }	
                        //else make all but one false
                        else if (mainRect && !muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            mainRect = false;
                            contRect = true;
                        }
                        else if (!mainRect && !muteRect && !quitRect && contRect) {
                            selectmove.play();
                            contRect = false;
                            quitRect = true;
                        }
                        else if (!mainRect && !muteRect &&  quitRect && !contRect) {
                            selectmove.play();
                            quitRect = false;
                            muteRect = true;
                        }
                        else if (!mainRect && muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            muteRect = false;
                            mainRect = true;
                        }
                    }
                    //same as above but for down
                    if (downPressed || downCONT) {
                        // Down cycles the other way: main, mute, quit, continue, main.
                        if (!mainRect && !muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            mainRect = true;
                        }
                        else if (mainRect && !muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            mainRect = false;
                            muteRect = true;
                        }
                        else if (!mainRect && muteRect && !quitRect && !contRect) {
                            selectmove.play();
                            muteRect = false;
                            quitRect = true;
                        }
                        else if (!mainRect && !muteRect &&  quitRect && !contRect) {
                            selectmove.play();
                            quitRect = false;
                            contRect = true;
                        }
                        else if (!mainRect && !muteRect && !quitRect && contRect) {
                            selectmove.play();
                            contRect = false;
                            mainRect = true;
                        } 
                    } //changes the stroke and displays it at the location or turns them off if false
                    // The outline coordinates copy the button rectangles created in setup.
                    if (mainRect) {
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,450,140,60);

                        noStroke();
                    }
                  	else if (muteRect) {
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,150,140,60);
                        
                        noStroke();
                    }
                    else if (quitRect) {
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,250,140,60);

                        noStroke();
                    }
                    else if (contRect) {
                        noFill();
                        strokeWeight(5);
                        stroke(0, 175, 244);

                        rect(180,350,140,60);

                        noStroke();
                    }
                    //toggles the sound with the pauseMenu selection
                    if (((xPressed || startPressed) && muteRect && !mutePressed)) {
                    	// Mute changes only the music volume; the sound effects keep playing.
                    	select.play();
                        sample.amp(0);
                        mutePressed = true;
                        println("mute1");

                        delay(100);
                    }
                    else if (((xPressed || startPressed) && muteRect && mutePressed)) {
                    	select.play();
                       sample.amp(1);
                       mutePressed = false;
                       println("mute2");

                       delay(100);

                    }

                    // Quit is handled at the end of this if chain on the next frame, which sets
                    // lives to -1 and so shows game over.
                    if (((xPressed || startPressed) && quitRect)) {
                    	select.play();
                        Quit = true;
                    }
                    if (((xPressed || startPressed) && contRect)) {
                    	select.play();
                        PauseScreen = false;
                    }
                    // Sends the player back to the start menu and resets the run: score, hp,
                    // lives, level, the spawn flag and all bullet and enemy lists; numEnemies
                    // needs no reset because level 1 sets it every frame.
                    if (((xPressed || startPressed) && mainRect)) {
                    	select.play();
                    	StartScreen = true;
                        ShipSelect = false;
                        blueSelect = false;
                        orangeSelect = false;
                        greenSelect = false;
                        PauseScreen = false;
                        soloPressed = false;
                        rectPressed = false;
                        score = 0;
                        hp = 10.f;
                        lives = 3;
                        level = 1;
                        levelIndicatorTime = 0;
                        ownerMarker = 0;
                        delay1 = 0;
                        numLaserEnemies = 0;
                        flag = true;
                        println("Ping");
                        enemies.clear();
                        bullets.clear();
                        enemybullets.clear();
                        // Restores CORNER image mode, which the start screen image and the
                        // ship-select panels need.
                        imageMode(CORNER);
                        mainMenuButtonPressed = false;
                        level = 1;
                    }
                    // Slows the pause menu to about ten frames a second so one controller press
                    // moves one step.
                    delay(100);
                }
            } 
            else {
                // Active play: the order below is trim, move, draw, cull, then input, then the
                // level's enemies and collisions.
                background(0);

                //displays player gui
                gui.display(score, hp, lives, level);

                //keeps only the newest player bullet
                removeToLimit();

                //moves bullets
                moveAll();
                //Shows bullets
                displayAll();
                //Clears unseen bullets
                boundaryBullets();

                // Enemy and ship sprites are centred on their x, y from here on.
                imageMode(CENTER);

                //controller inputs
                if (gpad != null) {
                    // Controller input during play; the keyboard is handled separately below.
                    boolean firePressed = gpad.getButton("FIRE").pressed();

                    boolean upCONT = gpad.getButton("UP").pressed();
                    boolean downCONT = gpad.getButton("DOWN").pressed();
                    boolean leftCONT = gpad.getButton("LEFT").pressed();
                    boolean rightCONT = gpad.getButton("RIGHT").pressed();
                    boolean startPressed = gpad.getButton("START").pressed();
                    
                    // The keyboard flags are also checked here, so arrow keys work whether or not
                    // a controller is connected.
                    if (upPressed || upCONT) {
                        player.moveUp();
                    }

                    if (downPressed || downCONT) {
                        player.moveDown();
                    }

                    if (leftPressed || leftCONT) {
                        player.moveLeft();
                    }

                    if (rightPressed || rightCONT) {
                        player.moveRight();
                    }

                    playerPosX = player.getX();
                    playerPosY = player.getY();

                    //pause screen
                    if (startPressed && !StartScreen) {
                        // Start flips pause on every frame the button is down.
                        PauseScreen = !PauseScreen;
                    }
                    
                    //player shoot input
                    if (firePressed) {
                        // The press is only recorded here; the shot comes when the button is
                        // released.
                        fireweapon = true;
                    }
                    
                    //when the fire button is released, shoot the selected ship's weapon
                    if (fireweapon && !firePressed){
                    	// The weapon follows the chosen ship: blue fires a laser, orange a burst
                    	// and green a rocket, each 50 pixels above the ship.
                    	if(blueSelect){
                    		 Bullet temp = new Bullet(playerPosX, playerPosY - 50, "laser", 0);
                    		 //sound of the player laser
                    		 plaser.play();
                             bullets.add(temp);
                             fireweapon = false;
                    	}else if (orangeSelect){
                   		 	Bullet temp = new Bullet(playerPosX, playerPosY - 50, "burst", 0);
                            //plays player laser sound
                   		 	plaser.play();
                            bullets.add(temp);
                            fireweapon = false;
                    	}
                    	else if (!StartScreen && !PauseScreen && greenSelect) {
                    		 Bullet temp = new Bullet(playerPosX, playerPosY - 50, "rocket", 0);
                    		 //plays player laser sound
                    		 plaser.play();
                             bullets.add(temp);
                             fireweapon = false;
                    	}
                    }
                }

                //if one chooses buttons on the mouse then shoot instead of controller
                if (mouseClicked) {
                	// Each shot joins the list, but removeToLimit keeps only the newest one, so a
                	// fresh shot replaces one still in flight.
                	plaser.play();
                    Bullet temp = new Bullet(playerPosX, playerPosY - 50, "laser", 0);
                    bullets.add(temp);
                    fireweapon = false;
                }

                // Keyboard movement uses the flags kept by keyPressed and keyReleased.
                if (upPressed) {
                    player.moveUp();
                }

                if (downPressed) {
                    player.moveDown();
                }

                if (leftPressed) {
                    player.moveLeft();
                }

                if (rightPressed) {
                    player.moveRight();
                }

                // Refreshed after all movement so this frame's bullets and the next mouse shot
                // start from the current position.
                playerPosX = player.getX();
                playerPosY = player.getY();
                player.display();

                //level 1
                if (level == 1){
                	//one enemy in level 1
                    numEnemies = 1;

                    // The banner text is drawn each frame over the play field until the counter
                    // passes 100.
                    if (levelIndicatorTime <= 100) {
                        text("Level 1", width / 2, height / 2);
                        //counts how long the level text is shown
                        levelIndicatorTime++;
                    }

                    //spawns the level's enemy once
                    if (numEnemies <= 1 && flag) {
                    	//creates temp enemy
                        Enemy temp = new Enemy(0, 50, 100, 100, 3, "cannon");
                        // flag is true only until the level's enemies are created, so they spawn
                        // once; a level change or the main-menu reset sets it true again.
                        enemies.add(temp);
                        new_enemy = true;
                        flag = false;
                    }

                    //adds bullets for the enemies when there are fewer bullets than enemies
                    if (enemybullets.size() < numEnemies) {
                        // Level 1 fires one cannon shot from each enemy whenever there are fewer
                        // enemy bullets than enemies, so a new shot appears as soon as the last
                        // one leaves or hits.
                        for (Enemy grunt : enemies) {
                            Bullet ebullet = new Bullet(grunt.getX(), grunt
                                    .getY(), grunt.getWeapon(), ownerMarker);
                            //enemy laser sound
                            elaser.play();
                            enemybullets.add(ebullet);
                        }
                    }

                    //increments the frame counter
                    counter += 1;

                    //displays enemies and checks collisions
                    if (new_enemy) {
                        // Enemies are drawn and hit-tested only once this level has spawned them.
                        updateAll();
                        evalCollisions();
                    }

                    //advances level if there are no enemies
                    if (numEnemies == 0) {
                        // Level 1 sets numEnemies to 1 at its top each frame, so the zero test
                        // must happen in the same frame as the kill, which it does because
                        // evalCollisions runs just above.
                        level += 1;
                        levelIndicatorTime = 0;
                        new_enemy = false;
                        counter = 1;
                        enemybullets.clear();
                        flag = true;
                    }
                }
                
                if (level == 2) {
                	//displays level 2
                	if (levelIndicatorTime <= 100) {
                        text("Level 2", width / 2, height / 2);
                        levelIndicatorTime++;
                	}
                	
                	//creates enemies
                    if (numEnemies <= 2 && flag) {
                        println("round 2");
                        // Level 2 brings one cannon enemy and one laser enemy, each with 5 health.
                        Enemy temp = new Enemy(0, 50, 100, 100, 5, "cannon");
                        Enemy temp2 = new Enemy(100, 50, 100, 100, 5,
                                "enemyLaser");
                        enemies.add(temp);
                        enemies.add(temp2);
                        new_enemy = true;
                        flag = false;
                        numEnemies = 2;
                    }

                    //fires enemy bullets when there are fewer bullets than enemies
                    if (enemybullets.size() < numEnemies) {
                        // ownerMarker restarts at 0 each pass, so it matches each enemy's index in
                        // the list; after a kill the later enemies shift down and may take over a
                        // removed enemy's bullet id.
                        ownerMarker = 0;
                        numLaserEnemies = 0;
                        for (Enemy grunt : enemies) {
                            // An enemy that already owns a bullet on screen is skipped, so each
                            // enemy has at most one shot in flight.
                            skip = false;
                            //counts laser enemies
                            if (grunt.getWeapon() == "enemyLaser") {
                                numLaserEnemies++;
                            }
                            //skips enemies that already have a bullet on screen
                            for (Bullet eshot : enemybullets) {
                                if (eshot.getOwner(ownerMarker)) {
                                    skip = true;
                                }
                            }
                            if(!skip) {
                                // Laser enemies fire only when cooldown is exactly 0, while cannon
                                // enemies fire whenever not skipped; their cooldown still drops
                                // below zero through cool.
                                if (grunt.getWeapon() == "enemyLaser"
                                		&& grunt.getCooldown() == 0) {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    enemybullets.add(ebullet);
                                    grunt.fired();
                                } else if(grunt.getWeapon() == "cannon") {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    enemybullets.add(ebullet);
                                }
                                // The cooldown drops only on passes where the enemy is not
                                // skipped; from 25 it reaches 0 on the 25th pass, and the laser
                                // fires on the 26th.
                                grunt.cool();
                            }
                            // Raised for skipped enemies too, so every enemy in the list keeps its
                            // own index.
                            ownerMarker++;
                        }
                    }
                    counter += 1;
                    if (new_enemy) {
                        updateAll();
                        evalCollisions();
                    }
                    
                    //change level once all enemies are gone
                    if (numEnemies == 0) {
                        // Clearing enemy bullets on a level change means the new wave starts with
                        // no shots on screen.
                        level += 1;
                        levelIndicatorTime = 0;
                        new_enemy = false;
                        counter = 1;
                        enemybullets.clear();
                        flag = true;
                    }
                }
                
                //level three operates the same as 2 differnece is level and enemy number
                if (level == 3) {
                	//displays level 3
                    if (levelIndicatorTime <= 100) {
                        text("Level 3", width / 2, height / 2);
                        levelIndicatorTime++;
                    }
                    
                    //creates the level's enemies
                    if (numEnemies <= 3 && flag) {
                        println("round 3");
                        // Level 3 adds a second laser enemy; one cannon and two lasers, each with
                        // 5 health.
                        Enemy temp = new Enemy(0, 100, 100, 100, 5, "cannon");
                        Enemy temp2 = new Enemy(100, 50, 100, 100, 5,
                                "enemyLaser");
                        Enemy temp3 = new Enemy(200, 100, 100, 100, 5,
                                "enemyLaser");
                        enemies.add(temp);
                        enemies.add(temp2);
                        enemies.add(temp3);
                        new_enemy = true;
                        flag = false;
                        numEnemies = 3;
                    }
                    
                    // Same firing pass as level 2, with a firing sound added for each shot.
                    if (enemybullets.size() < numEnemies) {
                        ownerMarker = 0;
                        numLaserEnemies = 0;
                        for (Enemy grunt : enemies) {
                            if (grunt.getWeapon() == "enemyLaser") {
                                numLaserEnemies++;
                            }
                            skip = false;
                            for (Bullet eshot : enemybullets) {
                                if (eshot.getOwner(ownerMarker)) {
                                    skip = true;
                                }
                            }
                            if(!skip) {
                                if (grunt.getWeapon() == "enemyLaser"
                                		&& grunt.getCooldown() == 0) {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    //enemy laser sound
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                    grunt.fired();
                                } else if(grunt.getWeapon() == "cannon") {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),ownerMarker);
                                    //enemy laser sound
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                }
                               grunt.cool();
                            }
                            //owner id of the next enemy
                            ownerMarker++;
                        }
                    }
                    counter += 1;
                    //displays enemies and checks collisions
                    if (new_enemy) {
                        updateAll();
                        evalCollisions();
                    }
                    
                    //increases level
                    if (numEnemies == 0) {
                        // Same level change as the levels before.
                        level += 1;
                        levelIndicatorTime = 0;
                        new_enemy = false;
                        counter = 1;
                        enemybullets.clear();
                        flag = true;
                    }
                }
                

                //same as the levels before with different enemies
                if (level == 4) {
                	//changes to level 4
                    if (levelIndicatorTime <= 100) {
                        text("Level 4", width / 2, height / 2);
                        levelIndicatorTime++;
                    }
                
                    //adds new enemies like before
                    if (numEnemies <= 4 && flag) {
                        println("round 4");
                        // Level 4 has four enemies with 8 health; its firing pass below skips the
                        // laser count.
                        Enemy temp = new Enemy(0, 50, 100, 100, 8, "cannon");
                        Enemy temp2 = new Enemy(100, 50, 100, 100, 8,
                                "enemyLaser");
                        // The type "weapon" matches no firing branch, so this enemy never shoots,
                        // though it still counts toward numEnemies and keeps the bullet test below
                        // true while it lives.
                        Enemy temp3 = new Enemy(200, 150, 100, 100, 8,
                                "weapon");
                        Enemy temp4 = new Enemy(100, 150, 100, 100,
                                8, "enemyLaser");
                        enemies.add(temp);
                        enemies.add(temp2);
                        enemies.add(temp3);
                        enemies.add(temp4);
                        new_enemy = true;
                        flag = false;
                        numEnemies = 4;
                    }
                    
                    // Same firing pass as level 3, without the laser count.
                    if (enemybullets.size() < numEnemies) {
                        ownerMarker = 0;
                        for (Enemy grunt : enemies) {
                            skip = false;
                            for (Bullet eshot : enemybullets) {
                                if (eshot.getOwner(ownerMarker)) {
                                    skip = true;
                                }
                            }
                            if(!skip) {
                                if (grunt.getWeapon() == "enemyLaser"
                                        && grunt.getCooldown() == 0) {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                    grunt.fired();
                                } else if(grunt.getWeapon() == "cannon") {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                    grunt.getY(), grunt.getWeapon(), ownerMarker);
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                }
                                grunt.cool();
                            }
                            ownerMarker++;
                        }
                    }
                        counter += 1;
                        //only exist if there are alive enemies
                        if (new_enemy) {
                            updateAll();
                            evalCollisions();
                        }
                    //escalate level once theres no enemies left
                    if (numEnemies == 0) {
                        level += 1;
                        levelIndicatorTime = 0;
                        new_enemy = false;
                        counter = 1;
                        enemybullets.clear();
                        flag = true;
                    }
                }
                
                //boss level
                if(level == 5) {
                    if (levelIndicatorTime <= 100) {
                        text("BOSS LEVEL", width / 2, height / 2);
                        levelIndicatorTime++;
                    }
                    
                    if (numEnemies <= 4 && flag) {
                        // The boss is a 250 by 250 enemy with 15 health and the "boss" weapon,
                        // with two 5-health cannon enemies beside it.
                        Enemy temp = new Enemy(100, 100, 250, 250, 15, "boss");
                        Enemy temp2 = new Enemy(300,300,100,100,5,"cannon");
                        Enemy temp3 = new Enemy(100,300,100,100,5,"cannon");
                        enemies.add(temp);
                        enemies.add(temp2);
                        enemies.add(temp3);
                        new_enemy = true;
                        flag = false;
                        numEnemies = 3;
                    }

                    if (enemybullets.size() < numEnemies) {
                        ownerMarker = 0;
                        for (Enemy grunt : enemies) {
                            skip = false;
                            for (Bullet eshot : enemybullets) {
                                if (eshot.getOwner(ownerMarker)) {
                                    skip = true;
                                }
                            }
                            if(!skip) {
                                // On this wave cannons wait for cooldown 0 like lasers do
                                // elsewhere, while the boss fires whenever it has no bullet on
                                // screen.
                                if (grunt.getWeapon() == "cannon"
                                        && grunt.getCooldown() == 0) {
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                    grunt.fired();
                                } else if(grunt.getWeapon() == "boss") {
                                    // Boss bullets are drawn and moved only in Bullet.display,
                                    // which uses the type "boss".
                                    Bullet ebullet = new Bullet(grunt.getX(),
                                            grunt.getY(), grunt.getWeapon(),
                                            ownerMarker);
                                    elaser.play();
                                    enemybullets.add(ebullet);
                                }
                            grunt.cool();
                            }
                            ownerMarker++;
                        }
                    }

                    counter += 1;
                    //only exist if there are alive enemies
                    
                    if (new_enemy) {
                        updateAll();
                        evalCollisions();
                    }
                    
                    //advance to victory
                    if (numEnemies == 0) {
                        // Level 6 equals boss_level, so the next frame shows victory; enemy
                        // bullets are left in place here.
                        level += 1;
                        levelIndicatorTime = 0;
                        new_enemy = false;
                        counter = 1;
                        flag = true;
                    }
                }
            }


            //if not starscreen and not on quit and not won and not changing ships and not highscores
        } else if (Quit) {
            // Quit ends the run through the game-over path: lives becomes -1, and the flags are
            // cleared so the play branch runs again next frame.
            lives = -1;
            PauseScreen = false;
            Quit = false;

            //if not starscreen and won displays somethings like before
        } else if (Victory) {
            // The victory screen stays until a mouse click closes the sketch.
            background(0);
            fill(255);
            text("YOU WIN!", width / 2, height / 2);
            text(score, width / 2, height / 3);

            if (victoryDelay < 2) {
                // Same one-time name dialog as game over, but the score is saved as it stands.
                String preset = "Enter your name here, then press Enter.";
                String victNameCapture = JOptionPane.showInputDialog(frame,
                        "Enter your name: ", preset);

                if (victNameCapture != null) {
                    name = victNameCapture;
                    TableRow newRow = scoreTable.addRow();
                    newRow.setInt("Score", score);
                    newRow.setString("Name", name);
                    saveTable(scoreTable, "data/highscores.csv");
                }
                victoryDelay += 2;
            }
            // Any mouse press on the victory screen closes the sketch.
            if (mousePressed) {
                exit();
            }
        }
    }

    //removes bullets that left the screen
    public void boundaryBullets() {
        // Player bullets above the top edge are queued by a count of off-screen bullets starting
        // at 0; removeToLimit has already trimmed the list to at most one bullet this frame, so
        // the count matches the index.
        int bullCount = -1;
        for(Bullet bullet: bullets) {
            if(bullet.getY() < 0) {
                bullCount++;
                deadBullets.append(bullCount);
            }
        }
        int bcounter = 0;
        // Queued indices are removed in order, each reduced by the number already removed, because
        // every removal shifts later items down by one; for example, queued 2 and 5 remove index
        // 2, then index 4.
        while (deadBullets.size() > 0) {
            // IntList.get returns an int, so ArrayList.remove takes it as an index, not as an
            // object to find.
            if (deadBullets.get(0) == 0){
                bullets.remove(deadBullets.get(0));
            }
            else {
                bullets.remove(deadBullets.get(0) - bcounter);
            }
            deadBullets.remove(0);
            bcounter += 1;
        }

        // Enemy bullets below the bottom edge are queued by their real list index, which rises for
        // every bullet checked.
        int ebullCount = 0;
        for(Bullet ebullet: enemybullets) {
            if(ebullet.getY() > 500 ) {
                deadEnemyBullets.append(ebullCount);
            }
            ebullCount++;
        }

        int ebcounter = 0;
        // Same shifted removal as above, for enemy bullets.
        while(deadEnemyBullets.size() > 0) {
            if (deadEnemyBullets.get(0) == 0){
                enemybullets.remove(deadEnemyBullets.get(0));
            }
            else{
                enemybullets.remove(deadEnemyBullets.get(0) - ebcounter);
            }
            deadEnemyBullets.remove(0);
            ebcounter++;
        }
    }

    /**
     * Runs after the enemies are drawn each frame: it finds every overlap first, then applies
     * damage and removals, so no list changes while it is being walked.
     */
    public void evalCollisions() {
        int px = player.getX();
        int py = player.getY();
        // The player's hit box is a fixed 50 by 30 centred on the ship, whatever the sprite's
        // drawn size.
        int pw = 50;
        int ph = 30;

        //loop checks player collision with the enemies
        int enemyCount = -1;
        for (Enemy grunt : enemies) {
            enemyCount++;
            int ex = grunt.getX();
            int ey = grunt.getY();
            int ew = grunt.getW();
            int eh = grunt.getH();

            //if player collides with enemy sets hp and location to defualt
            if (collision(px, py, pw, ph, ex, ey, ew, eh)) {
                // Touching an enemy drains the whole bar at once, so the next frame spends a life,
                // and the ship jumps back to its start point (250, 470).
                hp = 0;
                player.setX(250);
                player.setY(470);
            }
        }
        
        //loop checks bullets collision
        //initilizes the counter variables
        int bullCount = -1;
        // bullCount and enemyCount track list indices for the removal queues that follow.
        for (Bullet temp : bullets) {
            bullCount++;
            int bx = temp.getX();
            int by = temp.getY();
            // Every player bullet type uses the same 5 by 10 box, including lasers, bursts and
            // rockets whose drawn shapes are larger.
            int bw = 5;
            int bh = 10;

            enemyCount = -1;
            //checks every enemy hit with bullet
            for (Enemy grunt : enemies) {
                enemyCount++;
                int ex = grunt.getX();
                int ey = grunt.getY();
                int ew = grunt.getW();
                int eh = grunt.getH();
                
                //if enemy is hit then the bullet also dies
                if (collision(bx, by, bw, bh, ex, ey, ew, eh)) {
                    // hasValue stops duplicates: two bullets hitting one enemy in the same frame
                    // cost it one health point, while one bullet overlapping two enemies damages
                    // both.
                    if (!deadEnemies.hasValue(enemyCount)){
                        deadEnemies.append(enemyCount);
                    }
                    if (!deadBullets.hasValue(bullCount)){
                        deadBullets.append(bullCount);
                    }
                }
            }
        }

            //checks collision of enemy bullets with the player
            int ebullCount = -1;
            // An enemy bullet inside the player box costs one hp; it is queued here and removed at
            // the end of this call, before the list can change.
            for (Bullet ebullet: enemybullets) {
                // Each overlapping enemy bullet costs one hp, so two in one frame cost two.
                ebullCount++;
                int ebx = ebullet.getX();
                int eby = ebullet.getY();
                int ebw = 5;
                int ebh = 10;

                if (collision(ebx, eby, ebw, ebh, px, py, pw, ph)) {
                //removes bullets that touched the player
                    if (!deadEnemyBullets.hasValue(ebullCount)) {
                        deadEnemyBullets.append(ebullCount);
                    }
                //takes damage
                    hp -= 1;
                }
            }

        // Each queued enemy loses one health; ecounter counts only the enemies actually removed,
        // since only a removal shifts later indices.
        int ecounter = 0;
        while (deadEnemies.size() > 0) {
            // For example, an enemy with 3 health needs hits on three separate frames and gives
            // 300 points in all.
            enemies.get(deadEnemies.get(0) - ecounter).healthDamage();
            //removes enemy when its health reaches zero
            if (enemies.get(deadEnemies.get(0)
                    - ecounter).getHealth() == 0) {
                // numEnemies drops with each removal, and reaching zero moves the game to the next
                // level.
                enemies.remove(deadEnemies.get(0) - ecounter);
                numEnemies -= 1;
                ecounter++;
            }
            deadEnemies.remove(0);
            // Points come with every hit, not only with the kill.
            score += 100;
        }
        int bcounter = 0;
        // Every queued bullet is removed, so each index here shifts by one more per step.
        while (deadBullets.size() > 0) {
            bullets.remove(deadBullets.get(0) - bcounter);
            deadBullets.remove(0);
            bcounter += 1;
        }
        // Enemy bullets that hit the player go the same way, so no index is left queued for a
        // level change or a return to the main menu to clear, or for boundaryBullets to mix with.
        int ebcounter = 0;
        while (deadEnemyBullets.size() > 0) {
            enemybullets.remove(deadEnemyBullets.get(0) - ebcounter);
            deadEnemyBullets.remove(0);
            ebcounter += 1;
        }
    }
    
    //keeps only the newest player bullet
    public void removeToLimit() {
        // Removes from the front, so only the most recent shot survives.
        while (bullets.size() > 1) {
            bullets.remove(0);
        }
    }
    
    //loop that makes player bullet move
    public void moveAll() {
        // The direction string decides whether cannons and rockets travel up or down; burst and
        // enemy-laser motion ignore it.
        for (Bullet temp : bullets) {
            temp.move("player");
        }
        for(Bullet ebullet: enemybullets){
            ebullet.move("enemy");
        }
    }

    //displays all bullets
    public void displayAll() {
        for (Bullet temp : bullets) {
            temp.display();
        }
        for(Bullet ebullet: enemybullets) {
            ebullet.display();
        }
    }

    /**
     * Drawing each enemy also moves it, through Enemy.display.
     */
    public void updateAll() {
        for (Enemy temp : enemies) {
            temp.display();
        }
    }
    
    //collision for object
    public Boolean collision(int x1, int y1, int w1, int h1, int x2, int y2,
            int w2, int h2) {
        // Overlap test for boxes given by centre and size, using integer halves and strict
        // comparisons; a player at (250, 470) sized 50 by 30 and a bullet at (250, 450) sized 5 by
        // 10 only touch edges at y = 455, so there is no hit.
        if ((x1 + w1 / 2 > x2 - w2 / 2) && (x1 - w1 / 2 < x2 + w2 / 2)
                && (y1 + h1 / 2 > y2 - h2 / 2) && (y1 - h1 / 2 < y2 + h2 / 2)) {
            // Every detected hit also draws a zig-zag marker at the first box's centre as a visual
            // flash.
            beginShape();
            vertex(x1 - 40, y1);
            vertex(x1 - 20, y1 + 20);
            vertex(x1, y1);
            vertex(x1 + 20, y1 + 20);
            vertex(x1 + 40, y1);
            endShape();
            return true;
        }
        return false;
    }

    /**
     * Clicks are handled from the hover state that the last draw stored on each button.
     */
    public void mousePressed() {
    	//moves to the ship select and deactivates the start screen
        if (StartScreen) {
            // Start leaves the menu for ship selection; the ShipSelect block below then runs for
            // this same click.
            if (rect.isPressed()) {
                StartScreen = false;
                ShipSelect = true;
            }
            // Opens the high-score list and clears the button's press state straight away.
            if (hScoreButton.isPressed()){
                StartScreen = false;
                highScore = true;
                hScoreButton.isReleased();
                println(hScoreButton.isPressed());
            }
        }
        //moves from highScore back to the main screen, not on the click that opened it
        else if (highScore && !StartScreen){
            // Main Menu resets scoreDelay and tableCounter so the list redraws on the next visit.
            if (mainMenuButton.isPressed()){
                select.play();
                StartScreen = true;
                highScore = false;
                scoreDelay = 1;
                tableCounter = 1;
                hScoreButton.isReleased();
                println(hScoreButton.isPressed());
            }
        }

        //if not on start screen and on ship select
        if (!StartScreen && ShipSelect) {
            // Solo is tested before the ship buttons, so the choice must already be made on an
            // earlier click.
            if (solomode.isPressed() && (blueSelect || orangeSelect || greenSelect)) {
                select.play();
                ShipSelect = false;
            }
            // Each ship button selects its ship and clears the other two choices.
            if (blue.isPressed()) {
                select.play();
                blueSelect = true;
                orangeSelect = false;
                greenSelect = false;
            }
            if (orange.isPressed()) {
                select.play();
                orangeSelect = true;
                blueSelect = false;
                greenSelect = false;
            }
            if (green.isPressed()) {
            	select.play();
                greenSelect = true;
                blueSelect = false;
                orangeSelect = false;
            }

            //shooting with mouse
        } else if (!StartScreen && !PauseScreen && blueSelect) {
            // During play a click fires the chosen ship's weapon from the last stored player
            // position.
            Bullet temp = new Bullet(playerPosX, playerPosY-50, "laser", 0);
            plaser.play();
            bullets.add(temp);
        } else if (!StartScreen && !PauseScreen && orangeSelect) {
            Bullet temp = new Bullet(playerPosX, playerPosY-50, "burst", 0);
            plaser.play();
            bullets.add(temp);
        } else if (!StartScreen && !PauseScreen && greenSelect) {
            Bullet temp = new Bullet(playerPosX, playerPosY-50, "rocket", 0);
            plaser.play();
            bullets.add(temp);
        } else if (PauseScreen) {
            // Only the first matching pause button acts on a click.
            if (rect.isPressed()) {
            	select.play();
                PauseScreen = false;
            } else if (quit.isPressed()) {
            	select.play();
                Quit = true;
            } else if (mainReturn.isPressed()) {
                select.play();
                // The same run reset as the controller's Main choice in draw.
                StartScreen = true;
                ShipSelect = false;
                blueSelect = false;
                orangeSelect = false;
                greenSelect = false;
                PauseScreen = false;
                soloPressed = false;
                rectPressed = false;
                score = 0;
                hp = 10.f;
                lives = 3;
                level = 1;
                levelIndicatorTime = 0;
                ownerMarker = 0;
                delay1 = 0;
                numLaserEnemies = 0;
                flag = true;
                println("Ping");
                enemies.clear();
                bullets.clear();
                enemybullets.clear();
                imageMode(CORNER);
                mainMenuButtonPressed = false;
                level = 1;
            } else if (mute.isPressed() && !mutePressed){
            	select.play();
                sample.amp(0);
                mutePressed = true;
            } else if (mute.isPressed() && mutePressed) {
            	select.play();
                sample.amp(1);
                mutePressed = false;
            }
        }
        // After game over, any click closes the sketch.
        if(lives == -1) {
            exit();
        }
    }
    
    //when the button is released disable it
    public void mouseReleased() {
        // Clears the press state of the four buttons whose presses are tracked across frames.
        rect.isReleased();
        hScoreButton.isReleased();
        mainMenuButton.isReleased();
        quit.isReleased();
    }

    //detects if the player is adn holds the arrow keys to move
    public void keyPressed() {
        // TAB toggles pause outside the start screen.
        if (keyCode == TAB && !StartScreen){
            // TAB toggles pause anywhere except the start menu, including on ship select and the
            // high-score list.
            PauseScreen = !PauseScreen;
        }
        else if (!StartScreen && !PauseScreen){
            // Movement keys are taken only during unpaused play.
            if (keyCode == UP) {
                upPressed = true;
            }
            if (keyCode == DOWN) {
                downPressed = true;
            }
            if (keyCode == LEFT) {
                leftPressed = true;
            }
            if (keyCode == RIGHT) {
                rightPressed = true;
            }

        }

    }
    
    //stops when key is unpresed
    public void keyReleased(){
    
        // Releases count while paused too, so a key held into the pause is not stuck after it.
        if (!StartScreen) {
            // Releases are handled outside the start menu even while paused.
            if (keyCode == UP) {
                upPressed = false;
            }
            if (keyCode == DOWN) {
                downPressed = false;
            }
            if (keyCode == LEFT) {
                leftPressed = false;
            }
            if (keyCode == RIGHT) {
                rightPressed = false;
            }
        }
    }
    public static void main(String[] passedArgs) {
    	// Starts the sketch by its class name, with any command-line arguments appended after it.
    	String[] appletArgs = new String[] { "s16_group_22_finalproject" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
