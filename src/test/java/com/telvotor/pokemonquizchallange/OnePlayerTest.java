/*
 * Drives the one-player quiz the way a player would, through intents and checked clicks. One test
 * plays every question to the score intent. The other checks the verdict, explanation and colour
 * shown after one answer. Expected text comes from the application's question table, so the tests
 * follow its order and wording. Each click is followed by advancing the main looper, so posted
 * work runs before the screen is read.
 */
package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerTest {

    static Activity onePlayer() throws Exception {
        return App.start(new Intent("com.telvotor.pokemonquizchallange.OnePlayer"));
    }

    @Test
    public void playsAllQuestionsToTheScore() throws Exception {
        Activity quiz = onePlayer();
        // The application object holds the table. Column 1 is the question shown on
        // seeanswerbutton, column 2 the word "True" or "False", and column 3 the explanation that
        // replaces the question once answered.
        String[][] questions = ((QuizQuestions) quiz.getApplicationContext()).getArrayOfQuestions();
        Intent started = null;
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i][1], App.text(quiz, R.id.seeanswerbutton));
            boolean answerTrue = questions[i][2].equals("True");
            // The first two questions are answered right, the rest wrong
            int button = (i < 2) == answerTrue ? R.id.truebutton : R.id.falsebutton;
            if (i == 0) {
                // a double tap on the right answer counts once
                quiz.findViewById(button).performClick();
            }
            App.click(quiz, button);
            App.idle(400);
            assertEquals(questions[i][3], App.text(quiz, R.id.seeanswerbutton));
            // Next gives null until the last question, so the loop keeps only the final started
            // intent.
            started = App.click(quiz, R.id.nextQuestionbutton);
            App.idle(400);
            if (i == 4) {
                assertEquals(App.color(R.color.sysGreen), App.color(quiz, R.id.segmentone));
                // After five questions, segment one is plain green and segment two has no solid
                // colour yet.
                assertFalse(quiz.findViewById(R.id.segmenttwo).getBackground() instanceof ColorDrawable);
            }
        }
        // Two right answers, with the double tap counted once, give the string "4".
        assertEquals("4", started.getStringExtra("score_to_pass"));
        // the quiz is paused and destroyed as the score screen opens, and the app goes on
        App.leave(quiz);
        assertTrue(quiz.isFinishing());
        assertTrue(App.start(started) instanceof score);
    }

    @Test
    public void answerShowsTheVerdictAndTheExplanation() throws Exception {
        // Question 1 is False, question 2 is True
        Object[][] cases = {
                {0, R.id.falsebutton, "It's False", R.color.seagreen},
                {0, R.id.truebutton, "It's False", R.color.lightcoral},
                {1, R.id.truebutton, "It's True", R.color.seagreen},
                {1, R.id.falsebutton, "It's True", R.color.lightcoral},
        };
        for (Object[] c : cases) {
            // A fresh activity per case keeps one case's answer from carrying into the next.
            Activity quiz = onePlayer();
            if ((int) c[0] == 1) {
                // Reaching question 2 first needs question 1 answered and Next pressed.
                App.click(quiz, R.id.truebutton);
                App.idle(400);
                App.click(quiz, R.id.nextQuestionbutton);
                App.idle(400);
            }
            App.click(quiz, (int) c[1]);
            App.idle(400);
            String explanation = ((QuizQuestions) quiz.getApplicationContext()).getArrayOfQuestions()[(int) c[0]][3];
            assertEquals(c[2], App.text(quiz, R.id.Subject_Text));
            assertEquals(explanation, App.text(quiz, R.id.seeanswerbutton));
            // Right answers show seagreen and wrong ones lightcoral on the explanation's
            // background.
            assertEquals(App.color((int) c[3]), App.color(quiz, R.id.seeanswerbutton));
        }
    }
}
