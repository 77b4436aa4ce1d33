package com.weldevex.games.moisfrancais;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Start screen. Its button opens the months screen, whose Retour button comes back here.
 */
public class MainActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accueil);

		// Ouverture de l'écran des mois
		Button mois = findViewById(R.id.mois);
		mois.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, MoisFrancais.class);
				startActivity(i);
				finish();
			}
		});
	}
}
