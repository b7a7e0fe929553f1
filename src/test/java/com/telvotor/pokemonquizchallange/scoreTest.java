/*
 * Checks the score screen started with a percent string. It shows the score, picks a message by
 * comparing it with the stored high score, and writes the new value only when none is stored or
 * the new one is higher. Cases build their starting state by deleting the file and running the
 * score screen once before the score under test.
 */
package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class scoreTest {

    @Test
    public void recordsTheFirstHighScoreAndTriesAgain() throws Exception {
        // Nothing is stored yet, so 4 becomes the first high score and the file holds exactly "4".
        Activity score = App.score("4");
        assertEquals("4%", App.text(score, R.id.Final_Score));
        assertEquals("Your low score of :4% has been recorded as the first High Score. You haven't set the bar very high.",
                App.text(score, R.id.Highscore_Statement));
        assertEquals("4", App.stored());
        // Try again on the score screen starts the one-player quiz.
        assertTrue(App.start(App.click(score, R.id.tryagainbutton)) instanceof OnePlayer);
    }

    @Test
    public void firstHighScoreMessages() throws Exception {
        String[][] cases = {
                {"100", "Congratulations on a perfect score and first highscore, you're star!!! And likely a very cool person."},
                {"50", "Very good. Your score of 50% has been recorded as the first High Score. Now Beat IT!!!"},
        };
        for (String[] c : cases) {
            RuntimeEnvironment.getApplication().deleteFile("pokemonquizhighscore");
            // The first-high-score message depends on the value: 100 and 50 each get their own
            // text.
            assertEquals(c[1], App.text(App.score(c[0]), R.id.Highscore_Statement));
            assertEquals(c[0], App.stored());
        }
    }

    @Test
    public void storedHighScoreMessages() throws Exception {
        // stored high score, new score, message, what is stored after
        String[][] cases = {
                {"60", "40", "But you didn't beat the highscore of 60%", "60"},
                {"60", "60", "So close, you matched the High Score but you didn't beat it. Try Again", "60"},
                {"100", "100", "Perfect Score Again. Welldone!!! I'm loving your victory dance", "100"},
                {"30", "40", "Wow you bet the highscore but not by much, Try again and I'm sure you can do better.", "40"},
                {"40", "50", "Congratulations, you have beaten the high score of 40%", "50"},
        };
        for (String[] c : cases) {
            RuntimeEnvironment.getApplication().deleteFile("pokemonquizhighscore");
            // The first run stores c[0]; the second run compares c[1] against it.
            App.score(c[0]);
            assertEquals(c[2], App.text(App.score(c[1]), R.id.Highscore_Statement));
            assertEquals(c[3], App.stored());
        }
    }
}
