import java.io.PrintWriter;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.data.Table;
import processing.data.TableRow;
import processing.sound.SoundFile;

public class s16_group_12_finalproject extends PApplet {
  


SoundFile sound;
  
// Ball center position
float ball_x1, ball_y1;


Ball newBall;

// Ball & tail arrays
ArrayList<Ball> balls = new ArrayList<Ball>();
ArrayList<Tail> tails = new ArrayList<Tail>();

// Line array
ArrayList<Line> lines = new ArrayList<Line>();

// Mode tracker booleans
boolean ballmode = true, newline = true, ballref = false, squish = false, newBallColl = false;

// New line drawing reference coordinates; floats act as holding variables
float collision = 0, newx, newy, currx, curry;

// Menu tracker booleans
boolean menu = true, start = true, entry = false, fromMenu = false;

// Objects present on the menu
Button begin, load, guide, resume, mutebutt, unmutebutt, savebutt, filebutt;
Small back, confirm;

// Custom font
PFont simplifica;

// Tracker that switches menu section
boolean info = false;

// Instruction text for corresponding menu section
String instructions, input="", entryInfo;
  
// Table for loading saved lines
Table table;

// Mute tracker
boolean mute = false;

// Invalid file message display tracker
boolean oops = false;
String invalid;


public void setup() {
  background(110);
  
  // Specifies the custom typeface
  simplifica = createFont("SIMPLIFICA Typeface.ttf", 32);
  textFont(simplifica);
  
  // Creates the menu buttons
  begin = new Button("N E W", 220, 195, 360, 65, 5);
  load = new Button("L O A D", 220, 355, 360, 65, 5);
  guide = new Button("I N F O", 220, 275, 360, 65, 5);
  
  // String containing instruction text for the info screen
  instructions = "S P A C E to swap between line and ball modes \n\n" 
  + "P  to open the menu inside the sketch\n\n"
  + "L E F T click to create a vertex or ball \n"
  + "L E F T click a ball and drag to assign velocity\n\n"
  + "R I G H T click a ball or vertex to remove it\n"
  + "R I G H T click to end a line\n\n"
  + "D E L E T E in ball mode to remove the last ball made";
  
  // Text for save/load filepath entry screen
  entryInfo = "Enter a filename to save or load from the /data folder.\n\n"
  + "Only alphanumeric characters and underscore may be used.";
  
  // Text for invalid load attempt
  invalid = "Filename not found!";
  
  // Back and confirm buttons for info and entry screens, respectively
  back = new Small("< <", 120, 450, 100, 30, 5);
  confirm = new Small("CONFIRM", 580, 450, 100, 30, 5);
  
  // Entry field button (isn't actually a button, just used as an indicator)
  filebutt = new Button("FILENAME:", 220, 355, 360, 65, 5);
  
  // Buttons for within the simulation
  resume = new Button("R E S U M E", 220, 195, 360, 65, 5);
  savebutt = new Button("S A V E", 220, 355, 360, 65, 5);
  mutebutt = new Button("M U T E", 220, 275, 360, 65, 5);
  unmutebutt = new Button("U N M U T E", 220, 275, 360, 65, 5);
  
  // Creates sound file for ball reflection
  sound = new SoundFile(this, "317247__soundmaker__c-2-kick__short.wav");
}

public void draw() {
  background(110);

  // Checks to display closest vertex to cursor
  if (lines.size()>=1) {
    for (int i=0; i<lines.size(); i++) {
      Line line = lines.get(i);
      if (line.x1>=mouseX-10 && line.x1<=mouseX+10 && line.y1>=mouseY-10 && line.y1<=mouseY+10) {
        currx = line.x1;
        curry = line.y1;
        break;
      } 
      else if (line.x2>=mouseX-10 && line.x2<=mouseX+10 && line.y2>=mouseY-10 && line.y2<=mouseY+10) {
        currx = line.x2;
        curry = line.y2;
        break;
      } else {
        currx = mouseX;
        curry = mouseY;
      }
    }
  } else {
    currx = mouseX;
    curry = mouseY;
  }
  
  // Redraws saved lines
  for (int l=0; l<lines.size(); l++) {
    stroke(0); 
    lines.get(l).display();
  }

  // Draws ghostly line between first vertex and subsequent cursor movement
  if (!menu && !ballmode && !newline) {
    stroke(205, 201, 201);
    line(newx, newy, currx, curry);
  }


  // Draws vector arrow indicating ball's starting velocity while the ball is in the process of being created
  if (!menu && ballmode) {
    if (mousePressed && mouseButton == LEFT) {
      stroke(255);
      if (balls.size() >= 1) {
        Ball lastBall = balls.get(balls.size()-1);
        if (lastBall.vx==0 && lastBall.vy==0) {
          // Arrow heads are drawn at plus and minus 45 degrees from the drag direction; the sign
          // flips below because atan loses which side the mouse is on.
          float leadAngle = degrees(atan((lastBall.x - mouseX)/(lastBall.y - mouseY))) + 180;
          float arrowX1, arrowY1, arrowX2, arrowY2;
          if (mouseY>lastBall.y) {
            arrowX1 = mouseX + 10*sin(radians(leadAngle+45));
            arrowY1 = mouseY + 10*cos(radians(leadAngle+45));
            arrowX2 = mouseX + 10*sin(radians(leadAngle-45));
            arrowY2 = mouseY + 10*cos(radians(leadAngle-45));
          } else {
            arrowX1 = mouseX - 10*sin(radians(leadAngle+45));
            arrowY1 = mouseY - 10*cos(radians(leadAngle+45));
            arrowX2 = mouseX - 10*sin(radians(leadAngle-45));
            arrowY2 = mouseY - 10*cos(radians(leadAngle-45));
          }
          line(lastBall.x, lastBall.y, mouseX, mouseY);
          line(mouseX, mouseY, arrowX1, arrowY1);
          line(mouseX, mouseY, arrowX2, arrowY2);
        }
      }
    }
  }

  // Creates all current balls
  for (int i=0; i<balls.size(); i++) {

    //Checks if collided with any line and changes Vx or Vy accordingly
    for (int j=0; j<lines.size(); j++) {
      
      collision = ballCollision(balls.get(i), lines.get(j));
      if (balls.size()>0) {
        
        // Handles if the ball collides with a vertex
        if (ballEnd(balls.get(i), lines.get(j).x1, lines.get(j).y1) || ballEnd(balls.get(i), lines.get(j).x2, lines.get(j).y2)) {
          if(!mute) {
            sound.play();
          }
          balls.get(i).endReflect();
          ballref = true;
          balls.get(i).move();
          tails.get(i).update(balls.get(i));
          
          // Handles if ball collision is in the middle of a line
        } else if (collision == 2) {
          if (!mute) {
            sound.play();
          }
          balls.get(i).reflect(lines.get(j));
          ballref = true;
          
          // Checks if there is an adjacent line to rereflect immediately
          for(int k=0; k<lines.size(); k++) {
            boolean secondColl = lineIntersect(balls.get(i), lines.get(k));
            if (secondColl) {
               balls.get(i).reflect(lines.get(k));
            }
          }

          balls.get(i).move();
          tails.get(i).update(balls.get(i));
        } else if (collision == 1) {
          squish = true;
        }
      }
    }

    // A ball that bounced off a line this frame has already moved, so the wall check and drawing
    // are skipped to avoid a double step.
    if (ballref == false) {
      float wallColl = ballWall(balls.get(i));
      if (wallColl == 2 && !mute) {
        sound.play();
      }
      balls.get(i).move();
      tails.get(i).update(balls.get(i));
      
      // Balls squishing against a line or a wall are drawn by squish instead of here.
      if (!squish && wallColl==0) {
        tails.get(i).display();
        balls.get(i).display();
      }
    }
    ballref = false;
    collision = 0;
    squish = false;
  }

  // Generates menu screen  
  if (menu) {
    fill(15);
    rect(100, 100, 600, 400, 30);
    if (start) {

      if (!info) {
        if (entry) {
          confirm.update();
          back.update();
          filebutt.update();
          confirm.display();
          back.display();
          filebutt.display();
          textSize(24);
          text(entryInfo, 220, 195, 360, 145);
          text(input, 320, 397);
          if (oops) {
            fill(255, 0, 0);
            textSize(32);
            text(invalid, 315, 345);
            fill(255);
          }
        } else {
          begin.update();
          load.update();
          guide.update();
          begin.display();
          load.display();
          guide.display();
        }
      } else { 
        fill(255);
        textSize(24);
        text(instructions, 160, 117, 480, 400);
        back.update();
        back.display();
      }
    } else {
      if (entry) {
        confirm.update();
        back.update();
        filebutt.update();
        confirm.display();
        back.display();
        filebutt.display();
        textSize(24);
        text(entryInfo, 220, 195, 360, 145);
        text(input, 320, 397);
      } else {
        resume.update();
        savebutt.update();
        if (!mute) {
          mutebutt.update();
          mutebutt.display();
        } else {
          unmutebutt.update();
          unmutebutt.display();
        }
        resume.display();
        savebutt.display();
      }
    }
  }
}

public void mousePressed() {
  // Button press interaction in the menu
  if (menu) {
    if (start) {
      if (guide.mouseover) {
        info = true;
        // Hover flags are cleared on click so the next screen's buttons at the same spot are not
        // triggered before update runs.
        guide.mouseover = false;
      } else if (back.mouseover) {
        info = false;
        entry = false;
        back.mouseover = false;
      } else if (load.mouseover) {
        entry = true;
        oops = false;
        load.mouseover = false;
      } else if (begin.mouseover) {
        start = false;
        menu = false;
        begin.mouseover = false;
        fromMenu = true;
      } else if (entry&&confirm.mouseover) {
        confirm.mouseover = false;
        load(input);
      }
    } else {
      if (resume.mouseover) {
        menu = false;
        fromMenu = true;
        resume.mouseover = false;
      } else if (mutebutt.mouseover) {
        mute = true;
        mutebutt.mouseover = false;
      } else if (unmutebutt.mouseover) {
        mute = false;
        unmutebutt.mouseover = false;
      } else if (savebutt.mouseover) {
        entry = true;
        savebutt.mouseover = false;
      } else if (entry&&confirm.mouseover) {
        confirm.mouseover = false;
        save(input);
      } else if (back.mouseover) {
        info = false;
        entry = false;
        back.mouseover = false;
      }
    }
  } 
  // Checks if left click to handle line and ball creation
  else if (mouseButton == LEFT) {
    if (ballmode) {
      float curBallX = mouseX;
      float curBallY = mouseY;
      boolean isBallNew = true;

      // Checks if cursor is on top of a ball to not create another overlapping ball
      for (int i=0; i<balls.size(); i++) {
        float distx = abs(balls.get(i).x - mouseX);
        float disty = abs(balls.get(i).y - mouseY);

        if (distx < 5 && disty < 5) {
          isBallNew = false;
          curBallX = balls.get(i).x;
          curBallY = balls.get(i).y;
          // A click on an existing ball removes it and re-creates it at the same spot with zero
          // velocity, so dragging re-aims it.
          balls.remove(i);
          tails.remove(i);
        }
      }

      // Creates ball
      if (isBallNew) {
        ball_x1 = mouseX; 
        ball_y1 = mouseY;
      } else {
        ball_x1 = curBallX;
        ball_y1 = curBallY;
      }

      newBall = new Ball(ball_x1, ball_y1, 0, 0);
      Tail newTail = new Tail(ball_x1, ball_y1, 0, 0);

      if (lines.size()>0) {
        for (int i=0; i<lines.size(); i++) {
          // A new ball overlapping any line is not added; mouseReleased reads this flag before
          // replacing the last ball.
          if (ballCollision(newBall, lines.get(i)) != 0) {
            newBallColl = true;
          }
        }
      }

      if (!newBallColl) {
        balls.add(newBall);
        tails.add(newTail);
      }

      isBallNew = true;
      return;
    } 
    // Line creation
    else if (newline) {
      newline = false;
      
      // Holds current vertex mouse is hovering over
      newx = currx;
      newy = curry;
    } 
    // Creates and saves line and removes any balls the new line overlaps; a second click on the
    // line's own first vertex makes no line of zero length
    else if (currx != newx || curry != newy) {
      lines.add (new Line (newx, newy, currx, curry));

      if (balls.size() > 0) {
        for (int i=balls.size()-1; i>=0; i--) {
          // Loop runs backward so removing a ball does not shift indices still to be checked.
          if (ballCollision(balls.get(i), lines.get (lines.size()-1)) != 0) {
            balls.remove(i);
            tails.remove(i);
          }
        }
      }
    }
    newx = currx;
    newy = curry;
  } 
  // Right click to remove balls, end line mode, and remove vertices if the cursor is hovering over them
  else if (mouseButton == RIGHT) {
    if (ballmode) {
      for (int i=0; i<balls.size(); i++) {
        float distx = abs(balls.get(i).x - mouseX);
        float disty = abs(balls.get(i).y - mouseY);

        if (distx < 5 && disty < 5) {
          balls.remove(i);
          tails.remove(i);
        }
      }
    } 
    // Checks to see if cursor is hovering over a vertex of a line
    else if (newline) {
      // Backward loop so each removal keeps the remaining indices valid; every line touching the
      // vertex goes.
      for (int i=lines.size()-1; i>=0; i--) {
        Line line = lines.get(i);
        if ((line.x1>=mouseX-5&&line.x1<=mouseX+5&&line.y1>=mouseY-5&&line.y1<=mouseY+5) || (line.x2>=mouseX-5&&line.x2<=mouseX+5&&line.y2>=mouseY-5&&line.y2<=mouseY+5)) {
          lines.remove(i);
        }
      }
    } 
    else {
      newline = true;
    }
  }
}

public void mouseReleased() {
  // The release that follows the click closing the menu must not launch a ball.
  if (fromMenu) {
    fromMenu = false;
  } else if (!menu && ballmode && mouseButton == LEFT) {
    // Launch velocity is a tenth of the drag distance; a 50-pixel drag right gives vx = 5.
    newBall = new Ball(ball_x1, ball_y1, (mouseX - ball_x1)/10, (mouseY - ball_y1)/10);
    if (!newBallColl) {
      // Replaces the zero-velocity placeholder added on press; balls and tails must stay
      // index-aligned.
      balls.remove(balls.size()-1);
      tails.remove(tails.size()-1);
      
      Tail newTail = new Tail(newBall.x, newBall.y, newBall.vx, newBall.vy);
      balls.add(newBall);
      tails.add(newTail);
    }
    newBallColl = false;
  }
}

public void keyPressed() {
  // Filename entry while in the menu
  if (menu) {
    if (entry) {
      // Keys at or below code 31 are control keys; backspace is handled separately below.
      if (key > 31) {
        String dummy = ""+key;
        // Only word characters (letters, digits, underscore) are appended, so the filename never
        // gets a path separator or dot from typing.
        if (match(dummy, "[\\w]") != null) {
          input = input + key;
        }
      }
      if (key==BACKSPACE && input.length()>0) {
        input = input.substring(0, input.length()-1);
      }
    }
  } else {
    // Brings up menu inside sketch
    if (key == 'p' || key == 'P') {
      menu = !menu;
    }
    
    // Switches between ball mode and line mode
    if (key == ' ') {
      ballmode = !ballmode;
      newline = true;
    }
    
    // Removes last ball created
    if (key == BACKSPACE && ballmode && balls.size()>=1) {
      balls.remove(balls.size()-1);
      tails.remove(tails.size()-1);
    }
  }
}

public float ballCollision(Ball ball, Line line) {

  float distX = line.x1 - line.x2;
  float distY = line.y1 - line.y2;
  float len = sqrt ( (distX * distX) + (distY * distY));

  // Projection factor of the ball center onto the segment, 0 at (x1,y1) and 1 at (x2,y2); a
  // drawn line never has zero length (see mousePressed), so len is not 0.
  float dot = ( ((ball.x-line.x1)*(line.x2-line.x1)) + ((ball.y-line.y1)*(line.y2-line.y1)) ) / pow(len, 2);

  float closeX = line.x1 + (dot * (line.x2-line.x1));
  float closeY = line.y1 + (dot * (line.y2-line.y1));
  float d1 = dist(closeX, closeY, line.x1, line.y1);
  float d2 = dist(closeX, closeY, line.x2, line.y2);

  float lineLen = dist(line.x1, line.y1, line.x2, line.y2);
  float buffer = 0.1f;    // higher # = less accurate

  // The projected point lies on the segment only when its distances to both ends add up to the
  // segment length, within the buffer.
  if (d1+d2 < lineLen-buffer || d1+d2 > lineLen+buffer) {
    return 0;
  } 
  else {
    distX = closeX - ball.x;
    distY = closeY - ball.y;
    float distance = sqrt( (distX*distX) + (distY*distY) );
    
    // A step that would cross the widened line counts as a hit even when the center is still far
    // away, so fast balls do not tunnel through.
    if (lineIntersect(ball, line)) {
      return 2;
    }
    
    // Within half the radius counts as a full hit (2); between half and full radius only squishes
    // (1), and the draw loop then hides the round ball that frame.
    if (distance <= ball.r/2) {
      ball.squish(distance, line);
      return 2;
    } 
    
    if (distance < ball.r && distance >= ball.r/2) {
      ball.squish(distance, line);
      return 1;
    }

    return 0;
  }
}

// Detects if the ball touches a line's end point
public boolean ballEnd(Ball ball, float lx, float ly) {
  float distX = lx - ball.x;
  float distY = ly - ball.y;
  float distance = sqrt( (distX*distX) + (distY*distY) );

  if (distance<=ball.r) {
    return true;
  }
  return false;
}

// Detects if the ball's next movement step crosses a line
public boolean lineIntersect(Ball ball, Line line) {
  float x1 = ball.x;
  float y1 = ball.y;
  float x2 = ball.x + ball.vx;
  float y2 = ball.y + ball.vy;
  float x3 = line.x1;
  float y3 = line.y1;
  float x4 = line.x2;
  float y4 = line.y2;

  // Because the ball has a radius, we add its width to the line it checks if it touches
  // If statements are to see which end-point is smaller than the other, so the operation adds instead of subtracts
  if ( x3<=x4 ) {
    x3 = x3 - ball.r;
    x4 = x4 + ball.r;
  } else {
    x3 = x3 + ball.r;
    x4 = x4 - ball.r;
  }

  if ( y3<=y4 ) {
    y3 = y3 - ball.r;
    y4 = y4 + ball.r;
  } else {
    y3 = y3 + ball.r;
    y4 = y4 - ball.r;
  }

  // New temporary variables 
  // line 1
  float a1 = y2 - y1;
  float b1 = x1 - x2;
  float c1 = x2*y1 - x1*y2;

  float r3 = a1*x3 + b1*y3 + c1;
  float r4 = a1*x4 + b1*y4 + c1;

  // Both line ends strictly on the same side of the ball's step means no crossing.
  if ( r3 != 0 && r4 != 0 &&
    ((r3 * r4) >= 0)) {
    return false;
  }  

  // line 2
  float a2 = y4 - y3;
  float b2 = x3 - x4;
  float c2 = x4*y3 - x3*y4;

  float r1 = a2*x1 + b2*y1 + c2;
  float r2 = a2*x2 + b2*y2 + c2;

  if ( r1 != 0 && r2 != 0 &&
    ((r1 * r2) >= 0)) {
    return false;
  }  

  // A step that ends exactly on the line (r1 or r2 zero) is not reported as a crossing.
  if ( r1 != 0 && r2 != 0) {
    return true;
  }

  return false;
}

// Detects collision with ball and wall, and spawns the corresponding boundary line to run reflections
public float ballWall(Ball ball) {
  // The wall is a temporary Line only so squish can orient the flattened ellipse.
  if (ball.x-ball.r <= 0) {
    Line wall = new Line(0, 0, 0, height);
    ball.squish(ball.x-ball.r/2, wall);
    // Velocity already pointing away from the wall returns 0 so the ball is not flipped again
    // while it is still overlapping.
    if (ball.x-ball.r/2 <= 0) {
      if (ball.vx>0) {
        return 0;
      } else {
        ball.flip(0);
        return 2;
      }
    } else {
     return 1;
    }
  } 
  else if (ball.y-ball.r <= 0) {
    Line wall = new Line(0, 0, width, 0);
    ball.squish(ball.y-ball.r/2, wall);
    if (ball.y-ball.r/2 <= 0) {
      if (ball.vy>0) {
        return 0;
      } else {
        ball.flip(1);
        return 2;
      }
    } else {
      return 1;
    }
  } 
  else if (ball.x+ball.r >= width) {
    Line wall = new Line(width, 0, width, height);
    ball.squish(width-(ball.x+ball.r/2), wall);
    if (ball.x+ball.r/2 >= width) {
      if (ball.vx<0) {
        return 0;
      } else {
        ball.flip(0);
        return 2;
      }
    } else {
      return 1;
    }
  } 
  else if (ball.y+ball.r >= height) {
    Line wall = new Line(0, height, width, height);
    ball.squish(height-(ball.y+ball.r/2), wall);
    if (ball.y+ball.r/2 >= height) {
      if (ball.vy<0) {
        return 0;
      } else {
        ball.flip(1);
        return 2;
      }
    } else {
      return 1;
    }
  }
  return 0;
}


// Load function 
public void load(String filename) {
  // Filename verification
  if (filename.length()>3) {
    // Appends ".csv" unless the name already ends with it; names of three characters or fewer
    // always get it.
    if (!filename.substring(filename.length()-4, filename.length()).equals(".csv")) {
       filename += ".csv";
    }
  } else {
    filename += ".csv";
  }
  
  // After verification, loads filename into a Table object
  table = loadTable(filename);
  
  // For every row in the csv file, adds it into the line array
  try {
    for (TableRow row : table.rows()) {
      float x1 = row.getFloat(0);
      float y1 = row.getFloat(1);
      float x2 = row.getFloat(2);  
      float y2 = row.getFloat(3);
      lines.add(new Line(x1, y1, x2, y2));
    }
    // Closes menu
    start = false;
    menu = false;
    fromMenu = true;
    entry = false;
    println("Loaded successfully");
    
  } catch(NullPointerException e) {
    oops = true;
    println("Invalid file name");
  } 
    
}

// Save function
public void save(String filename) {
  // Validates filename
  if (filename.length()>3) {
    if (!filename.substring(filename.length()-4, filename.length()).equals(".csv")) {
       filename += ".csv";
    }
  } else {
    filename += ".csv";
  }
 
  // Creates new csv file and writes coordinate per line
  PrintWriter output = createWriter("data/" + filename);
  for (int l=0; l<lines.size(); l++) {
    Line line = lines.get(l);
    output.println(line.x1 + "," + line.y1 + "," + line.x2 + "," + line.y2);
  }
  
  // Closes file and indicates successful save
  output.close();
  entry = false;
  println("Saved!");
}

class Ball {
  float r = 10;
  float x = 0, y = 0, vx = 0, vy = 0;

  float v = 0;

  Ball(float _x, float _y, float _vx, float _vy) {
    x = _x;
    y = _y;

    vx = _vx;
    vy = _vy;

    // Total velocity of the ball
    v = sqrt(vx*vx + vy*vy);
  }

  public void display() {
    noStroke();
    fill(255);
    ellipse(x, y, 2*r, 2*r);
  }

  public void move() {
    x += vx;
    y += vy;
  }

  public void reflect(Line line) {

    // Angles are measured from the +y axis (x uses sin, y uses cos), and the reflection axis is
    // the line's normal, 90 degrees from its direction.
    float newAngle, refAngle = line.theta + 90, vAngle;

    if (vx <= 0 && vy < 0) {
      vAngle = degrees(atan(vx / vy)) + 180;
      newAngle = refAngle + (refAngle - vAngle) + 180;
    } 
    else if (vx <= 0 && vy >= 0) {
      vAngle = degrees(atan(vx / vy)) + 180;
      newAngle = refAngle + (refAngle - vAngle);
    } 
    else if (vx > 0 && vy < 0) {
      vAngle = degrees(atan(vx / vy));
      newAngle = refAngle + (refAngle - vAngle);
    } 
    else {
      vAngle = degrees(atan(vx / vy));
      newAngle = refAngle + (refAngle - vAngle) + 180;
    }    

    // Speed v from construction is kept, so a reflection changes direction only.
    vx = v * sin(radians(newAngle));
    vy = v * cos(radians(newAngle));
  }

  public void endReflect() {
    vx = -vx;
    vy = -vy;
  }

  public void squish(float dist, Line line) {
    noStroke();
    fill(255);
    pushMatrix();
    translate(x, y);
    rotate(-radians(line.theta+90));
    // The ellipse is widened along the normal and narrowed across it by (r - dist); at dist = r/2
    // with r = 10 that is 25 by 15.
    ellipse(0, 0, 2*r+(r-dist), 2*r-(r-dist));
    popMatrix();
  }

  public void flip(float v) {
    if (v==0) {
      vx = -vx;
    } else {
      vy = -vy;
    }
  }
}

class Button {
  boolean mouseover;
  int x, y, w, h, r;
  String name;
  Button(String _name, int _x, int _y, int _w, int _h, int _r) {
    x = _x; 
    y = _y;
    w = _w;
    h = _h;
    r = _r;
    name = _name;
    mouseover = false;
  }
  
  public void update() {
    // Bounds are exclusive, so the exact edge pixel does not count as hovering.
    if (mouseX>x&&mouseX<x+w&&mouseY>y&&mouseY<y+h) {
      mouseover = true;
    } else {
      mouseover = false;
    }
  }
  
  public void display() {
    if (mouseover) {
      fill(100);
    } else {
      fill(60);
    }
    noStroke();
    rect(x, y, w, h, r);
    fill(255);
    textSize(32);
    text(name, x+10, y+42);
  }
}

class Line {
  float x1=0, y1=0, x2=0, y2=0;
  float theta = 0;


  Line(float _x1, float _y1, float _x2, float _y2) {
    x1 = _x1; 
    y1 = _y1;
    x2 = _x2; 
    y2 = _y2;
    // Direction angle from the +y axis; a horizontal line gives atan of infinity, i.e. 90, and a
    // zero-length line gives NaN.
    theta = degrees(atan((x2-x1)/(y2-y1)));
  }
  
  public void display() {
    line(x1, y1, x2, y2);
  }
}

class Small extends Button {
  Small(String _name, int _x, int _y, int _w, int _h, int _r) {
    super(_name, _x, _y, _w, _h, _r);
  }
  
  @Override
  public void display() {
    if (mouseover) {
      fill(100);
    } else {
      fill(60);
    }
    noStroke();
    rect(x, y, w, h, r);
    fill(255);
    textSize(32);
    text(name, x+10, y+25);
  }
  
}

class Tail extends Ball{
  float v;
  Tail(float x, float y, float vx, float vy) {
    super(x, y, vx, vy);
    v = sqrt(vx*vx + vy*vy);
  }
  
  public void display(){
    // The tail is a triangle 20 pixels wide across the ball, pointing back by speed plus 10
    // pixels.
    float vAngle = degrees(atan(vx / vy)) + 180, x1, y1, x2, x3, y2, y3;
   
    x1 = x +10 * sin(radians(vAngle+90)); 
    y1 = y +10 * cos(radians(vAngle+90)); 
    x2 = x +10 * sin(radians(vAngle-90));
    y2 = y +10 * cos(radians(vAngle-90));
    
    x3 = x - vx;
    y3 = y - vy;
    
    if (vx <= 0 && vy < 0) {
      x3 = x - (v+10) * sin(radians(vAngle)) * 1;
      y3 = y - (v+10) * cos(radians(vAngle)) * 1;
    } 
    else if (vx <= 0 && vy >= 0) {
      x3 = x + (v+10) * sin(radians(vAngle)) * 1;
      y3 = y + (v+10) * cos(radians(vAngle)) * 1;
    } 
    else if (vx > 0 && vy < 0) {
      x3 = x - (v+10) * sin(radians(vAngle)) * 1;
      y3 = y - (v+10) * cos(radians(vAngle)) * 1;
    } 
    else {
      x3 = x + (v+10) * sin(radians(vAngle)) * 1;
      y3 = y + (v+10) * cos(radians(vAngle)) * 1;
    }
    
    noStroke();
    fill(220);
    triangle(x1, y1, x2, y2, x3, y3);
}

  /**
   * Copies the ball's state each step; tails.get(i) must always match balls.get(i).
   */
  public void update(Ball ball) {
    x=ball.x;
    y=ball.y;
    vx=ball.vx;
    vy=ball.vy;
  }
}


  public void settings() {  size(800, 600); }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "s16_group_12_finalproject" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
