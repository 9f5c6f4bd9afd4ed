/*
 * Shows a splash screen that plays a welcome sound once it has loaded, runs a frame animation and
 * requests a child-directed banner ad. After 4 seconds it opens MenuEscolha and closes itself. The
 * activity is its own Runnable, posted to a Handler, and onDestroy cancels that post and releases
 * the SoundPool.
 */
package com.lorrilin.jogodecoresparabebes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TelaPrincipal extends Activity implements Runnable{

    ImageView imageView;
    final SoundPool sound = new SoundPool(0, AudioManager.STREAM_MUSIC, 100);
    int soundID = 0;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_tela_principal);

        AdView adView = findViewById(R.id.adView);
        // Every ad request from this screen is tagged for child-directed treatment.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);

        imageView = findViewById(R.id.animacao);
        // Loading runs asynchronously, so the returned id is kept in a field for the completion
        // listener to play.
        soundID = sound.load(this, R.raw.seja_bem_vindo, 1);
        sound.setOnLoadCompleteListener(new OnLoadCompleteListener()
        {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(soundID, 100, 100, 0, 0, 1.0f);
            }
        });

        startAnimations();

        // Open the menu after the splash screen has been shown for 4 seconds
        mHandler = new Handler();
        mHandler.postDelayed(this,4000);

    }

    private void startAnimations() {
        imageView.setBackgroundResource(R.drawable.animacao);
        // The cast works only while R.drawable.animacao is an animation-list drawable.
        AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
        animation.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 4 seconds must not open the menu afterwards.
        mHandler.removeCallbacks(this);
        sound.release();
        super.onDestroy();
    }

    @Override
    public void run() {
        startActivity(new Intent(TelaPrincipal.this,MenuEscolha.class));
        // Finishing keeps the splash off the back stack, so Back from the menu does not return
        // here.
        this.finish();
    }
}
