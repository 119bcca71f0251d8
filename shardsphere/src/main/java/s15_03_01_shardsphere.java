import processing.core.PApplet;

public class s15_03_01_shardsphere extends PApplet {

	float radius = 180;
	//quantity
	int shardCount = 1150; 
	float seed = 0.0f;
	int countdown = 0;
	float fade = 50;

	public void settings() {
		// 3D renderer
		size(500, 500, P3D); 
	}

	//setting
	public void setup() {
		background(255);
		stroke(0);
		frameRate(30);

		reset();
	}

	public void draw() {
		background(255);
		translate(width / 2, height / 2, 0);
		rotateY(frameCount * 0.01f + seed);
		rotateZ(seed);
		
		float opacity=0;

		if (countdown <= 0) {
			//low opacity fade in
			opacity = min(frameCount / fade, 1 );
		} else {
			//countdown for click event
			opacity = min(countdown / fade, 1 ); 
			countdown--;
			if (countdown <= 0)
			{
				reset();
				opacity = 0;
			}
		}

		for (int i = 0; i < shardCount; ++i) {
			//mesh
			beginShape();

			//noise-based color and opacity
			float pos = seed + i * 0.000005f * frameCount;
			fill(noise(pos, 0) * 255, noise(pos, 1) * 255,
					noise(pos, 2) * 255, 100 * opacity);
			//shape outline
			stroke(255, 255, 255, 100 * opacity);
			
			for (int j = 0; j < 3; ++j) {
				//noise-based angles
				float theta = radians(noise(i, seed + j * 0.1f) * 360);
				// Sampling at i * 2 gives phi a different noise value from theta, except for shard
				// 0.
				float phi = radians(noise(i * 2, seed + j * 0.1f) * 360);
				//rate of movement
				theta = theta * (frameCount * 0.01f * 1.00f);
				// Convert spherical to cartesian
				float x = cos(theta) * sin(phi);
				// Only theta grows with frameCount, so at frame 0 every vertex lies on the circle
				// where y is 0.
				float y = sin(theta) * sin(phi);
				float z = cos(phi);

				vertex(x * radius, y * radius, z * radius);
			}

			//close the triangle outline
			endShape(CLOSE);
		}

	}

	//click event
	public void mouseClicked() {
		// Counting down from the current frame count, capped at fade, starts the fade-out at the
		// opacity now shown; clicks during a countdown are ignored.
		if (countdown <= 0)
			//fade count
			countdown = min(frameCount, (int)fade);
		
	}

	//new seed and restart the animation
	public void reset() {
		seed = random(100);
		frameCount = 0;
	}
	
	public static void main(String args[]) {
		String[] appletArgs = {"s15_03_01_shardsphere"};
		if ( args != null )
			appletArgs = concat(appletArgs, args);
		
		PApplet.main(appletArgs);
	}
}
