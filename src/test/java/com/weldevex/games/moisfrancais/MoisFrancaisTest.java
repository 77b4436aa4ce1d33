/*
 * Tests the months screen under Robolectric. The @Before hook registers every month sound with the
 * shadow MediaPlayer so each test's screen can create its players. The tests then check the
 * requested view sizes, that a tapped month shows its name and only its own player stays alive,
 * and that Retour goes back to the start screen with every player ended once the screen is
 * destroyed. The helpers read the twelve player fields and compare layout params.
 */
package com.weldevex.games.moisfrancais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MoisFrancaisTest {

	/**
	 * These are the twelve sounds in calendar order, the same order joueurs uses.
	 */
	static final int[] SONS = {R.raw.janvier, R.raw.fevrier, R.raw.mars, R.raw.avril, R.raw.mai, R.raw.juin,
			R.raw.juillet, R.raw.aout, R.raw.septembre, R.raw.octobre, R.raw.novembre, R.raw.decembre};

	/** The host's part: a phone decodes each sound, Robolectric's MediaPlayer must be told of it. */
	public static void enregistrerSons() throws IOException {
		for (int son : SONS) {
			try (InputStream fichier = RuntimeEnvironment.getApplication().getResources().openRawResource(son)) {
				// The URI must match the data source the screen's players open; without registered
				// info, the shadow player cannot prepare that source.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
						+ RuntimeEnvironment.getApplication().getPackageName() + "/" + son),
						new ShadowMediaPlayer.MediaInfo(300, 0));
			}
		}
	}

	static MediaPlayer[] joueurs(MoisFrancais m) {
		return new MediaPlayer[] {m.mp_janvier, m.mp_fevrier, m.mp_mars, m.mp_avril, m.mp_mai, m.mp_juin,
				m.mp_juillet, m.mp_aout, m.mp_septembre, m.mp_octobre, m.mp_novembre, m.mp_decembre};
	}

	/**
	 * This compares the requested layout params, not the measured size.
	 */
	static void taille(View v, int largeur, int hauteur) {
		assertEquals(largeur, v.getLayoutParams().width);
		assertEquals(hauteur, v.getLayoutParams().height);
	}

	@Before
	public void sons() throws IOException {
		enregistrerSons();
	}

	@Test
	public void lEcranOuvreAvecDesTaillesEnSeptiemes() {
		MoisFrancais m = Robolectric.setupActivity(MoisFrancais.class);
		// Robolectric's default screen is 320 wide. One seventh of that truncates to 45, the
		// August button spans three sevenths (135), and im0_7 is half a seventh truncated to 22.
		assertEquals(320, m.largeur);
		assertTrue(m.findViewById(R.id.adView) instanceof AdView);
		taille(m.findViewById(R.id.retour), 45, 45);
		taille(m.findViewById(R.id.aout), 135, 45);
		taille(m.findViewById(R.id.im0_7), 22, 45);
	}

	@Test
	public void unMoisJoueSonSonEtLibereLesAutres() {
		MoisFrancais m = Robolectric.setupActivity(MoisFrancais.class);
		TextView textMois = m.findViewById(R.id.textMois);

		MediaPlayer initial = m.mp_aout;
		m.findViewById(R.id.aout).performClick();
		assertEquals("Août", textMois.getText().toString());
		// The player taken before the click has ended, so tapping a month releases even its own
		// old player.
		assertEquals(State.END, shadowOf(initial).getState());
		MediaPlayer aout = m.mp_aout;
		assertTrue(aout.isPlaying());

		m.findViewById(R.id.fevrier).performClick();
		assertEquals("Février", textMois.getText().toString());
		assertTrue(m.mp_fevrier.isPlaying());
		assertEquals(State.END, shadowOf(aout).getState());
		// Identity comparison skips only the current février player; every other month's player
		// must be ended.
		for (MediaPlayer joueur : joueurs(m)) {
			if (joueur != m.mp_fevrier) {
				assertEquals(State.END, shadowOf(joueur).getState());
			}
		}
	}

	@Test
	public void retourOuvreLAccueilEtLibereLesJoueurs() {
		// The controller is kept so the test can drive destroy after Retour.
		ActivityController<MoisFrancais> controleur = Robolectric.buildActivity(MoisFrancais.class).setup();
		MoisFrancais m = controleur.get();
		m.findViewById(R.id.decembre).performClick();

		m.findViewById(R.id.retour).performClick();
		Intent suivante = shadowOf(m).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), suivante.getComponent().getClassName());
		assertTrue(m.isFinishing());

		// Ended states are checked only after destroy, so this holds whether players are released
		// on Retour or on destroy.
		controleur.destroy();
		for (MediaPlayer joueur : joueurs(m)) {
			assertEquals(State.END, shadowOf(joueur).getState());
		}
	}
}
