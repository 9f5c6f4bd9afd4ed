/*
 * Checks the splash screen, started from the launch intent the manifest declares. It must run its
 * frame animation, play the welcome sound and ask for child-directed ads, then open the menu and
 * finish after four seconds of main-looper time. If it is left with back and destroyed first, no
 * menu may open later.
 */
package com.lorrilin.jogodecoresparabebes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TelaPrincipalTest {

	/** Starts the launcher that the manifest names, as Android does, and walks it to the menu. */
	@Test
	public void splashAnimaSaudaEAbreOMenuDepoisDeQuatroSegundos() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent is resolved as Android would resolve it, so the cast below also checks
		// that the manifest's launcher is TelaPrincipal.
		Intent lancador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> classe =
				Class.forName(lancador.getComponent().getClassName()).asSubclass(Activity.class);
		TelaPrincipal tela = (TelaPrincipal) Robolectric.buildActivity(classe, lancador).setup().get();

		ImageView imagem = tela.findViewById(R.id.animacao);
		assertTrue(((AnimationDrawable) imagem.getBackground()).isRunning());
		assertEquals(R.raw.seja_bem_vindo, Sons.toca(tela.sound, tela.soundID));
		assertTrue(((AdView) tela.findViewById(R.id.adView)).getRequest().isChildDirected());

		// At three seconds nothing has started yet; one more second starts the menu, so the delay
		// falls after three seconds and no later than four.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(tela).getNextStartedActivity());
		assertFalse(tela.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MenuEscolha.class.getName(),
				shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tela.isFinishing());
	}

	@Test
	public void sairDoSplashComVoltarNaoAbreOMenuDepois() {
		ActivityController<TelaPrincipal> splash = Robolectric.buildActivity(TelaPrincipal.class).setup();
		// Back and the full teardown happen before the delay runs out.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// Running the whole four seconds afterwards shows that the pending menu start was dropped
		// when the splash was left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
