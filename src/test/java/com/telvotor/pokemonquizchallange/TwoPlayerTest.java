/*
 * Checks the two-player quiz. Each of four answer buttons moves its own player's score by five, up
 * for right and down for wrong. Only the first answer to a question counts, and skip scores
 * nothing. A cup drawable sits on the leading player's name. The last Next click starts the result
 * intent with the winner and both scores. The helpers pair each click with a looper advance, and
 * skipToTheEnd uses them to finish a game without changing the scores.
 */
package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {

    static Activity twoPlayer() throws Exception {
        return App.start(new Intent("com.telvotor.pokemonquizchallange.TwoPlayer"));
    }

    /**
     * The checked click needs the button shown and enabled. Advancing the looper lets work the
     * click posted run before anything is read.
     */
    static void answer(Activity quiz, int button) {
        App.click(quiz, button);
        App.idle(400);
    }

    /**
     * Gives null for every question but the last, where it gives the result intent.
     */
    static Intent next(Activity quiz) {
        Intent started = App.click(quiz, R.id.nextQuestionbutton);
        App.idle(400);
        return started;
    }

    // Skips the questions left and gives the intent started after the last one
    static Intent skipToTheEnd(Activity quiz) {
        Intent started = null;
        // The loop has no bound, so it ends only once a Next click starts an activity.
        while (started == null) {
            answer(quiz, R.id.skipbutton);
            started = next(quiz);
        }
        return started;
    }

    /**
     * A player has the cup only when their name view has a background made from R.drawable.cup. A
     * null background counts as no cup.
     */
    static void assertCup(Activity quiz, boolean playerOne, boolean playerTwo) {
        assertEquals(playerOne, quiz.findViewById(R.id.PlayerOne_Text).getBackground() != null
                && shadowOf(quiz.findViewById(R.id.PlayerOne_Text).getBackground()).getCreatedFromResId() == R.drawable.cup);
        assertEquals(playerTwo, quiz.findViewById(R.id.PlayerTwo_Text).getBackground() != null
                && shadowOf(quiz.findViewById(R.id.PlayerTwo_Text).getBackground()).getCreatedFromResId() == R.drawable.cup);
    }

    @Test
    public void playsAllQuestionsToTheResult() throws Exception {
        Activity quiz = twoPlayer();
        // Question 1 is False: player 1 is right first, and player 2's late wrong answer counts nothing
        quiz.findViewById(R.id.p1falsebutton).performClick();
        answer(quiz, R.id.p2truebutton);
        assertEquals("False. Player 1 Wins", App.text(quiz, R.id.Subject_Text));
        assertEquals("5", App.text(quiz, R.id.PlayerOneScore_Text));
        assertEquals("0", App.text(quiz, R.id.PlayerTwoScore_Text));
        assertCup(quiz, true, false);
        next(quiz);
        // Question 2 is True
        answer(quiz, R.id.p2truebutton);
        // Scores are now 5 to 5: a tie shows no cup, even though player 2 just answered right.
        assertCup(quiz, false, false);
        next(quiz);
        // Question 3 is False
        answer(quiz, R.id.p2falsebutton);
        // Player 2 now leads 10 to 5, so the cup moves to them.
        assertCup(quiz, false, true);
        next(quiz);
        // Skip shows the explanation and scores nothing
        answer(quiz, R.id.skipbutton);
        assertEquals("Question Skipped", App.text(quiz, R.id.Subject_Text));
        // Skipping shows the explanation on the question view, and both scores stay as they were.
        assertEquals("Shelldor is attached", App.text(quiz, R.id.seeanswerbutton));
        assertEquals("5", App.text(quiz, R.id.PlayerOneScore_Text));
        assertEquals("10", App.text(quiz, R.id.PlayerTwoScore_Text));
        next(quiz);

        // The remaining questions are skipped, so 5 and 10 are the final scores.
        Intent started = skipToTheEnd(quiz);
        assertEquals("Two", started.getStringExtra("Player"));
        // score_to_pass carries the winner's score, here player 2's 10. All four extras are
        // strings.
        assertEquals("10", started.getStringExtra("score_to_pass"));
        assertEquals("5", started.getStringExtra("PlayerOneScore"));
        assertEquals("10", started.getStringExtra("PlayerTwoScore"));
        // the quiz is paused and destroyed as the result screen opens, and the app goes on
        App.leave(quiz);
        assertTrue(quiz.isFinishing());
        Activity result = App.start(started);
        assertEquals("Player Two You Won With A Score Of", App.text(result, R.id.Finish_Statement));
        assertEquals("10", App.text(result, R.id.Final_Score));
        // Try again on the result screen starts a new two-player game.
        assertTrue(App.start(App.click(result, R.id.tryagainbutton)) instanceof TwoPlayer);
    }

    @Test
    public void eachAnswerButtonScoresItsPlayer() throws Exception {
        // button, question (1 is False, 2 is True), verdict, player 1's and player 2's score
        Object[][] cases = {
                {R.id.p1truebutton, 1, "False. Player 1 Loses", "-5", "0"},
                {R.id.p1truebutton, 2, "True. Player 1 Wins", "5", "0"},
                {R.id.p1falsebutton, 1, "False. Player 1 Wins", "5", "0"},
                {R.id.p1falsebutton, 2, "True. Player 1 Loses", "-5", "0"},
                {R.id.p2truebutton, 1, "False. Player 2 Loses", "0", "-5"},
                {R.id.p2truebutton, 2, "True. Player 2 Wins", "0", "5"},
                {R.id.p2falsebutton, 1, "False. Player 2 Wins", "0", "5"},
                {R.id.p2falsebutton, 2, "True. Player 2 Loses", "0", "-5"},
        };
        for (Object[] c : cases) {
            // Each case starts a fresh game, so both scores begin at 0.
            Activity quiz = twoPlayer();
            if ((int) c[1] == 2) {
                // Question 2 is reached by skipping question 1, which leaves both scores
                // untouched.
                answer(quiz, R.id.skipbutton);
                next(quiz);
            }
            // Wrong answers give -5, so scores go below zero.
            answer(quiz, (int) c[0]);
            assertEquals(c[2], App.text(quiz, R.id.Subject_Text));
            assertEquals(c[3], App.text(quiz, R.id.PlayerOneScore_Text));
            assertEquals(c[4], App.text(quiz, R.id.PlayerTwoScore_Text));
        }
    }

    @Test
    public void resultForAWinByPlayerOneAndADraw() throws Exception {
        Activity quiz = twoPlayer();
        answer(quiz, R.id.p1falsebutton);
        next(quiz);
        Intent started = skipToTheEnd(quiz);
        // After 5 to 0, Player is "One" and score_to_pass is player 1's 5.
        assertEquals("One", started.getStringExtra("Player"));
        assertEquals("5", started.getStringExtra("score_to_pass"));
        Activity result = App.start(started);
        assertEquals("Player One You Won With A Score Of", App.text(result, R.id.Finish_Statement));
        assertEquals("You win Bragging rights and a free victory dance", App.text(result, R.id.Highscore_Statement));
        assertEquals("5", App.text(result, R.id.Final_Score));

        // With everything skipped it is 0 to 0, which gives "Draw" and a score_to_pass of "0".
        started = skipToTheEnd(twoPlayer());
        assertEquals("Draw", started.getStringExtra("Player"));
        assertEquals("0", started.getStringExtra("score_to_pass"));
        result = App.start(started);
        assertEquals("You both Scored", App.text(result, R.id.Finish_Statement));
        assertEquals("So yay a uneventful draw", App.text(result, R.id.Highscore_Statement));
        assertEquals("0", App.text(result, R.id.Final_Score));
    }
}
