/*
 * Runs a color-recognition game for small children. A number from 0 to 9 picks a color.
 * corSorteada turns that number plus an offset into a prompt state, and buscaSom loads the
 * matching audio clip into one of two SoundPools. The listener on sound plays each finished load
 * and then starts repeteAudioTime, whose Timer replays the REPETE clip of the same color through
 * sound2 every 10 seconds. Each of the ten buttons checks the current state against its own color.
 * The tap cancels the timer and draws a new color, offset by 10 after a right answer or by 20
 * after a wrong one. enum_cor, controlaCor and soundID are shared by the main thread, the load
 * listeners and the Timer thread, and every lifecycle callback stops the repeat.
 */
package com.lorrilin.jogodecoresparabebes;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class JogandoComAsCores extends Activity {

	/**
	 * Holds the opening, CERTO and ERRADO clips. Every load that finishes here fires the listener
	 * set in onCreate, which plays the clip and restarts the repeat timer.
	 */
	final SoundPool sound = new SoundPool(0, AudioManager.STREAM_MUSIC,100);
	/**
	 * Holds only the REPETE clips. Because of that, a repeat load never fires sound's listener,
	 * which would otherwise play the clip again and restart the timer on each tick.
	 */
	final SoundPool sound2 = new SoundPool(0, AudioManager.STREAM_MUSIC,100);
	
	/**
	 * Sample id returned by the latest load into either pool. Both listeners play this id, not the
	 * sampleId they are handed.
	 */
	int soundID = 0;
	static final String TAG = "LOGS";
	/**
	 * Current prompt state. While it is still null, every button takes the false branch, so any
	 * tap counts as wrong.
	 */
	Enum_cor enum_cor;
	/**
	 * Holds the bare color index 0..9 after every draw. Inside verificaSeACorEstaCerta it briefly
	 * holds the offset value, and the repeat task reads it to build its REPETE state.
	 */
	int controlaCor = 0;
	final Handler handler = new Handler();
	/**
	 * Points at the most recently shown feedback toast. Each feedback call replaces it.
	 */
	Toast toast;
	
	/**
	 * The periodic repeat task, created by repeteAudioTime and cancelled by cancelamento.
	 */
	TimerTask tone;
	/**
	 * Timer that runs tone. A cancelled Timer cannot take new tasks, so repeteAudioTime builds a
	 * fresh one every time.
	 */
	Timer timer;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brincando_com_as_cores);

		// Keeps the display on for as long as this window is shown, so the screen does not dim
		// between prompts.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Button button_amarelo = findViewById(R.id.button_amarelo);
		Button button_azul = findViewById(R.id.button_azul);
		Button button_branco = findViewById(R.id.button_branco);
		Button button_laranja = findViewById(R.id.button_laranja);
		Button button_marrom = findViewById(R.id.button_marrom);
		Button button_preto = findViewById(R.id.button_preto);
		Button button_rosa = findViewById(R.id.button_rosa);
		Button button_roxo = findViewById(R.id.button_roxo);
		Button button_verde = findViewById(R.id.button_verde);
		Button button_vermelho = findViewById(R.id.button_vermelho);
		
		// Look up the AdView as a resource and load a request.
	    AdView adView = this.findViewById(R.id.adView);
	    // The request is marked for child-directed treatment before the banner loads.
	    AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
	    adView.loadAd(adRequest);
		
		Log.d(TAG, "Vamos brincar com as cores?...");
		// Each listener passes true when enum_cor is any of the four states of its own color:
		// plain, CERTO, ERRADO or REPETE. For example, ERRADO_AZUL counts as correct on the azul
		// button.
		button_amarelo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.AMARELO || enum_cor == Enum_cor.ERRADO_AMARELO || enum_cor == Enum_cor.CERTO_AMARELO 
						|| enum_cor == Enum_cor.REPETE_AMARELO){					
					
					verificaSeACorEstaCerta(true);					
					
				} else {
					verificaSeACorEstaCerta(false);
					
				}
			}
		});
		button_azul.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.AZUL || enum_cor == Enum_cor.ERRADO_AZUL || enum_cor == Enum_cor.CERTO_AZUL 
						|| enum_cor == Enum_cor.REPETE_AZUL){					
					
					verificaSeACorEstaCerta(true);					

					
				} else {
					verificaSeACorEstaCerta(false);
					
				}
			}
		});
		button_branco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.BRANCO || enum_cor == Enum_cor.ERRADO_BRANCO || enum_cor == Enum_cor.CERTO_BRANCO || enum_cor == Enum_cor.REPETE_BRANCO){
					
					verificaSeACorEstaCerta(true);				
				} 
					
				else {
					verificaSeACorEstaCerta(false);
					
				}
			}
		});
		button_laranja.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.LARANJA || enum_cor == Enum_cor.ERRADO_LARANJA || enum_cor == Enum_cor.CERTO_LARANJA ||
				   enum_cor == Enum_cor.REPETE_LARANJA){
					
					verificaSeACorEstaCerta(true);					

				} else 
				{
					verificaSeACorEstaCerta(false);
					
				}
			}
		});
		
		button_marrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.MARROM || enum_cor == Enum_cor.ERRADO_MARROM || enum_cor == Enum_cor.CERTO_MARROM || 
						enum_cor == Enum_cor.REPETE_MARROM){ 
	
					verificaSeACorEstaCerta(true);
				} else{
					verificaSeACorEstaCerta(false);
					
				}
			}
		});
		// Same four-state check as the other buttons, here for PRETO. Any other state, including
		// null, goes to the false branch.
		button_preto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.PRETO || enum_cor == Enum_cor.ERRADO_PRETO || enum_cor == Enum_cor.CERTO_PRETO || 
						enum_cor == Enum_cor.REPETE_PRETO){
					
					verificaSeACorEstaCerta(true);
				} 
					
				else {
					verificaSeACorEstaCerta(false);
				}
							
			}		
		});
		
		button_rosa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.ROSA || enum_cor == Enum_cor.ERRADO_ROSA || enum_cor == Enum_cor.CERTO_ROSA || 
						enum_cor == Enum_cor.REPETE_ROSA){ 
					
					verificaSeACorEstaCerta(true);
				} else 
				{
					verificaSeACorEstaCerta(false);
				}	
			}
		});
		
		button_roxo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(enum_cor == Enum_cor.ROXO || enum_cor == Enum_cor.ERRADO_ROXO || enum_cor == Enum_cor.CERTO_ROXO ||
						 enum_cor == Enum_cor.REPETE_ROXO){
					
					verificaSeACorEstaCerta(true);
				} else
				{
					verificaSeACorEstaCerta(false);
				}
			}
		});
		
		button_verde.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.VERDE || enum_cor == Enum_cor.ERRADO_VERDE || enum_cor == Enum_cor.CERTO_VERDE ||
						enum_cor == Enum_cor.REPETE_VERDE){
					
					verificaSeACorEstaCerta(true);
				
				} else
				{
					verificaSeACorEstaCerta(false);
				}
			}
		});
		
		button_vermelho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enum_cor == Enum_cor.VERMELHO || enum_cor == Enum_cor.ERRADO_VERMELHO || enum_cor == Enum_cor.CERTO_VERMELHO 
						|| enum_cor == Enum_cor.REPETE_VERMELHO){
					
					verificaSeACorEstaCerta(true);
				} else
				{
					verificaSeACorEstaCerta(false);
				}
			}
		});

	   /*
	    * Parte onde toca o som da cor sorteada... 
	    * nesta parte parte so toca automaticamente ao entrar na tela
	    * o efeito que toca depois de 10seg fica a cargo de Timer.
	    * */
		
		Thread streamThreadSonDasCores = new Thread(new Runnable() {
			public void run() {		
			
				// Registers the listener that reacts to each completed load into sound. The thread
				// does nothing else and ends once this call returns.
				sound.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					
						@Override
						public void onLoadComplete(SoundPool soundPool, int sampleId,
								int status) {
							
							// Plays the id from the most recent load, then schedules the periodic
							// REPETE prompt. This runs on every completed load into sound, so
							// every new draw starts a new timer in place of the last one.
							soundPool.play(soundID, 100, 100, 0, 0, 1);
							
							repeteAudioTime();					
						}
					});
			}
		});	
		// Only the listener registration runs on this thread. The loads themselves are started
		// later from onResume and from taps.
		streamThreadSonDasCores.start();
		
	}
	
	@Override
	public void onBackPressed() {
		
		// The repeat timer is stopped first, so no REPETE prompt plays after the menu screen
		// opens.
		cancelamento();
		Intent intent = new Intent(JogandoComAsCores.this, MenuEscolha.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
	

	
	/**
	 * Returns a uniform value in 0..9, one for each color, using a new Random on every call.
	 * Callers add 10, 20 or 30 to reach the CERTO, ERRADO or REPETE states.
	 */
	public int motorDoJogo(){
		
		Random random = new Random();
		
		return random.nextInt(10);
	}
	
	public void verificaSeACorEstaCerta(Boolean corCerta){
		
		// Reset before either branch overwrites it with the offset draw.
		controlaCor = 0;
		
		if(corCerta == true){			
			
			// Stops the running repeat before the new color is drawn. Without this, the old task
			// could fire with the new index and a stale clip.
			cancelamento();				
			// Example: a draw of 4 gives 14, which is CERTO_MARROM, so certo_cor_marrom is loaded
			// into sound and plays once loading finishes.
			controlaCor = (motorDoJogo() + 10);
			enum_cor = corSorteada(controlaCor);
			// Only queues the load. Playback and the restart of the repeat timer both happen
			// later, in sound's load-complete listener.
			buscaSom(enum_cor);
			toastCerto();
			// Brings 14 back to 4, so the repeat task's +30 gives 34, which is REPETE_MARROM, the
			// same color.
			controlaCor -= 10;
		
		}else {
			cancelamento();
			// Example: a draw of 7 gives 27, which is ERRADO_ROXO. The line after the toast
			// subtracts 20 to bring it back to 7.
			controlaCor = (motorDoJogo() + 20);
			enum_cor = corSorteada(controlaCor);
			buscaSom(enum_cor);
			toastErrado();
			controlaCor -= 20;
			}
	}
	
	/**
	 * Maps 0..39 onto four groups of ten: 0–9 plain, 10–19 CERTO, 20–29 ERRADO and 30–39 REPETE.
	 * Within each group the colors always follow the same order, amarelo through vermelho, so the
	 * number mod 10 always gives the color. It logs the prompt and returns the state, and callers
	 * assign the result to the field.
	 */
	public Enum_cor corSorteada(int numeroDaCor){
		// This local hides the field, so the method itself never changes the current state.
		Enum_cor enum_cor;
		
		switch (numeroDaCor) {
		
		case 0:
			Log.d(TAG, "Bem Vindo, Aperte a cor AMARELO!");
			enum_cor = Enum_cor.AMARELO;
			break;
			
		case 1:
			Log.d(TAG, "Bem Vindo, Aperte a cor AZUL!");
			enum_cor = Enum_cor.AZUL;
			break;
			
		case 2:
			Log.d(TAG, "Bem Vindo, Aperte a cor BRANCA!");
			enum_cor = Enum_cor.BRANCO;
			break;
			
		case 3:
			Log.d(TAG, "Bem Vindo, Aperte a cor LARANJA!");
			enum_cor = Enum_cor.LARANJA;
			break;
			
		case 4:
			Log.d(TAG, "Bem Vindo, Aperte a cor MARROM!");
			enum_cor = Enum_cor.MARROM;
			break;
			
		case 5:
			Log.d(TAG, "Bem Vindo, Aperte a cor PRETO!");
			enum_cor = Enum_cor.PRETO;
			break;
			
		case 6:
			Log.d(TAG, "Bem Vindo, Aperte a cor ROSA!");
			enum_cor = Enum_cor.ROSA;
			break;
			
		case 7:
			Log.d(TAG, "Bem Vindo, Aperte a cor ROXO!");
			enum_cor = Enum_cor.ROXO;
			break;
			
		case 8:
			Log.d(TAG, "Bem Vindo, Aperte a cor VERDE!");
			enum_cor = Enum_cor.VERDE;
			break;
			
		case 9:
			Log.d(TAG, "Bem Vindo, Aperte a cor VERMELHO!");
			enum_cor = Enum_cor.VERMELHO;
			break;

		// 10 is the first CERTO state. Right answers reach this group by adding 10 to a 0..9 draw.
		case 10:
			Log.d(TAG, "CERTO, Aperte a cor AMARELO!");
			enum_cor = Enum_cor.CERTO_AMARELO;
			break;
			
		case 11:
			Log.d(TAG, "CERTO, Aperte a cor AZUL!");
			enum_cor = Enum_cor.CERTO_AZUL;
			break;
			
		case 12:
			Log.d(TAG, "CERTO, Aperte a cor BRANCA!");
			enum_cor = Enum_cor.CERTO_BRANCO;
			break;
			
		case 13:
			Log.d(TAG, "CERTO, Aperte a cor LARANJA!");
			enum_cor = Enum_cor.CERTO_LARANJA;
			break;
			
		case 14:
			Log.d(TAG, "CERTO, Aperte a cor MARROM!");
			enum_cor = Enum_cor.CERTO_MARROM;
			break;
			
		case 15:
			Log.d(TAG, "CERTO, Aperte a cor PRETO!");
			enum_cor = Enum_cor.CERTO_PRETO;
			break;
			
		case 16:
			Log.d(TAG, "CERTO, Aperte a cor ROSA!");
			enum_cor = Enum_cor.CERTO_ROSA;
			break;
			
		case 17:
			Log.d(TAG, "CERTO, Aperte a cor ROXO!");
			enum_cor = Enum_cor.CERTO_ROXO;
			break;
			
		case 18:
			Log.d(TAG, "CERTO, Aperte a cor VERDE!");
			enum_cor = Enum_cor.CERTO_VERDE;
			break;
			
		case 19:
			Log.d(TAG, "CERTO, Aperte a cor VERMELHO!");
			enum_cor = Enum_cor.CERTO_VERMELHO;
			break;
			
		// 20 is the first ERRADO state. Wrong answers reach this group by adding 20 to a 0..9
		// draw.
		case 20:
			Log.d(TAG, "ERRADO, Aperte a cor AMARELO!");
			enum_cor = Enum_cor.ERRADO_AMARELO;
			break;
			
		case 21:
			Log.d(TAG, "ERRADO, Aperte a cor AZUL!");
			enum_cor = Enum_cor.ERRADO_AZUL;
			break;
			
		case 22:
			Log.d(TAG, "ERRADO, Aperte a cor BRANCA!");
			enum_cor = Enum_cor.ERRADO_BRANCO;
			break;
			
		case 23:
			Log.d(TAG, "ERRADO, Aperte a cor LARANJA!");
			enum_cor = Enum_cor.ERRADO_LARANJA;
			break;
			
		case 24:
			Log.d(TAG, "ERRADO, Aperte a cor MARROM!");
			enum_cor = Enum_cor.ERRADO_MARROM;
			break;
			
		case 25:
			Log.d(TAG, "ERRADO, Aperte a cor PRETO!");
			enum_cor = Enum_cor.ERRADO_PRETO;
			break;
			
		case 26:
			Log.d(TAG, "ERRADO, Aperte a cor ROSA!");
			enum_cor = Enum_cor.ERRADO_ROSA;
			break;
			
		case 27:
			Log.d(TAG, "ERRADO, Aperte a cor ROXO!");
			enum_cor = Enum_cor.ERRADO_ROXO;
			break;
			
		case 28:
			Log.d(TAG, "ERRADO, Aperte a cor VERDE!");
			enum_cor = Enum_cor.ERRADO_VERDE;
			break;
			
        case 29:
			
			Log.d(TAG, "ERRADO, Aperte a cor VERMELHO!");
			enum_cor = Enum_cor.ERRADO_VERMELHO;
			break;
			
        // 30 is the first REPETE state. Only the repeat task reaches this group, by adding 30 to
        // controlaCor.
        case 30:
			Log.d(TAG, "REPETE, Aperte a cor AMARELO!");
			enum_cor = Enum_cor.REPETE_AMARELO;
			break;
			
        case 31:
			Log.d(TAG, "REPETE, Aperte a cor AZUL!");
			enum_cor = Enum_cor.REPETE_AZUL;
			break;
			
        case 32:
			Log.d(TAG, "REPETE, Aperte a cor BRANCA!");
			enum_cor = Enum_cor.REPETE_BRANCO;
			break;
			
        case 33:
			Log.d(TAG, "REPETE, Aperte a cor LARANJA!");
			enum_cor = Enum_cor.REPETE_LARANJA;
			break;
			
        case 34:
			Log.d(TAG, "REPETE, Aperte a cor MARROM!");
			enum_cor = Enum_cor.REPETE_MARROM;
			break;	
			
        case 35:
			Log.d(TAG, "REPETE, Aperte a cor PRETO!");
			enum_cor = Enum_cor.REPETE_PRETO;
			break;
			
        case 36:
			Log.d(TAG, "REPETE, Aperte a cor ROSA!");
			enum_cor = Enum_cor.REPETE_ROSA;
			break;
			
        case 37:
			Log.d(TAG, "REPETE, Aperte a cor ROXO!");
			enum_cor = Enum_cor.REPETE_ROXO;
			break;
			
        case 38:
			Log.d(TAG, "REPETE, Aperte a cor VERDE!");
			enum_cor = Enum_cor.REPETE_VERDE;
			break;
			
        case 39:
			Log.d(TAG, "REPETE, Aperte a cor VERMELHO!");
			enum_cor = Enum_cor.REPETE_VERMELHO;
			break;
			
		// Any number outside 0..39 gives REPETE_AZUL, so the method never returns null and
		// buscaSom always receives a value.
		default:
			enum_cor = Enum_cor.REPETE_AZUL;
			break;
		}return enum_cor;
	}
	
	/**
	 * Shows the short custom "acertou" toast built from toast_layout_certo and logs the hit. It
	 * runs after the next clip's load has already been queued.
	 */
	public void toastCerto(){
		
		//Toast com a mensagem de acerto ao tocar na cor certa
		toast = new Toast(getApplicationContext());
		LayoutInflater layoutInflater = getLayoutInflater();
		// Inflates the toast layout with the activity's lytLayout as parent, then places its text
		// in txtMensagem below.
		View layout = layoutInflater.inflate(R.layout.toast_layout_certo, findViewById(R.id.lytLayout));
		TextView txtMg = layout.findViewById(R.id.txtMensagem);
		txtMg.setText(getString(R.string.acertou));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		Log.d(TAG, "Você ACERTOU!");
	}

	/**
	 * Same steps as toastCerto, but uses toast_layout_errado and the "errou" string.
	 */
	public void toastErrado(){
		
		//Toast com a mensagem de erro ao tocar na cor incorreta
		toast = new Toast(getApplicationContext());
		LayoutInflater layoutInflater = getLayoutInflater();
		View layout = layoutInflater.inflate(R.layout.toast_layout_errado, findViewById(R.id.lytLayout));
		TextView txtMg = layout.findViewById(R.id.txtMensagem);
		txtMg.setText(getString(R.string.errou));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		Log.d(TAG, "Você ERROU!");
	}
	
	/**
	 * Loads the clip for the given state and stores the returned sample id in soundID. Plain,
	 * CERTO and ERRADO clips go to sound, and REPETE clips go to sound2. The load finishes
	 * asynchronously, and only the listener on the pool that was used gets the completion.
	 */
	public void buscaSom(Enum_cor cor){
	
		switch (cor) {
		
		case AMARELO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_amarela, 1);
			break;
			
		case AZUL:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_azul, 1);
			break;
			
		case BRANCO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_branca, 1);
			break;
			
		case LARANJA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_laranja, 1);
			break;
			
		case MARROM:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_marrom, 1);
			break;
			
		case PRETO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_preta, 1);
			break;
			
		case ROSA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_rosa, 1);
			break;
			
		case ROXO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_roxa, 1);
			break;
			
		case VERDE:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_verde, 1);
			break;
			
		case VERMELHO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.aprender_cor_vermelha, 1);
			break;
			
		case CERTO_AMARELO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_amarela, 1);
			break;
			
		case CERTO_AZUL:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_azul, 1);
			break;
			
		case CERTO_BRANCO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_branca, 1);
			break;
			
		case CERTO_LARANJA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_laranja, 1);
			break;
			
		case CERTO_MARROM:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_marrom, 1);
			break;
			
		case CERTO_PRETO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_preta, 1);
			break;
			
		case CERTO_ROSA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_rosa, 1);
			break;
		
		case CERTO_ROXO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_roxa, 1);
			break;
			
		case CERTO_VERDE:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_verde, 1);
			break;
			
		case CERTO_VERMELHO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.certo_cor_vermelha, 1);
			break;
			
		case ERRADO_AMARELO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_amarela, 1);
			break;
		
		case ERRADO_AZUL:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_azul, 1);
			break;
			
		case ERRADO_BRANCO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_branco, 1);
			break;
			
		case ERRADO_LARANJA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_laranja, 1);
			break;
			
		case ERRADO_MARROM:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_marrom, 1);
			break;
			
		case ERRADO_PRETO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_preta, 1);
			break;
			
		case ERRADO_ROSA:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_rosa, 1);
			break;
		
		case ERRADO_ROXO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_roxa, 1);
			break;
			
		case ERRADO_VERDE:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_verde, 1);
			break;
			
		case ERRADO_VERMELHO:
			soundID = sound.load(JogandoComAsCores.this, R.raw.errada_cor_vermelha, 1);
			break;
		// From here on, clips go to sound2. The repeat task's own listener plays them, so the
		// 10-second cycle does not restart itself.
		case REPETE_AMARELO:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_amarelo, 1);
			break;
			
		case REPETE_AZUL:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_azul, 1);
			break;
			
		case REPETE_BRANCO:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_branca, 1);
			break;
			
		case REPETE_LARANJA:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_laranja, 1);
			break;
			
		case REPETE_MARROM:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_marrom, 1);
			break;
			
		case REPETE_PRETO:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_preta, 1);
			break;
			
		case REPETE_ROSA:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_rosa, 1);
			break;
		
		case REPETE_ROXO:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_roxal, 1);
			break;
			
		case REPETE_VERDE:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_verde, 1);
			break;
			
		case REPETE_VERMELHO:
			soundID = sound2.load(JogandoComAsCores.this, R.raw.repete_cor_vermelha, 1);
			break;
		}
	}	
	
	
	/**
	 * Each call stops the previous repeat and its Timer, then creates a new Timer and replaces
	 * tone, so only one repeat runs.
	 */
	public void repeteAudioTime(){
		
		cancelamento();
		//Instancia o Timer que irá repetir os áudios das das respectivas cores a cada 10seg
		timer = new Timer();
		// Each tick builds a REPETE state from the current color, queues its clip in sound2 and
		// then installs the listener that plays it.
		tone = new TimerTask() {
			
			@Override
			public void run() {
				
				// Relies on controlaCor holding a bare index 0..9 here. Adding 30 picks the REPETE
				// variant of the color last drawn. Example: 3 gives 33, REPETE_LARANJA. controlaCor
				// itself is left as it is, since a tap may set it at the same time.
				enum_cor = corSorteada(controlaCor + 30);
				// Overwrites enum_cor with the REPETE state of the same color. The buttons accept
				// REPETE states, so a tap after a repeat still checks the right color.
				buscaSom(enum_cor);
				// The listener is set again on every tick and replaces the previous one on sound2.
				sound2.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId,
							int status) {
						// Plays soundID, which buscaSom set in this same tick from the REPETE
						// load.
						sound2.play(soundID, 100, 100, 0, 0, 1);
					}
				});
						
			}	
			
		};		
		// Waits 10 000 ms before the first run and then repeats every 10 000 ms. Runs happen on
		// the Timer's own thread, not the main thread.
		timer.scheduleAtFixedRate(tone, 10000, 10000);
	}
	
	//Cancela a repetição periódica do áudio da cor
	public void cancelamento (){
		// tone and timer are null until the first prompt finishes loading. Cancelling a task or a
		// Timer that is already cancelled has no further effect.
		if (tone != null) {
			tone.cancel();
			// timer is set on the same path as tone in repeteAudioTime, so it is non-null whenever
			// tone is.
			timer.cancel();
		}
	}
	
	@Override
	public void onStart() {
		try{
			// Any exception from the cancel is caught and ignored, so the lifecycle call always
			// reaches super.
			cancelamento();
		}catch (Exception e) {	}
		super.onStart();
		Log.d(TAG, " Pasou no onStart");
	}
	
	@Override
	public void onResume() {
		//Cancela a repetição anterior e sorteia uma nova cor
		try{
			cancelamento();
		}catch (Exception e) { }
		super.onResume();
		
		// Draws a plain color with no offset, so controlaCor already holds the bare index the
		// repeat task expects. The opening clip plays once its load into sound finishes.
		controlaCor = motorDoJogo();
		enum_cor = corSorteada(controlaCor);
		buscaSom(enum_cor);
		
		Log.d(TAG, " Pasou no onResume");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		try{
			// Here the repeat stops after super.onPause rather than before it. The other callbacks
			// cancel first.
			cancelamento();
		}catch (Exception e) {}
		Log.d(TAG, " Pasou no onPause");
		
	}
	
	@Override
	public void onRestart() {
		try{			
			// Stops the repeat again before the activity comes back from being stopped. onResume
			// will draw a new color afterwards.
			cancelamento();
		}catch (Exception e) { }
		super.onRestart();
		Log.d(TAG, " Pasou no onRestart");
	}
	
	@Override
	public void onStop() {
		try{
			// Stops the repeat when the activity is no longer visible.
			cancelamento();
		}catch (Exception e) { }
		super.onStop();
		
		Log.d(TAG, " Pasou no onStop");
	}
	
	@Override
	public void onDestroy() {
		try{
			cancelamento();
		}catch (Exception e) { }
		// The cancel above runs first, so no further timer runs start loads into sound2 after it
		// has been released.
		sound.release();
		sound2.release();
		super.onDestroy();
		
		Log.d(TAG, " Pasou no onDestroy");
	}
}
