package com.lorrilin.jogodecoresparabebes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.util.SparseIntArray;

import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Finishes a sound's load once the screen's thread has registered the pool's listener. */
final class Sons {

	/** Completes the load of sample somID and returns its raw resource. */
	static int carrega(SoundPool pool, int somID) throws InterruptedException {
		ShadowSoundPool sombra = shadowOf(pool);
		for (int i = 0; i < 500 && ReflectionHelpers.getField(sombra, "listener") == null; i++) {
			Thread.sleep(10);
		}
		int som = ReflectionHelpers.<SparseIntArray>getField(sombra, "idToRes").get(somID);
		sombra.notifyResourceLoaded(som, true);
		return som;
	}

	/** Completes the load of sample somID, checks that it then played, and returns its raw resource. */
	static int toca(SoundPool pool, int somID) throws InterruptedException {
		int som = carrega(pool, somID);
		assertTrue(shadowOf(pool).wasResourcePlayed(som));
		return som;
	}

	/** Whether the pool was released (the player state that release() sets is 0). */
	static boolean liberado(SoundPool pool) {
		return ReflectionHelpers.<Integer>getField(pool, "mState") == 0;
	}
}
