/*
 * Runs one shardsphere sketch shared by both tests, polling values an overriding draw stores each
 * frame to check coloured output after the fade-in and the click-driven fade-out and restart.
 */
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class s15_03_01_shardsphereTest {

	static volatile boolean coloured;
	/**
	 * Copy-on-write so the animation thread can append while the test thread iterates.
	 */
	static final List<Integer> countdowns = new CopyOnWriteArrayList<>();

	static final s15_03_01_shardsphere sketch = new s15_03_01_shardsphere() {
		public void draw() {
			super.draw();
			if (countdown > 0)
				countdowns.add(countdown);
			if (frameCount > fade && !coloured) {
				loadPixels();
				// The full scan repeats each frame until some pixel has unequal channels; after
				// that the flag stays set and scanning stops.
				for (int p : pixels)
					coloured |= red(p) != green(p) || green(p) != blue(p);
			}
		}
	};

	@BeforeClass
	public static void start() {
		PApplet.runSketch(new String[] {"s15_03_01_shardsphere"}, sketch);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1200 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	static void click() {
		sketch.postEvent(new MouseEvent(null, sketch.millis(), MouseEvent.CLICK, 0, 250, 250, PApplet.LEFT, 1));
	}

	@Test
	public void fadesInColouredShards() throws InterruptedException {
		await(() -> coloured);
	}

	@Test
	public void clickFadesOutOnceThenRestartsWithNewSeed() throws InterruptedException {
		await(() -> sketch.frameCount > sketch.fade);
		float seed = sketch.seed;
		click();
		await(() -> sketch.countdown > 0);
		click();
		await(() -> sketch.countdown <= 0);
		// A new seed and a frame count back below fade show the sketch has started over.
		assertNotEquals(seed, sketch.seed, 0);
		assertTrue(sketch.frameCount < sketch.fade);
		for (int i = 0; i < countdowns.size(); i++)
			assertEquals(49 - i, (int) countdowns.get(i));
	}
}
