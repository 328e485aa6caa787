/*
 * Tests the static SoundPlayer calls through the default mixer's source lines. Each test
 * constructs a player, loads sounds, adds itself as listener to every line the mixer reports and
 * waits on a latch that a START event releases. One test expects a started sound to stop running
 * after stopSound; the other expects no start from muted, out-of-range or short-loaded playback.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import org.junit.Test;

public class SoundPlayerTest implements LineListener
{
	private final SoundDemo midlet = new SoundDemo();
	/**
	 * Released by the first START event from any listened line.
	 */
	private final CountDownLatch started = new CountDownLatch(1);

	public void update(LineEvent event)
	{
		if (event.getType() == LineEvent.Type.START)
			started.countDown();
	}

	/** Loads the sounds, hears every open clip and answers the newest. */
	private Line load(String[] names, int count)
	{
		new SoundPlayer(midlet);
		SoundPlayer.loadSounds(names, count, 0);
		Line[] clips = AudioSystem.getMixer(null).getSourceLines();
		for (Line clip : clips)
			clip.addLineListener(this);
		return clips[clips.length - 1];
	}

	@Test
	public void playedSoundStartsAndStops() throws Exception
	{
		Clip boop = (Clip) load(new String[] {"beep", "boop"}, 2);
		SoundPlayer.loadSounds(new String[] {}, 1, 0);
		SoundPlayer.playSound(1, true);
		assertTrue(started.await(5, TimeUnit.SECONDS));
		SoundPlayer.stopSound();
		assertFalse(boop.isRunning());
	}

	@Test
	public void nothingStartsWhenMutedOutOfRangeOrAfterFailedLoad() throws Exception
	{
		load(new String[] {"beep", "boop"}, 2);
		SoundPlayer.setSoundEnabled(false);
		SoundPlayer.playSound(0, false);
		SoundPlayer.setSoundEnabled(true);
		// Index 2 is past the two loaded sounds, which hold indices 0 and 1.
		SoundPlayer.playSound(2, false);
		load(new String[] {"beep"}, 2);
		SoundPlayer.playSound(0, false);
		assertFalse(started.await(1, TimeUnit.SECONDS));
	}
}
