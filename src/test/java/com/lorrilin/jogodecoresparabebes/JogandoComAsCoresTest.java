/*
 * Tests the colour game. The screen asks for a random colour by sound, and a tap answers with a
 * toast and a follow-up sound. Enum_cor values come in four blocks of ten (plain, CERTO_, ERRADO_,
 * REPETE_), so an ordinal modulo 10 maps any form back to its button. The TimerTask tone repeats
 * the request: running it switches to the REPETE_ form on sound2, and answering, back or pause
 * must leave no repeat pending.
 */
package com.lorrilin.jogodecoresparabebes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.widget.TextView;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JogandoComAsCoresTest {

	/** The colour buttons in the order of Enum_cor's first ten values. */
	private static final int[] BOTOES = {R.id.button_amarelo, R.id.button_azul, R.id.button_branco,
			R.id.button_laranja, R.id.button_marrom, R.id.button_preto, R.id.button_rosa, R.id.button_roxo,
			R.id.button_verde, R.id.button_vermelho};

	/**
	 * JUnit makes a new instance per test, so each test gets its own unstarted controller and
	 * decides whether to call setup().
	 */
	private ActivityController<JogandoComAsCores> jogo = Robolectric.buildActivity(JogandoComAsCores.class);

	/** The button of the colour asked, whichever of its four forms enum_cor holds. */
	private static int botaoPedido(JogandoComAsCores tela) {
		// For example, an ordinal of 13 gives 13 % 10 = 3, which is button_laranja.
		return BOTOES[tela.enum_cor.ordinal() % 10];
	}

	/** The text of the latest toast's own layout. */
	private static String avisou() {
		// The toast uses its own layout, so the text is read from txtMensagem rather than from the
		// toast's default message.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtMensagem)).getText().toString();
	}

	/** Lets the latest prompt of the pool finish loading and returns the name of the sound that played. */
	private static String tocouSom(JogandoComAsCores tela, boolean repete) throws Exception {
		// Resource entry names let callers check the kind of sound by prefix; repeats play on
		// sound2, all other sounds on sound.
		int som = Sons.toca(repete ? tela.sound2 : tela.sound, tela.soundID);
		return tela.getResources().getResourceEntryName(som);
	}

	@Test
	public void pedeUmaCorEDizSeAcertouOuErrou() throws Exception {
		JogandoComAsCores tela = jogo.setup().get();
		assertTrue((tela.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(tocouSom(tela, false).startsWith("aprender_cor_"));

		// A right answer turns enum_cor into the CERTO_ form and plays a certo_cor_ sound.
		tela.findViewById(botaoPedido(tela)).performClick();
		assertEquals(tela.getString(R.string.acertou), avisou());
		assertTrue(tela.enum_cor.name().startsWith("CERTO_"));
		assertTrue(tocouSom(tela, false).startsWith("certo_cor_"));

		// The next index modulo 10 is never the asked colour's button; with CERTO_LARANJA (13) it
		// taps index 4, button_marrom.
		tela.findViewById(BOTOES[(tela.enum_cor.ordinal() + 1) % 10]).performClick();
		assertEquals(tela.getString(R.string.errou), avisou());
		assertTrue(tela.enum_cor.name().startsWith("ERRADO_"));
		assertTrue(tocouSom(tela, false).startsWith("errada_cor_"));

		// After a wrong answer the ERRADO_ form still maps to the asked colour, so its button must
		// count as right.
		tela.findViewById(botaoPedido(tela)).performClick();
		assertEquals(tela.getString(R.string.acertou), avisou());
	}

	@Test
	public void corSorteadaTemQuatroBlocosDeDez() {
		// Only get() is called, without setup, so corSorteada must work before the screen is
		// created.
		JogandoComAsCores tela = jogo.get();
		assertEquals(Enum_cor.AMARELO, tela.corSorteada(0));
		assertEquals(Enum_cor.CERTO_LARANJA, tela.corSorteada(13));
		assertEquals(Enum_cor.ERRADO_VERMELHO, tela.corSorteada(29));
		assertEquals(Enum_cor.REPETE_ROXO, tela.corSorteada(37));
		// Indexes 40 and -1 both give REPETE_AZUL, so out-of-range indexes fall to that value.
		assertEquals(Enum_cor.REPETE_AZUL, tela.corSorteada(40));
		assertEquals(Enum_cor.REPETE_AZUL, tela.corSorteada(-1));
	}

	@Test
	public void repeticaoPedeAMesmaCorESuasFormasContamComoCertas() throws Exception {
		JogandoComAsCores tela = jogo.setup().get();
		tocouSom(tela, false);
		Enum_cor pedida = tela.enum_cor;

		// Calling run() directly stands for the timer firing, with no waiting.
		tela.tone.run();
		assertEquals(Enum_cor.valueOf("REPETE_" + pedida.name()), tela.enum_cor);
		// controlaCor keeps the plain colour's ordinal, which is what the repeat's answers are
		// checked against.
		assertEquals(pedida.ordinal(), tela.controlaCor);
		assertTrue(tocouSom(tela, true).startsWith("repete_cor_"));

		tela.findViewById(botaoPedido(tela)).performClick();
		assertEquals(tela.getString(R.string.acertou), avisou());
		// A second tap on the same button still counts as right.
		tela.findViewById(botaoPedido(tela)).performClick();
		assertEquals(tela.getString(R.string.acertou), avisou());
	}

	@Test
	public void voltarEPausarCancelamARepeticao() throws Exception {
		JogandoComAsCores tela = jogo.setup().get();
		// Saved before the click, since the click loads the answer sound into soundID.
		int primeiroPedido = tela.soundID;
		tela.findViewById(botaoPedido(tela)).performClick();
		// The first prompt's load is completed only now, after the answer.
		Sons.carrega(tela.sound, primeiroPedido);
		TimerTask anterior = tela.tone;
		tocouSom(tela, false);
		// cancel() returns false for a task that is no longer pending, so the repeat scheduled for
		// the first prompt must be gone.
		assertFalse(anterior.cancel());
		tela.onBackPressed();
		assertFalse(tela.tone.cancel());
		assertEquals(MenuEscolha.class.getName(),
				shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tela.isFinishing());

		ActivityController<JogandoComAsCores> outro = Robolectric.buildActivity(JogandoComAsCores.class).setup();
		tocouSom(outro.get(), false);
		// Pausing must also leave no repeat pending.
		outro.pause();
		assertFalse(outro.get().tone.cancel());
	}
}
