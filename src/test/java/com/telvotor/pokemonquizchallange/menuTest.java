/*
 * Checks the way into the app. The application object is QuizQuestions, and the launcher intent
 * resolves to the menu screen. Each menu button starts its own screen: both quizzes open on the
 * same first question, and with nothing stored the high-score screen says there is none and hides
 * delete.
 */
package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class menuTest {

    @Test
    public void launcherStartsEachScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuizQuestions);
        // setPackage limits resolution to this app's launcher activity.
        Activity menu = App.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.telvotor.pokemonquizchallange"));
        assertTrue(menu instanceof menu);

        // The same menu is clicked three times. Each click gives an intent, which is resolved and
        // started as its own screen.
        Activity onePlayer = App.start(App.click(menu, R.id.oneplayerbutton));
        assertTrue(onePlayer instanceof OnePlayer);
        assertEquals("Squirtle evolves to Blastoise and then Wartortle", App.text(onePlayer, R.id.seeanswerbutton));

        Activity twoPlayer = App.start(App.click(menu, R.id.twoplayerbutton));
        assertTrue(twoPlayer instanceof TwoPlayer);
        assertEquals("Squirtle evolves to Blastoise and then Wartortle", App.text(twoPlayer, R.id.seeanswerbutton));

        Activity highscore = App.start(App.click(menu, R.id.highscorebutton));
        assertTrue(highscore instanceof highscore);
        assertEquals("THERE IS NO HIGHSCORE", App.text(highscore, R.id.highscorefield));
        assertEquals(View.GONE, highscore.findViewById(R.id.deletehighscore).getVisibility());
    }
}
