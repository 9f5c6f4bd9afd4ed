/*
 * A start menu: it shows a banner ad, sets up a rating prompt through AppRate, and offers two
 * buttons that open either the learning screen or the playing screen and then finish the menu.
 * Pressing back asks for confirmation in a dialog before the menu closes.
 */
package com.lorrilin.jogodecoresparabebes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tjeannin.apprate.AppRate;

public class MenuEscolha extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu_escolha);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//Customização do dialogo.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.avaliacao)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.mensagem_avaliacao)
				.setPositiveButton(R.string.avaliar_agora, null)
				.setNegativeButton(R.string.nao_avaliar, null)
				.setNeutralButton(R.string.avaviar_mais_tarde, null);

		// One AppRate carries the crash setting, the three-day minimum and the custom dialog.
		AppRate appRate = new AppRate(this)
				.setShowIfAppHasCrashed(false)
				.setMinDaysUntilPrompt(3L)
				.setCustomDialog(builder);
		// Called after the setters so that the configured dialog and limits are in effect.
		appRate.init();


		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
		// Uses the same child-directed request as the learning screen.
		adView.loadAd(adRequest);

		Button button_aprende = findViewById(R.id.button_aprende);

		Button button_brincar = findViewById(R.id.button_brincar);

		button_aprende.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuEscolha.this, AprendendoAsCores.class);
				startActivity(intent);
				// Because the menu is finished here, the opened screen's back handler has to start
				// MenuEscolha again.
				finish();
			}
		});

		button_brincar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuEscolha.this, JogandoComAsCores.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Builds a new dialog on each back press instead of calling super, so back alone never
		// closes the menu.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setMessage(R.string.deseja_sair);
		dialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
					// The menu is the only screen left open, so finishing it leaves the app.
					MenuEscolha.this.finish();
			}
		});
		// The empty handler leaves the dialog's default dismissal as the only effect, so the menu
		// stays open.
		dialog.setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

			}
		});
		dialog.setTitle(R.string.atencao);
		dialog.show();
	}
}
