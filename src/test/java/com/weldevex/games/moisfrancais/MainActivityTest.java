/*
 * Drives the start screen under Robolectric and follows its button to the months screen. It checks
 * that the click starts MoisFrancais and finishes the start screen. It then builds the months
 * screen from the captured intent and reads its first label. The month sounds are registered
 * first, because the months screen needs them when it is created.
 */
package com.weldevex.games.moisfrancais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a phone would, and goes on to the months screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void leBoutonOuvreLesMois() throws Exception {
		MoisFrancaisTest.enregistrerSons();
		MainActivity accueil = Robolectric.setupActivity(MainActivity.class);
		accueil.findViewById(R.id.mois).performClick();
		// Robolectric records the intent instead of launching it, so the test has to start the
		// next screen itself.
		Intent suivante = shadowOf(accueil).getNextStartedActivity();
		assertEquals(MoisFrancais.class.getName(), suivante.getComponent().getClassName());
		assertTrue(accueil.isFinishing());

		// Building from the captured intent starts the months screen the same way the click asked
		// for.
		MoisFrancais m = Robolectric.buildActivity(MoisFrancais.class, suivante).setup().get();
		assertEquals("Janvier", ((TextView) m.findViewById(R.id.janvier)).getText().toString());
	}
}
