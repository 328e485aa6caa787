/*
 * Plays one WAV sound at a time through MMAPI players kept in static state. The constructor must
 * run before loadSounds, which loads resources through the stored MIDlet's class. playSound passes
 * through startSound, which stops and releases the player named by playingIndex before it starts
 * the new one. stopSound releases that player and resets playingIndex to -1.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public final class SoundPlayer
{
	private static MIDlet midlet;

	private static int loadedCount;
	private static int playingIndex;
	private static Player[] players;
	private static boolean extraEnabled;
	private static boolean soundEnabled;

	public SoundPlayer(MIDlet midlet)
	{
		// Writes the shared static field, so the most recently built instance supplies the MIDlet
		// for every later load.
		this.midlet = midlet;

		playingIndex 	= -1;
		loadedCount 	= 0;

		soundEnabled	= true;
		extraEnabled  	= true;
	}

	public static void setSoundEnabled(boolean enabled)
	{
		soundEnabled = enabled;
	}

	public static void loadSounds(String[] soundFiles,int soundCount, int extraSounds)
	{
		try
		{
			// Slots from soundCount up stay null; playSound only accepts indices below
			// loadedCount, so they are never started.
			Player[] loaded = new Player[soundCount + extraSounds];

			for (int i = 0; i < soundCount; i++)
			{
				// A name such as "shot" becomes the resource path "/shot.wav".
				loaded[i] = Manager.createPlayer(midlet.getClass().getResourceAsStream(
					"/"+soundFiles[i]+".wav"),"audio/x-wav");
			}

			// Set only if every player was created; any failure leaves players and loadedCount at
			// their previous values.
			players = loaded;
			loadedCount = soundCount;
		}
		catch (Exception ex)
		{

		}
	}

	public static void playSound(int index, boolean repeat)
	{
		if(index >= 0 && index < loadedCount)
		{
			startSound(index,repeat);
		}
	}

	public static void stopSound()
	{
		try
		{
			if(playingIndex >= 0)
			{
				players[playingIndex].stop();
				players[playingIndex].deallocate();
			}

			playingIndex = -1;
		}
		catch (Exception ex)
		{

		}
	}

	private static void startSound(int index, boolean repeat)
	{
		// While sounds are disabled, an index below loadedCount returns here and leaves any
		// current sound playing.
		if ((index >= loadedCount && extraEnabled == false) || (index < loadedCount && soundEnabled == false))
			return;

		if (players[index] != null)
		{
			try
			{
				if(playingIndex >= 0 && players[playingIndex].getState() == Player.STARTED)
					players[playingIndex].stop();

				if(playingIndex >= 0)
					players[playingIndex].deallocate();

				if(repeat)
					players[index].setLoopCount(2);
				else
					players[index].setLoopCount(1);

				if(players[index].getState() == Player.REALIZED)
					players[index].deallocate();

				players[index].prefetch();
				players[index].start();
			}
			catch (Exception ex)
			{

			}

			// Set even when starting threw, so stopSound still targets this player.
			playingIndex = index;
		}
	}
}
