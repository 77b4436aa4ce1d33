/*
 * Shows twelve month buttons. Each one plays a recorded clip and shows the month's name. There is
 * also a back button and a set of other buttons, and every button is scaled from the screen width.
 * onCreate loads a banner ad, stores the display width in largeur, then calls buttonClickListener,
 * which sizes every button from that width and builds one MediaPlayer per month. A month tap
 * rebuilds and starts that month's player, writes its label into textMois, then calls vider to
 * release the other eleven players. The twelve mp_ fields are shared by the tap handlers, vider
 * and onDestroy, which releases all of them when the screen is destroyed.
 */
package com.weldevex.games.moisfrancais;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MoisFrancais extends Activity{

	private Button retour;
	private Button janvier, fevrier, mars, avril, mai, juin, juillet, aout, septembre, octobre, novembre, decembre;
	/**
	 * One player per month. After vider has run, any of these fields may hold a released player,
	 * which is why a tap always builds a fresh instance before starting it.
	 */
	MediaPlayer mp_janvier, mp_fevrier, mp_mars, mp_avril, mp_mai, mp_juin, mp_juillet, mp_aout, mp_septembre, mp_octobre, mp_novembre, mp_decembre;
	
	/**
	 * Receives the accented display name of the month tapped last.
	 */
	TextView textMois;
	
	private AdView mAdView;
	/**
	 * Display width in pixels. Every button size is a multiple of the unit largeur/7, so this must
	 * be set before buttonClickListener runs.
	 */
	int largeur;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before any findViewById call below, or those lookups find no
		// views.
		setContentView(R.layout.jeu_mois);
		
		// Chargement publicité
		mAdView = findViewById(R.id.adView);
		// A default request with no extra options. loadAd works asynchronously, so the rest of
		// onCreate does not wait for the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

	    // Récupération de la largeur de l'écran
	     DisplayMetrics displaymetrics = new DisplayMetrics();
	     // Fills displaymetrics with the default display's size. Only widthPixels is kept, so
	     // button heights are derived from the width as well.
	     getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	     largeur = displaymetrics.widthPixels;

	    textMois = findViewById(R.id.textMois);
	      
	     // Called last because every size it computes reads largeur. Called earlier, largeur would
	     // still be 0 and every button would be set to 0 by 0 pixels.
	     buttonClickListener ();
	}	

	 @Override
	   protected void onDestroy() {
		 
		 	// Destruction pub
	        mAdView.destroy();
	        mAdView = null;

	       // Releases all twelve players, including any that vider already released. This relies
	       // on buttonClickListener having assigned every mp_ field during onCreate.
	       mp_janvier.release();
	 	   mp_fevrier.release();
	 	   mp_mars.release();
	 	   mp_avril.release();
	 	   mp_mai.release();
	 	   mp_juin.release();
	 	   mp_juillet.release();
	 	   mp_aout.release();
	 	   mp_septembre.release();
	 	   mp_octobre.release();
	 	   mp_novembre.release();
	 	   mp_decembre.release();
		    			    
		   super.onDestroy();
	    }
	 
	 	/**
	 	 * Releases every month player except the one whose key equals jouer, so only the clip just
	 	 * started keeps playing. For example, vider("aout") spares mp_aout and releases the other
	 	 * eleven. A key matching none of the twelve releases all of them, and a null jouer throws
	 	 * a NullPointerException at the first equals.
	 	 */
	 	private void vider(String jouer) {
	 		
    		if(!jouer.equals("janvier")) {   mp_janvier.release(); }
    		if(!jouer.equals("fevrier")) {   mp_fevrier.release(); }
    		if(!jouer.equals("mars")) {   mp_mars.release(); }
    		if(!jouer.equals("avril")) {   mp_avril.release(); }
    		if(!jouer.equals("mai")) {   mp_mai.release(); }
    		if(!jouer.equals("juin")) {   mp_juin.release(); }
    		if(!jouer.equals("juillet")) {   mp_juillet.release(); }
    		if(!jouer.equals("aout")) {   mp_aout.release(); }
    		if(!jouer.equals("septembre")) {   mp_septembre.release(); }
    		if(!jouer.equals("octobre")) {   mp_octobre.release(); }
    		if(!jouer.equals("novembre")) {   mp_novembre.release(); }
    		if(!jouer.equals("decembre")) {   mp_decembre.release(); }
    	
	}

	/**
	 * Besides attaching listeners, this sizes every button in the layout and creates the month
	 * players. All sizes use integer division on largeur, so fractions of a pixel are dropped at
	 * each step.
	 */
	private void buttonClickListener () {
			
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			retour = findViewById(R.id.retour);
			// Edits the params the layout inflated. The new size only takes effect once
			// setLayoutParams is called with them below.
			ViewGroup.LayoutParams params = retour.getLayoutParams();
			// The back button is a one-unit square. With largeur 1080, 1080/7 = 154 pixels per
			// side.
			params.width = largeur/7;
			params.height = largeur/7; 
			retour.setLayoutParams(params);
			 
			retour.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
	
					Intent i = new Intent(MoisFrancais.this, MainActivity.class);
					startActivity(i);
					// finish closes this screen after launching MainActivity, so it does not stay
					// underneath, and its onDestroy then frees the ad and the players.
					finish();
					
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			janvier = findViewById(R.id.janvier);
			ViewGroup.LayoutParams params_janvier = janvier.getLayoutParams();
			// Month buttons are three units wide and one high. The division happens first, so with
			// largeur 720 the width is 102*3 = 306, not 720*3/7 = 308.
			params_janvier.width = largeur/7*3;
			params_janvier.height = largeur/7; 
			janvier.setLayoutParams(params_janvier);
			
			// Built here with the activity context so the field is non-null before any tap. The
			// tap handler, vider and onDestroy all call release on it.
			mp_janvier = MediaPlayer.create(this, R.raw.janvier);
			janvier.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The month's previous player is released, and a new one is built on every tap and
					// started before vider runs. vider then skips this month, so playback continues.
					mp_janvier.release();
					mp_janvier = MediaPlayer.create(getApplicationContext(), R.raw.janvier);
					mp_janvier.start();
					textMois.setText("Janvier");	
					
					vider("janvier");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			fevrier = findViewById(R.id.fevrier);
			ViewGroup.LayoutParams params_fevrier = fevrier.getLayoutParams();
			params_fevrier.width = largeur/7*3;
			params_fevrier.height = largeur/7; 
			fevrier.setLayoutParams(params_fevrier);
			
			mp_fevrier = MediaPlayer.create(this, R.raw.fevrier);
			fevrier.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Same sequence as the janvier handler; only the sound resource, label and
					// vider key differ.
					mp_fevrier.release();
					mp_fevrier = MediaPlayer.create(getApplicationContext(), R.raw.fevrier);
					mp_fevrier.start();
					textMois.setText("Février");	
					
					// The key must match vider's check exactly, without the accent shown in the
					// label. Otherwise vider would release mp_fevrier right after it started and
					// the clip would stop.
					vider("fevrier");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			mars = findViewById(R.id.mars);
			ViewGroup.LayoutParams params_mars = mars.getLayoutParams();
			params_mars.width = largeur/7*3;
			params_mars.height = largeur/7; 
			mars.setLayoutParams(params_mars);
			
			mp_mars = MediaPlayer.create(this, R.raw.mars);
			mars.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_mars.release();
					mp_mars = MediaPlayer.create(getApplicationContext(), R.raw.mars);
					mp_mars.start();
					textMois.setText("Mars");	
					vider("mars");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			avril = findViewById(R.id.avril);
			ViewGroup.LayoutParams params_avril = avril.getLayoutParams();
			params_avril.width = largeur/7*3;
			params_avril.height = largeur/7; 
			avril.setLayoutParams(params_avril);
			
			mp_avril = MediaPlayer.create(this, R.raw.avril);
			avril.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_avril.release();
					mp_avril = MediaPlayer.create(getApplicationContext(), R.raw.avril);
					mp_avril.start();
					textMois.setText("Avril");	
					vider("avril");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			mai = findViewById(R.id.mai);
			ViewGroup.LayoutParams params_mai = mai.getLayoutParams();
			params_mai.width = largeur/7*3;
			params_mai.height = largeur/7; 
			mai.setLayoutParams(params_mai);
			
			mp_mai = MediaPlayer.create(this, R.raw.mai);
			mai.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_mai.release();
					mp_mai = MediaPlayer.create(getApplicationContext(), R.raw.mai);
					mp_mai.start();
					textMois.setText("Mai");	
					vider("mai");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			juin = findViewById(R.id.juin);
			ViewGroup.LayoutParams params_juin = juin.getLayoutParams();
			params_juin.width = largeur/7*3;
			params_juin.height = largeur/7; 
			juin.setLayoutParams(params_juin);
			
			mp_juin = MediaPlayer.create(this, R.raw.juin);
			juin.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_juin.release();
					mp_juin = MediaPlayer.create(getApplicationContext(), R.raw.juin);
					mp_juin.start();
					textMois.setText("Juin");	
					vider("juin");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			juillet = findViewById(R.id.juillet);
			ViewGroup.LayoutParams params_juillet = juillet.getLayoutParams();
			params_juillet.width = largeur/7*3;
			params_juillet.height = largeur/7; 
			juillet.setLayoutParams(params_juillet);
			
			mp_juillet = MediaPlayer.create(this, R.raw.juillet);
			juillet.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_juillet.release();
					mp_juillet = MediaPlayer.create(getApplicationContext(), R.raw.juillet);
					mp_juillet.start();
					textMois.setText("Juillet");	
					vider("juillet");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			aout = findViewById(R.id.aout);
			ViewGroup.LayoutParams params_aout = aout.getLayoutParams();
			params_aout.width = largeur/7*3;
			params_aout.height = largeur/7; 
			aout.setLayoutParams(params_aout);
			
			mp_aout = MediaPlayer.create(this, R.raw.aout);
			aout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_aout.release();
					mp_aout = MediaPlayer.create(getApplicationContext(), R.raw.aout);
					mp_aout.start();
					// The label shows "Août" with its accent, while the key passed below is
					// "aout", matching vider's check for mp_aout.
					textMois.setText("Août");	
					vider("aout");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			septembre = findViewById(R.id.septembre);
			ViewGroup.LayoutParams params_septembre = septembre.getLayoutParams();
			params_septembre.width = largeur/7*3;
			params_septembre.height = largeur/7; 
			septembre.setLayoutParams(params_septembre);
			
			mp_septembre = MediaPlayer.create(this, R.raw.septembre);
			septembre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_septembre.release();
					mp_septembre = MediaPlayer.create(getApplicationContext(), R.raw.septembre);
					mp_septembre.start();
					textMois.setText("Septembre");	
					vider("septembre");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			octobre = findViewById(R.id.octobre);
			ViewGroup.LayoutParams params_octobre = octobre.getLayoutParams();
			params_octobre.width = largeur/7*3;
			params_octobre.height = largeur/7; 
			octobre.setLayoutParams(params_octobre);
			
			mp_octobre = MediaPlayer.create(this, R.raw.octobre);
			octobre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_octobre.release();
					mp_octobre = MediaPlayer.create(getApplicationContext(), R.raw.octobre);
					mp_octobre.start();
					textMois.setText("Octobre");	
					vider("octobre");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			novembre = findViewById(R.id.novembre);
			ViewGroup.LayoutParams params_novembre = novembre.getLayoutParams();
			params_novembre.width = largeur/7*3;
			params_novembre.height = largeur/7; 
			novembre.setLayoutParams(params_novembre);
			
			mp_novembre = MediaPlayer.create(this, R.raw.novembre);
			novembre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_novembre.release();
					mp_novembre = MediaPlayer.create(getApplicationContext(), R.raw.novembre);
					mp_novembre.start();
					textMois.setText("Novembre");	
					vider("novembre");
				}
			});
			
			// Chargement des boutons en fonction de la taille de la zone affichable
			decembre = findViewById(R.id.decembre);
			ViewGroup.LayoutParams params_decembre = decembre.getLayoutParams();
			params_decembre.width = largeur/7*3;
			params_decembre.height = largeur/7; 
			decembre.setLayoutParams(params_decembre);
			
			// The last of the twelve players created here. From this point on, every mp_ field
			// that vider and onDestroy touch has been assigned.
			mp_decembre = MediaPlayer.create(this, R.raw.decembre);
			decembre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mp_decembre.release();
					mp_decembre = MediaPlayer.create(getApplicationContext(), R.raw.decembre);
					mp_decembre.start();
					textMois.setText("Décembre");	
					vider("decembre");
				}
			});
			
			// bmois gets the same three-by-one unit size as the month buttons but no click
			// listener.
			Button bmois = findViewById(R.id.bmois);
			ViewGroup.LayoutParams params_bmois = bmois.getLayoutParams();
			params_bmois.width = largeur/7*3;
			params_bmois.height = largeur/7;
			bmois.setLayoutParams(params_bmois); 
			 
			// im0 and im0_7 are half a unit wide and im0_1 to im0_6 one unit each, so together
			// they span 7 units, never more than largeur. For 1080 that is 77 + 6*154 + 77 = 1078
			// pixels.
			Button im0 = findViewById(R.id.im0);
			ViewGroup.LayoutParams params_im0 = im0.getLayoutParams();
			params_im0.width = largeur/7/2;
			params_im0.height = largeur/7; 
			im0.setLayoutParams(params_im0);
			
			Button im0_1 = findViewById(R.id.im0_1);
			ViewGroup.LayoutParams params_im0_1 = im0_1.getLayoutParams();
			params_im0_1.width = largeur/7;
			params_im0_1.height = largeur/7; 
			im0_1.setLayoutParams(params_im0_1);
			
			Button im0_2 = findViewById(R.id.im0_2);
			ViewGroup.LayoutParams params_im0_2 = im0_2.getLayoutParams();
			params_im0_2.width = largeur/7;
			params_im0_2.height = largeur/7; 
			im0_2.setLayoutParams(params_im0_2);
			
			Button im0_3 = findViewById(R.id.im0_3);
			ViewGroup.LayoutParams params_im0_3 = im0_3.getLayoutParams();
			params_im0_3.width = largeur/7;
			params_im0_3.height = largeur/7; 
			im0_3.setLayoutParams(params_im0_3);
			
			Button im0_4 = findViewById(R.id.im0_4);
			ViewGroup.LayoutParams params_im0_4 = im0_4.getLayoutParams();
			params_im0_4.width = largeur/7;
			params_im0_4.height = largeur/7; 
			im0_4.setLayoutParams(params_im0_4);
			
			Button im0_5 = findViewById(R.id.im0_5);
			ViewGroup.LayoutParams params_im0_5 = im0_5.getLayoutParams();
			params_im0_5.width = largeur/7;
			params_im0_5.height = largeur/7; 
			im0_5.setLayoutParams(params_im0_5);
			
			Button im0_6 = findViewById(R.id.im0_6);
			ViewGroup.LayoutParams params_im0_6 = im0_6.getLayoutParams();
			params_im0_6.width = largeur/7;
			params_im0_6.height = largeur/7; 
			im0_6.setLayoutParams(params_im0_6);
			
			Button im0_7 = findViewById(R.id.im0_7);
			ViewGroup.LayoutParams params_im0_7 = im0_7.getLayoutParams();
			params_im0_7.width = largeur/7/2;
			params_im0_7.height = largeur/7; 
			im0_7.setLayoutParams(params_im0_7);
			 
			// im1 through im16 are each half a unit wide and one unit high. None of them gets a
			// listener, so they only take part in the layout.
			Button im1 = findViewById(R.id.im1);
			ViewGroup.LayoutParams params_im1 = im1.getLayoutParams();
			params_im1.width = largeur/7/2;
			params_im1.height = largeur/7; 
			im1.setLayoutParams(params_im1);
			
			Button im2 = findViewById(R.id.im2);
			ViewGroup.LayoutParams params_im2 = im2.getLayoutParams();
			params_im2.width = largeur/7/2;
			params_im2.height = largeur/7; 
			im2.setLayoutParams(params_im2);
			
			Button im3 = findViewById(R.id.im3);
			ViewGroup.LayoutParams params_im3 = im3.getLayoutParams();
			params_im3.width = largeur/7/2;
			params_im3.height = largeur/7; 
			im3.setLayoutParams(params_im3);
			
			Button im4 = findViewById(R.id.im4);
			ViewGroup.LayoutParams params_im4 = im4.getLayoutParams();
			params_im4.width = largeur/7/2;
			params_im4.height = largeur/7; 
			im4.setLayoutParams(params_im4);
			
			Button im5 = findViewById(R.id.im5);
			ViewGroup.LayoutParams params_im5 = im5.getLayoutParams();
			params_im5.width = largeur/7/2;
			params_im5.height = largeur/7; 
			im5.setLayoutParams(params_im5);
			
			Button im6 = findViewById(R.id.im6);
			ViewGroup.LayoutParams params_im6 = im6.getLayoutParams();
			params_im6.width = largeur/7/2;
			params_im6.height = largeur/7; 
			im6.setLayoutParams(params_im6);
			
			Button im7 = findViewById(R.id.im7);
			ViewGroup.LayoutParams params_im7 = im7.getLayoutParams();
			params_im7.width = largeur/7/2;
			params_im7.height = largeur/7; 
			im7.setLayoutParams(params_im7);
			
			Button im8 = findViewById(R.id.im8);
			ViewGroup.LayoutParams params_im8 = im8.getLayoutParams();
			params_im8.width = largeur/7/2;
			params_im8.height = largeur/7; 
			im8.setLayoutParams(params_im8);
			
			Button im9 = findViewById(R.id.im9);
			ViewGroup.LayoutParams params_im9 = im9.getLayoutParams();
			params_im9.width = largeur/7/2;
			params_im9.height = largeur/7; 
			im9.setLayoutParams(params_im9);
			
			Button im10 = findViewById(R.id.im10);
			ViewGroup.LayoutParams params_im10 = im10.getLayoutParams();
			params_im10.width = largeur/7/2;
			params_im10.height = largeur/7; 
			im10.setLayoutParams(params_im10);
			
			Button im11 = findViewById(R.id.im11);
			ViewGroup.LayoutParams params_im11 = im11.getLayoutParams();
			params_im11.width = largeur/7/2;
			params_im11.height = largeur/7; 
			im11.setLayoutParams(params_im11);
			
			Button im12 = findViewById(R.id.im12);
			ViewGroup.LayoutParams params_im12 = im12.getLayoutParams();
			params_im12.width = largeur/7/2;
			params_im12.height = largeur/7; 
			im12.setLayoutParams(params_im12);
			
			Button im13 = findViewById(R.id.im13);
			ViewGroup.LayoutParams params_im13 = im13.getLayoutParams();
			params_im13.width = largeur/7/2;
			params_im13.height = largeur/7; 
			im13.setLayoutParams(params_im13);
			
			Button im14 = findViewById(R.id.im14);
			ViewGroup.LayoutParams params_im14 = im14.getLayoutParams();
			params_im14.width = largeur/7/2;
			params_im14.height = largeur/7; 
			im14.setLayoutParams(params_im14);
			
			Button im15 = findViewById(R.id.im15);
			ViewGroup.LayoutParams params_im15 = im15.getLayoutParams();
			params_im15.width = largeur/7/2;
			params_im15.height = largeur/7; 
			im15.setLayoutParams(params_im15);
			
			Button im16 = findViewById(R.id.im16);
			ViewGroup.LayoutParams params_im16 = im16.getLayoutParams();
			params_im16.width = largeur/7/2;
			params_im16.height = largeur/7; 
			im16.setLayoutParams(params_im16);
			
			// im54 and im55 are one-unit squares, the same size as the back button, and also have
			// no listener.
			Button im54 = findViewById(R.id.im54);
			ViewGroup.LayoutParams params_im54 = im54.getLayoutParams();
			params_im54.width = largeur/7;
			params_im54.height = largeur/7; 
			im54.setLayoutParams(params_im54);
			
			Button im55 = findViewById(R.id.im55);
			ViewGroup.LayoutParams params_im55 = im55.getLayoutParams();
			params_im55.width = largeur/7;
			params_im55.height = largeur/7; 
			im55.setLayoutParams(params_im55);
			
		} // fin buttonClickListener
	
}
