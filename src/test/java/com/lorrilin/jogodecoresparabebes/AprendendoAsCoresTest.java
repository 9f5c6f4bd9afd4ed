/*
 * Drives the colour-learning screen under Robolectric. After setup it checks that the screen stays
 * on and plays its opening prompt. It then taps three colour buttons, and each must show a toast
 * with the colour's name on that colour's background and play that colour's sound. Back must open
 * the menu and finish the screen, but the sound pool is released only once the controller runs
 * pause, stop and destroy.
 */
package com.lorrilin.jogodecoresparabebes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AprendendoAsCoresTest {

	/**
	 * Reads tela.soundID after the click, so it relies on each click storing the id of the sample
	 * it just loaded.
	 */
	private void tocaCor(AprendendoAsCores tela, int botao, String nome, int cor, int som) throws Exception {
		tela.findViewById(botao).performClick();
		View aviso = ShadowToast.getLatestToast().getView();
		assertEquals(nome, ((TextView) aviso.findViewById(R.id.txtMensagem)).getText().toString());
		// The expected colour is resolved from the resource, so the toast's ColorDrawable must
		// match exactly.
		assertEquals(tela.getColor(cor), ((ColorDrawable) aviso.getBackground()).getColor());
		assertEquals(som, Sons.toca(tela.sound, tela.soundID));
	}

	@Test
	public void cadaCorMostraSeuNomeETocaSeuSom() throws Exception {
		ActivityController<AprendendoAsCores> controle = Robolectric.buildActivity(AprendendoAsCores.class).setup();
		AprendendoAsCores tela = controle.get();
		assertTrue((tela.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The opening prompt must be checked before any click, since later clicks replace soundID.
		assertEquals(R.raw.aprender_as_cores, Sons.toca(tela.sound, tela.soundID));

		tocaCor(tela, R.id.button_amarelo, "AMARELO", R.color.amarelo, R.raw.cor_amarela);
		tocaCor(tela, R.id.button_laranja, "LARANJA", R.color.laranja, R.raw.cor_laranja);
		tocaCor(tela, R.id.button_preto, "PRETO", R.color.preto, R.raw.cor_preta);

		tela.onBackPressed();
		assertEquals(MenuEscolha.class.getName(),
				shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tela.isFinishing());
		// Back alone leaves the pool unreleased; the release happens only after destroy.
		assertFalse(Sons.liberado(tela.sound));
		controle.pause().stop().destroy();
		assertTrue(Sons.liberado(tela.sound));
	}
}
