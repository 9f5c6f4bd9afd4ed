/*
 * A color-learning screen: it plays an introductory clip when it opens, then shows ten color
 * buttons, and each button pops a custom toast with the color's name and plays that color's spoken
 * clip. Clicks go through buscaSom, which loads the clip into the shared SoundPool and stores its
 * id in soundID. A load-complete listener, registered at the end of onCreate, plays whatever
 * soundID holds each time a load finishes. The toast field and soundID are shared by all ten
 * handlers and are overwritten on every click. Pressing back reopens MenuEscolha, and onDestroy
 * releases the pool.
 */
package com.lorrilin.jogodecoresparabebes;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AprendendoAsCores extends Activity {

	/**
	 * Holds only the most recently built toast; every click replaces it with a new instance.
	 */
	Toast toast;

	final static String TAG = "LOGS";

	/**
	 * Id of the last sample requested from the pool. It is 0 until onCreate loads the intro clip,
	 * and the load-complete listener reads it to decide what to play.
	 */
	int soundID = 0;

	/**
	 * Created with the activity instance and shared by the intro load, buscaSom and the playback
	 * listener; onDestroy releases it, so nothing may use it after that.
	 */
	final SoundPool sound = new SoundPool(0, AudioManager.STREAM_MUSIC, 100);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.aprendendo_as_cores);

		// Keeps the display from sleeping while this screen is in front.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Loads the intro clip, which the listener set up at the end of this method plays once
		// loading finishes.
		soundID = sound.load(this, R.raw.aprender_as_cores, 1);

		// Each of the ten buttons gets a handler that follows the same steps and differs only in
		// toast layout, text and color constant.
		final Button button_amarelo = findViewById(R.id.button_amarelo);

		final Button button_azul = findViewById(R.id.button_azul);

		final Button button_branco = findViewById(R.id.button_branco);

		final Button button_laranja = findViewById(R.id.button_laranja);

		final Button button_marrom = findViewById(R.id.button_marrom);

		final Button button_preto = findViewById(R.id.button_preto);

		final Button button_rosa = findViewById(R.id.button_rosa);

		final Button button_roxo = findViewById(R.id.button_roxo);

		final Button button_verde = findViewById(R.id.button_verde);

		final Button button_vermelho = findViewById(R.id.button_vermelho);

		AdView adView = findViewById(R.id.adView);
		// Marks the request as child-directed before the banner loads.
		AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
		adView.loadAd(adRequest);

		button_amarelo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a new toast on every click, using the application context rather than the
				// activity.
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				// Inflates this color's toast layout; each toast_layout_* file needs a txtMensagem
				// view, or the lookup below returns null and setText throws.
				View layout = layoutInflater.inflate(R.layout.toast_layout_amarelo, findViewById(R.id.lytLayout));

				TextView txtMsg = layout.findViewById(R.id.txtMensagem);

				// The first three colors take their label from string resources, while the
				// remaining seven set literal uppercase text.
				txtMsg.setText(getString(R.string.amarelo));

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				// Loading the clip here is what triggers playback, because the load-complete
				// listener plays it once the pool finishes loading it. For example, a tap on this
				// button sets soundID to the id returned for cor_amarela, and that clip plays when
				// its load completes.
				buscaSom(Enum_cor.AMARELO);

				Log.d(TAG, "escolheu a cor AMARELO");
			}
		});

		button_azul.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_azul, findViewById(R.id.lytLayout));

				TextView txtMsg = layout.findViewById(R.id.txtMensagem);

				txtMsg.setText(getString(R.string.azul));

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.AZUL);

				Log.d(TAG, "escolheu a cor AZUL");
			}
		});

		button_branco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_branco, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText(getString(R.string.branco));

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.BRANCO);

				Log.d(TAG, "escolheu a cor BRANCO");
			}
		});

		button_laranja.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_laranja, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("LARANJA");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.LARANJA);

				Log.d(TAG, "escolheu a cor LARANJA");
			}
		});
		button_marrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_marrom, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("MARROM");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.MARROM);

				Log.d(TAG, "escolheu a cor MARROM");
			}
		});
		button_preto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_preta, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("PRETO");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.PRETO);

				Log.d(TAG, "escolheu a cor PRETO");
			}
		});
		button_rosa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_rosa, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("ROSA");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.ROSA);

				Log.d(TAG, "escolheu a cor ROSA");
			}
		});
		button_roxo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_roxo, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("ROXO");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.ROXO);

				Log.d(TAG, "escolheu a cor ROXO");
			}
		});
		button_verde.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_verde, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("VERDE");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.VERDE);

				Log.d(TAG, "escolheu a cor VERDE");
			}
		});
		button_vermelho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast = new Toast(getApplicationContext());

				LayoutInflater layoutInflater = getLayoutInflater();

				View layout = layoutInflater.inflate(R.layout.toast_layout_vermelho, findViewById(R.id.lytLayout));

				TextView txtMg = layout.findViewById(R.id.txtMensagem);

				txtMg.setText("VERMELHO");

				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);

				toast.show();

				buscaSom(Enum_cor.VERMELHO);

				Log.d(TAG, "escolheu a cor VERMELHO");
			}
		});

		// toca o som mais recente assim que termina de carregar
		Thread tocaSom = new Thread(new Runnable() {
			@Override
			public void run() {
				// The thread's only work is to register this listener, which then runs for every
				// load the pool completes, including the intro clip and each later buscaSom call.
				sound.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						// Plays soundID rather than sampleId, so the clip heard is whichever one
						// was requested most recently. Priority 0 and loop 0 play it once, and
						// rate 1 is normal speed.
						soundPool.play(soundID, 100.0f, 100.0f, 0, 0, 1);
					}
				});
			}
		});

		// Starting the thread is what registers the playback listener; without it no clip would
		// play.
		tocaSom.start();
	}

	@Override
	public void onBackPressed() {
		// MenuEscolha finishes itself when it opens this screen, so the menu is started again
		// explicitly instead of being reached through the back stack.
		Intent intent = new Intent(AprendendoAsCores.this, MenuEscolha.class);
		startActivity(intent);
		// Closes this screen so that only the menu stays open after returning.
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Frees the pool's native audio and its loaded samples when the screen closes.
		sound.release();
		super.onDestroy();
	}

	/**
	 * seleciona o arquivo de som da cor escolhida
	 * @param cor
	 */
	public void buscaSom(Enum_cor cor){
		// Each case loads a fresh copy of that color's clip and overwrites soundID with the
		// returned id, which the listener in onCreate then plays. A value without a case loads
		// nothing, so no clip plays, and a null argument throws NullPointerException at the
		// switch.
		switch (cor){
			case AMARELO:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_amarela, 1);
				break;
			case AZUL:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_azul, 1);
				break;
			case BRANCO:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_branca, 1);
				break;
			case LARANJA:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_laranja, 1);
				break;
			case MARROM:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_marron, 1);
				break;
			case PRETO:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_preta, 1);
				break;
			case ROSA:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_rosa, 1);
				break;
			case ROXO:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_roxa, 1);
				break;
			case VERDE:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_verde, 1);
				break;
			case VERMELHO:
				soundID = sound.load(AprendendoAsCores.this, R.raw.cor_vermelha, 1);
				break;
		}
	}
}
