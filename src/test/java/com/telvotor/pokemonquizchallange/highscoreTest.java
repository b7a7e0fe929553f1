/*
 * Checks that the high-score screen reads the score the score screen stored and rates it by band.
 * Deleting the score clears both the file and the screen.
 */
package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class highscoreTest {

    static Activity highscore() throws Exception {
        return App.start(new Intent("com.telvotor.pokemonquizchallange.highscore"));
    }

    @Test
    public void showsAndDeletesTheHighScore() throws Exception {
        // The score screen writes "60" to pokemonquizhighscore as the first high score, and the
        // high-score screen then reads it.
        App.score("60");
        Activity highscore = highscore();
        assertEquals("Is an ok score of 60%", App.text(highscore, R.id.highscorefield));
        // Delete removes the file, shows the no-highscore text, and hides its own button.
        App.click(highscore, R.id.deletehighscore);
        assertNull(App.stored());
        assertEquals("THERE IS NO HIGHSCORE", App.text(highscore, R.id.highscorefield));
        assertEquals(View.GONE, highscore.findViewById(R.id.deletehighscore).getVisibility());
    }

    @Test
    public void ratingWordsOfEachBand() throws Exception {
        String[][] cases = {
                {"19", "Is a joke score of19%"},
                {"20", "Is a very low score of20%"},
                {"75", "Is an good score of 75%"},
                {"85", "Is an great score of 85%"},
                {"100", "Is a unbeatable score of 100%"},
        };
        for (String[] c : cases) {
            // Removing the file each time makes every score the first, so it is stored as given.
            RuntimeEnvironment.getApplication().deleteFile("pokemonquizhighscore");
            App.score(c[0]);
            assertEquals(c[1], App.text(highscore(), R.id.highscorefield));
        }
    }
}
