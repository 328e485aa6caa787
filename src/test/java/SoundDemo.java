/*
 * Loads two sounds, plays the first and then the second with the flag set to true, pausing 1200 ms
 * after each, then stops playback and ends.
 */
import javax.microedition.midlet.MIDlet;

public class SoundDemo extends MIDlet
{
	protected void startApp()
	{
		// The new player is never stored; later calls go through static methods.
		new SoundPlayer(this);
		SoundPlayer.loadSounds(new String[] {"beep", "boop"}, 2, 0);
		SoundPlayer.playSound(0, false);
		pause();
		SoundPlayer.playSound(1, true);
		pause();
		SoundPlayer.stopSound();
		notifyDestroyed();
	}

	private static void pause()
	{
		try
		{
			Thread.sleep(1200);
		}
		catch (InterruptedException ex)
		{

		}
	}

	protected void pauseApp()
	{

	}

	protected void destroyApp(boolean unconditional)
	{

	}
}
