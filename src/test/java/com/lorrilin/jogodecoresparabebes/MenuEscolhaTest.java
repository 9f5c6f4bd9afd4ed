/*
 * Checks the menu screen. On every open it keeps the screen on and asks for child-directed ads.
 * The rating dialog appears only once the first launch stored in the apprate preferences is old
 * enough and no crash is recorded, and its positive button opens the store page for this package.
 * The two buttons each start their screen and finish the menu, and back asks for confirmation
 * before leaving.
 */
package com.lorrilin.jogodecoresparabebes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuEscolhaTest {

	/**
	 * 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, enough to pass the minimum wait the menu sets for
	 * the prompt.
	 */
	private static final long QUATRO_DIAS = 4L * 24 * 60 * 60 * 1000;

	/**
	 * Each call builds a new menu through its full start, so the rating rules are checked again on
	 * every call.
	 */
	private MenuEscolha abreMenu() {
		return Robolectric.buildActivity(MenuEscolha.class).setup().get();
	}

	/** Marks the first start four days back, as the rating prompt records it. */
	private void primeiraVisitaHaQuatroDias(boolean caiu) {
		// Writes the same file and keys that AppRate reads. commit() is synchronous, so the next
		// menu opened sees the new values.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprate", Context.MODE_PRIVATE).edit()
				.putLong("first_launch", System.currentTimeMillis() - QUATRO_DIAS)
				.putBoolean("crashed", caiu)
				.commit();
	}

	private void clica(AlertDialog dialogo, int botao) {
		dialogo.getButton(botao).performClick();
		// Idling the main looper runs the work a dialog button click posts, such as its listener
		// and dismissal, before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void avaliacaoSoAparecePassadosTresDiasEAbreALoja() {
		MenuEscolha menu = abreMenu();
		// With no earlier first launch stored, the first open records the current time, which is
		// too recent for the prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(((AdView) menu.findViewById(R.id.adView)).getRequest().isChildDirected());

		// Backdating takes effect only on the next menu, because the check runs when the menu
		// starts.
		primeiraVisitaHaQuatroDias(false);
		menu = abreMenu();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.avaliacao), shadowOf(dialogo).getTitle());
		assertEquals(menu.getString(R.string.mensagem_avaliacao), shadowOf(dialogo).getMessage());
		assertEquals(menu.getString(R.string.nao_avaliar), dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals(menu.getString(R.string.avaviar_mais_tarde), dialogo.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertEquals(menu.getString(R.string.avaliar_agora), dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		clica(dialogo, DialogInterface.BUTTON_POSITIVE);
		Intent loja = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertEquals("market://details?id=com.lorrilin.jogodecoresparabebes", loja.getDataString());
	}

	@Test
	public void avaliacaoNaoApareceDepoisDeUmaQueda() {
		// The crashed flag alone blocks the prompt, even after the wait.
		primeiraVisitaHaQuatroDias(true);
		abreMenu();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void botoesAbremAsTelasEFechamOMenu() {
		MenuEscolha menu = abreMenu();
		menu.findViewById(R.id.button_aprende).performClick();
		assertEquals(AprendendoAsCores.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		menu = abreMenu();
		menu.findViewById(R.id.button_brincar).performClick();
		assertEquals(JogandoComAsCores.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void voltarPerguntaAntesDeSair() {
		MenuEscolha menu = abreMenu();
		// Back opens a confirmation dialog instead of leaving at once.
		menu.onBackPressed();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.atencao), shadowOf(dialogo).getTitle());
		assertEquals(menu.getString(R.string.deseja_sair), shadowOf(dialogo).getMessage());
		assertEquals(R.drawable.ic_launcher, shadowOf(dialogo).getIconId());
		assertEquals(menu.getString(R.string.nao), dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Choosing no closes the dialog, keeps the menu running and starts nothing.
		clica(dialogo, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialogo.isShowing());
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu.onBackPressed();
		dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.sim), dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// Choosing yes finishes the menu without opening any other screen.
		clica(dialogo, DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
