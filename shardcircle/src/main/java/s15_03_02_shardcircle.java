/*
 * Draws a slowly rotating disc of translucent triangles whose corners and colours come from Perlin
 * noise keyed by a random seed. Each frame fades the shapes in from frameCount, while a click
 * starts a countdown that fades them out and then calls reset, which picks a new seed and zeroes
 * frameCount to restart the fade-in.
 */
import processing.core.PApplet;

public class s15_03_02_shardcircle extends PApplet {

  float radius = 280;
  int shardCount = 1000;
  
  float seed = 0;
  int countdown = 0;
  float fade = 50;
  
  public void settings() {
    size(500, 500, P3D);
  }

  public void setup() {
    background(255);
    stroke(0);
    frameRate(45);
    reset();
  }
  
  public void draw() {
    background(255);
    translate(width/2, height/2);
    rotate(frameCount * 0.01f + seed);
    
    // fade in after a reset, fade out while a click countdown is running
    float alpha;
    if (countdown <= 0) {
      alpha = min(frameCount/fade, 1.0f);
    } else {
      alpha = min(countdown/fade, 1.0f);
      countdown--;
      if (countdown <= 0) { reset(); alpha = 0; }
    }
    for (int i = 0; i < shardCount; i++) {
      beginShape();
      float t = i*0.000005f*frameCount + seed;
      fill(noise(t, 0)*255, noise(t, 1)*255, noise(t, 2)*255, 100*alpha);
      stroke(255, 255, 255, 5*alpha);

      for (int j = 0; j < 3; j++) {
        float angle = radians(noise(i, j*0.1f + seed)*360);
        float radiusX = radius*noise(i, 1 + j*0.1f + seed);
        float radiusY = radius*noise(i, 2 + j*0.1f + seed);
        // Each angle is scaled by frameCount*0.01, so at frameCount 0 every corner sits at
        // (radiusX, 0) and the shapes unfold as frames pass.
        vertex(cos(angle*(frameCount*0.01f))*radiusX, sin(angle*(frameCount*0.01f))*radiusY);
      }
      endShape(PApplet.CLOSE);
    }
  }
  
  public void mouseClicked() {
    // Capping at frameCount keeps alpha continuous, e.g. a click at frame 20 starts the fade-out
    // at 20/50 = 0.4, matching the current fade-in.
    if (countdown <= 0) countdown = min(frameCount, (int)fade);
  }
  
  public void reset() {
    seed = random(100);
    frameCount = 0;
  }
  
  public static void main(String args[]) {
    String[] appletArgs = new String[] {"s15_03_02_shardcircle"};
    if (args != null) PApplet.main(PApplet.concat(appletArgs, args));
    else PApplet.main(appletArgs);
  }
}
