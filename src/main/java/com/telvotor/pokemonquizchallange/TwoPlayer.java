/*
 * Runs a two-player true/false quiz on one screen: questions are copied from the application
 * object into a list of rows, and each player has their own True and False buttons. A tap on any
 * answer, skip or next button starts a two-stage flip of the central card. When the first stage
 * ends, onAnimationEnd swaps the card between its question face and its answer face and starts the
 * second stage; when the second stage ends, it toggles isEnglishShowing. Answer handlers score the
 * current row and mark it answered, and whoseTheWinner moves the cup icon to the leader. The
 * next-question handler either advances QuizQuestionCounter and redraws the ten-segment bar
 * through ProgressBar, or, on the last row, starts the score screen with both totals.
 */
package com.telvotor.pokemonquizchallange;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TwoPlayer extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {
    /**
     * Raw question rows from the application object; its length also sets the step size used by
     * ProgressBar.
     */
    String[][] QuizArrayOfQuestions;
    /**
     * Index of the row on show; only the next-question handler advances it, and on the last index
     * that handler ends the activity instead of advancing.
     */
    int QuizQuestionCounter = 0;
    /**
     * Raised by one on every correct answer and on every skip.
     */
    int QuizQuestionCorrectCounter = 0;
    /**
     * Each player's running total, moved up or down by 5 per answered question and compared by
     * whoseTheWinner and at game end; totals can go negative.
     */
    int PlayerOneScore = 0;
    int PlayerTwoScore = 0;
    /**
     * One list per question with columns 0 to 4: column 1 is the question text, 2 the answer as
     * "True" or "False", 3 the explanation and 4 the answered flag, which the handlers check
     * against "N" and set to "Y" once the row is answered or skipped.
     */
    List<List<String>> QuestionList = new ArrayList<List<String>>();
    /**
     * First flip stage; when it ends, onAnimationEnd swaps the card face and starts animation2.
     */
    private Animation animation1;
    /**
     * Second flip stage; when it ends, onAnimationEnd toggles isEnglishShowing and re-enables the
     * card.
     */
    private Animation animation2;
    /**
     * True while the card shows its question face, so the next end of animation1 turns it to the
     * answer face.
     */
    private boolean isEnglishShowing = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_player);
        // Keeps the display awake while this window is shown, so the screen does not dim in the
        // middle of a question.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //Animation
        animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        // Both animations report to this activity; onAnimationEnd tells them apart by identity.
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        animation2.setAnimationListener(this);
        findViewById(R.id.seeanswerbutton).setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable; the card starts
        // unclickable and onAnimationEnd keeps it so.
        findViewById(R.id.seeanswerbutton).setClickable(false);
        //Settings
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final TextView introtextview = (TextView) findViewById(R.id.Subject_Text);
        final TextView PlayerOneText = (TextView) findViewById(R.id.PlayerOneScore_Text);
        final TextView PlayerTwoText = (TextView) findViewById(R.id.PlayerTwoScore_Text);
        final TextView playerOneNameText = (TextView) findViewById(R.id.PlayerOne_Text);
        final TextView playerTwoNameText = (TextView) findViewById(R.id.PlayerTwo_Text);

        final Button p1truebutton = (Button) findViewById(R.id.p1truebutton);
        final Button p1falsebutton = (Button) findViewById(R.id.p1falsebutton);
        final Button p2truebutton = (Button) findViewById(R.id.p2truebutton);
        final Button p2falsebutton = (Button) findViewById(R.id.p2falsebutton);
        final Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
        final Button nextquestionbutton = (Button) findViewById(R.id.nextQuestionbutton);
        final Button skipbutton = (Button) findViewById(R.id.skipbutton);
        // Progress bar segments
        final Button segmentOneButton = (Button) findViewById(R.id.segmentone);
        final Button segmentTwoButton = (Button) findViewById(R.id.segmenttwo);
        final Button segmentThreeButton = (Button) findViewById(R.id.segmentthree);
        final Button segmentFourButton = (Button) findViewById(R.id.segmentfour);
        final Button segmentFiveButton = (Button) findViewById(R.id.segmentfive);
        final Button segmentSixButton = (Button) findViewById(R.id.segmentsix);
        final Button segmentSevenButton = (Button) findViewById(R.id.segmentseven);
        final Button segmentEightButton = (Button) findViewById(R.id.segmenteight);
        final Button segmentNineButton = (Button) findViewById(R.id.segmentnine);
        final Button segmentTenButton = (Button) findViewById(R.id.segmentten);

        // Questions come from the application object
        QuizQuestions quizQuestions = ((QuizQuestions) getApplicationContext());
        // The cast requires the application class to be QuizQuestions, or it throws
        // ClassCastException.
        QuizArrayOfQuestions = quizQuestions.getArrayOfQuestions();
        quizQuestions.setArrayOfQuestions(QuizArrayOfQuestions);

        // Each row needs at least five entries or the copy throws ArrayIndexOutOfBoundsException;
        // Arrays.asList gives a fixed-size list that still allows set, which the handlers use on
        // column 4.
        for (int i = 0; i < QuizArrayOfQuestions.length; i++) {
            QuestionList.add(Arrays.asList(QuizArrayOfQuestions[i][0], QuizArrayOfQuestions[i][1], QuizArrayOfQuestions[i][2], QuizArrayOfQuestions[i][3], QuizArrayOfQuestions[i][4]));
        }

        // Shows the first question; with no rows, get(0) throws IndexOutOfBoundsException.
        String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);
        seeanswerbutton.setText(QuestionEnglish);

        p1truebutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flip starts on every tap, even when the guard below finds the row already
                // answered.
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                // The flag is checked and set before scoring, so once anyone has answered or
                // skipped this row, further taps on any answer or skip button change no score.
                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);

                    // Worked example: with the stored answer "True", player one tapping True moves
                    // 0 to 5; with "False" the same tap moves 0 to -5.
                    if (CorrectAnswer == "True") {
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("True. Player 1 Wins");

                        QuizQuestionCorrectCounter++;
                        PlayerOneScore = PlayerOneScore + 5;
                        PlayerOneText.setText(String.valueOf(PlayerOneScore));

                    } else {
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("False. Player 1 Loses");
                        PlayerOneScore = PlayerOneScore - 5;
                        PlayerOneText.setText(String.valueOf(PlayerOneScore));

                    }

                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    // Called after the score changes, so the cup moves to whoever leads now.
                    whoseTheWinner();

                    // Delays the explanation by 300 ms, so the new text is not set the instant the
                    // flip starts.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // A correct answer also tints the card seagreen; a wrong one leaves
                            // the background as the flip sets it.
                            if (CorrectAnswer == "True") {
                                seeanswerbutton.setText(AnswerExplanation);
                                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);
                }
            }
        });

        // Mirror of player one's True handler: scores +5 when the stored answer is "False",
        // otherwise -5.
        p1falsebutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);

                    if (CorrectAnswer == "False") {
                        introtextview.setText("False. Player 1 Wins");
                        PlayerOneScore = PlayerOneScore + 5;
                        PlayerOneText.setText(String.valueOf(PlayerOneScore));
                        QuizQuestionCorrectCounter++;


                    } else {
                        introtextview.setText("True. Player 1 Loses");
                        PlayerOneScore = PlayerOneScore - 5;
                        PlayerOneText.setText(String.valueOf(PlayerOneScore));

                    }

                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    whoseTheWinner();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            if (CorrectAnswer == "False") {
                                seeanswerbutton.setText(AnswerExplanation);
                                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);
                }
            }
        });

        // Same flow as player one's True handler, applied to PlayerTwoScore and its label.
        p2truebutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);

                    if (CorrectAnswer == "True") {
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("True. Player 2 Wins");
                        QuizQuestionCorrectCounter++;
                        PlayerTwoScore = PlayerTwoScore + 5;
                        PlayerTwoText.setText(String.valueOf(PlayerTwoScore));
                    } else {
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("False. Player 2 Loses");
                        PlayerTwoScore = PlayerTwoScore - 5;
                        PlayerTwoText.setText(String.valueOf(PlayerTwoScore));
                    }

                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    whoseTheWinner();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            if (CorrectAnswer == "True") {
                                seeanswerbutton.setText(AnswerExplanation);
                                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);
                }
            }
        });

        // Player two's False handler; scores like p1falsebutton but on PlayerTwoScore.
        p2falsebutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);

                    if (CorrectAnswer == "False") {
                        introtextview.setText("False. Player 2 Wins");
                        PlayerTwoScore = PlayerTwoScore + 5;
                        PlayerTwoText.setText(String.valueOf(PlayerTwoScore));
                        QuizQuestionCorrectCounter++;


                    } else {
                        introtextview.setText("True. Player 2 Loses");
                        PlayerTwoScore = PlayerTwoScore - 5;
                        PlayerTwoText.setText(String.valueOf(PlayerTwoScore));

                    }

                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);

                    whoseTheWinner();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (CorrectAnswer == "False") {
                                seeanswerbutton.setText(AnswerExplanation);
                                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);
                }
            }
        });

        // Skip marks the row answered and shows the explanation but changes neither score, which
        // is why whoseTheWinner is not called here.
        skipbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");

                    introtextview.setText("Question Skipped");
                    QuizQuestionCorrectCounter++;

                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);
                }
            }
        });


        nextquestionbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                // Stays blocked until the delayed runnable below re-enables it, so a second tap
                // within 300 ms cannot advance the counter twice; in the last-row branch it stays
                // blocked because the activity finishes.
                nextquestionbutton.setClickable(false);
                introtextview.setText("Pokemon Quiz");

                // On the last row the game ends instead of advancing. Example: 10 against 15
                // passes Player "Two" with score "15"; 10 against 10 passes "Draw" with player
                // one's 10.
                if (QuizQuestionCounter == QuestionList.size() - 1) {
                    String WinningPlayer;
                    int score;
                    if (PlayerOneScore < PlayerTwoScore) {
                        WinningPlayer = "Two";
                        score = PlayerTwoScore;
                    } else if (PlayerOneScore > PlayerTwoScore) {
                        WinningPlayer = "One";
                        score = PlayerOneScore;
                    } else {
                        WinningPlayer = "Draw";
                        score = PlayerOneScore;
                    }

                    String FinalScore = Integer.toString(score);
                    String FinalPlayerOneScore = Integer.toString(PlayerOneScore);
                    String FinalPlayerTwoScore = Integer.toString(PlayerTwoScore);
                    // The score screen is started by action string, and every extra is passed as a
                    // String, the numbers included.
                    Intent quiztoscoreIntent = new Intent("com.telvotor.pokemonquizchallange.TwoPlayerScore");
                    Bundle extras = new Bundle();
                    extras.putString("score_to_pass", FinalScore);
                    extras.putString("Player", WinningPlayer);
                    extras.putString("PlayerOneScore", FinalPlayerOneScore);
                    extras.putString("PlayerTwoScore", FinalPlayerTwoScore);
                    quiztoscoreIntent.putExtras(extras);
                    startActivity(quiztoscoreIntent);
                    // finish takes this game off the back stack, so Back from the score screen
                    // does not return to it.
                    finish();
                } else {
                    // Advances first, then reads the new row's question, so the runnable shows the
                    // next question, not the current one.
                    QuizQuestionCounter++;
                    final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            nextquestionbutton.setClickable(true);
                            seeanswerbutton.setText(QuestionEnglish);

                        }
                    }, 300);

                }
                // Runs after the counter moves, so the bar matches the row now shown; on the last
                // row it runs after finish has been requested.
                ProgressBar();
            }
        });
//END OF ONCREATE
    }

    /**
     * Puts the cup drawable behind the leading player's name label and clears the other label; a
     * tie clears both. Exactly one of the three checks matches.
     */
    public void whoseTheWinner(){

        if (PlayerOneScore > PlayerTwoScore){
            findViewById(R.id.PlayerOne_Text).setBackgroundResource(R.drawable.cup);
            findViewById(R.id.PlayerTwo_Text).setBackgroundResource(0);
        }
        if (PlayerTwoScore > PlayerOneScore){
            findViewById(R.id.PlayerOne_Text).setBackgroundResource(0);
            findViewById(R.id.PlayerTwo_Text).setBackgroundResource(R.drawable.cup);
        }
        if (PlayerOneScore == PlayerTwoScore){
            findViewById(R.id.PlayerOne_Text).setBackgroundResource(0);
            findViewById(R.id.PlayerTwo_Text).setBackgroundResource(0);
        }
    }

    /**
     * Turns segment k green once QuizQuestionCounter reaches k tenths of the question count.
     * Example: with 20 questions the step is 2.0, so at counter 4 segments one and two are green;
     * nothing here turns a segment back.
     */
    public void ProgressBar() {
        float QuestionLength = QuizArrayOfQuestions.length;
        // Float division keeps fractional steps: with 15 questions the step is 1.5, so counter 2
        // lights only segment one (2 >= 1.5 but 2 < 3.0).
        float QuestionLengthByTen = QuestionLength / 10;

        if (QuizQuestionCounter >= QuestionLengthByTen) {
            findViewById(R.id.segmentone).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (2 * QuestionLengthByTen)) {
            findViewById(R.id.segmenttwo).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (3 * QuestionLengthByTen)) {
            findViewById(R.id.segmentthree).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (4 * QuestionLengthByTen)) {
            findViewById(R.id.segmentfour).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (5 * QuestionLengthByTen)) {
            findViewById(R.id.segmentfive).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (6 * QuestionLengthByTen)) {
            findViewById(R.id.segmentsix).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (7 * QuestionLengthByTen)) {
            findViewById(R.id.segmentseven).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (8 * QuestionLengthByTen)) {
            findViewById(R.id.segmenteight).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (9 * QuestionLengthByTen)) {
            findViewById(R.id.segmentnine).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= (10 * QuestionLengthByTen)) {
            findViewById(R.id.segmentten).setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
    }

    @Override
    public void onClick(View v) {
        // Handles taps on the card itself: it is disabled until the second flip stage ends, where
        // onAnimationEnd enables it again.
        v.setEnabled(false);
        findViewById(R.id.seeanswerbutton).clearAnimation();
        findViewById(R.id.seeanswerbutton).setAnimation(animation1);
        findViewById(R.id.seeanswerbutton).startAnimation(animation1);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        findViewById(R.id.seeanswerbutton).setClickable(false);
        // Checks identity, not type: the first stage swaps faces and chains the second, and the
        // second only toggles the face flag and re-enables the card.
        if (animation == animation1) {
            // Going from question face to answer face: coral background, the four answer buttons
            // hidden and the next button shown.
            if (isEnglishShowing) {
                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.lightcoral));
                findViewById(R.id.seeanswerbutton).setClickable(false);
                findViewById(R.id.p1truebutton).setVisibility(View.INVISIBLE);
                findViewById(R.id.p1falsebutton).setVisibility(View.INVISIBLE);
                findViewById(R.id.p2truebutton).setVisibility(View.INVISIBLE);
                findViewById(R.id.p2falsebutton).setVisibility(View.INVISIBLE);
                findViewById(R.id.nextQuestionbutton).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.lightseagreen));
                findViewById(R.id.seeanswerbutton).setClickable(false);
                findViewById(R.id.nextQuestionbutton).setVisibility(View.GONE);
                findViewById(R.id.p1truebutton).setVisibility(View.VISIBLE);
                findViewById(R.id.p1falsebutton).setVisibility(View.VISIBLE);
                findViewById(R.id.p2truebutton).setVisibility(View.VISIBLE);
                findViewById(R.id.p2falsebutton).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.Subject_Text)).setText("Pokemon Quiz");
            }
            findViewById(R.id.seeanswerbutton).clearAnimation();
            findViewById(R.id.seeanswerbutton).setAnimation(animation2);
            findViewById(R.id.seeanswerbutton).startAnimation(animation2);
        } else {
            // Toggled only after the second stage, so a flip begun before then still sees the old
            // face.
            isEnglishShowing = !isEnglishShowing;
            findViewById(R.id.seeanswerbutton).setEnabled(true);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as another activity covering this one, ends the game and drops both
        // scores.
        finish();
    }
}
