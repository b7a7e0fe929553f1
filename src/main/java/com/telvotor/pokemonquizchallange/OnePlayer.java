/*
 * Runs a one-player true/false quiz whose question rows come from the application object and are
 * copied into QuestionList in onCreate. The central seeanswerbutton shows the current question and
 * later its explanation, and each press of true, false or next plays a two-half flip on it.
 * onAnimationEnd swaps the colours and which buttons are visible at the midpoint, then toggles
 * isEnglishShowing after the second half. The answer handlers mark the row answered, count correct
 * answers and post the explanation 300 ms later. The next handler advances QuizQuestionCounter,
 * repaints a ten-segment progress bar, and after the last row opens the score screen with a
 * percentage.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The click listener interface here serves only seeanswerbutton. The animation listener interface
 * receives the end of both flip halves.
 */
public class OnePlayer extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {

    /**
     * animation1 is the first half of the flip (to_middle). When it ends, onAnimationEnd redraws
     * the button's side and starts animation2 (from_middle), whose end toggles isEnglishShowing.
     */
    private Animation animation1;
    private Animation animation2;

    /**
     * Each row is read as five strings. Column 1 is the question text, 2 is the answer "True" or
     * "False", 3 is the explanation, and 4 is the answered flag ("N" or "Y").
     */
    String[][] QuizArrayOfQuestions;

    /**
     * Index of the current row, from 0 to QuestionList.size() - 1. Only the next button advances
     * it.
     */
    int QuizQuestionCounter = 0;
    /**
     * Number of rows answered correctly. It is turned into a percentage after the last row.
     */
    int QuizQuestionCorrectCounter = 0;

    /**
     * The inner lists come from Arrays.asList, so they are fixed-size: set() works for the
     * answered flag, but add or remove would throw UnsupportedOperationException.
     */
    List<List<String>> QuestionList = new ArrayList<List<String>>();

    /**
     * True while the card shows the question side. It is read at each flip midpoint to choose
     * which side to draw, and flipped only once the second half ends.
     */
    private boolean isEnglishShowing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_player);

        // Starts the mobile ads SDK and loads a banner into the adView from the layout.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Keeps the display awake for as long as the quiz screen is in the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both halves report to this activity, and onAnimationEnd tells them apart by object
        // identity.
        animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        animation2.setAnimationListener(this);
        findViewById(R.id.seeanswerbutton).setOnClickListener(this);

        // The central button only displays text; the answer and next buttons drive the quiz.
        findViewById(R.id.seeanswerbutton).setClickable(false);

        // Hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        View quizscreen = findViewById(R.id.quizscreen);

        // setting up textview
        final TextView introtextview = (TextView) findViewById(R.id.Subject_Text);

        // setting up buttons

        final Button truebutton = (Button) findViewById(R.id.truebutton);
        final Button questionwrongbutton = (Button) findViewById(R.id.falsebutton);
        final Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
        final Button nextquestionbutton = (Button) findViewById(R.id.nextQuestionbutton);

        final Button button = (Button) findViewById(R.id.segmentone);
        final Button button1 = (Button) findViewById(R.id.segmenttwo);
        final Button button2 = (Button) findViewById(R.id.segmentthree);
        final Button button3 = (Button) findViewById(R.id.segmentfour);
        final Button button4 = (Button) findViewById(R.id.segmentfive);
        final Button button5 = (Button) findViewById(R.id.segmentsix);
        final Button button6 = (Button) findViewById(R.id.segmentseven);
        final Button button7 = (Button) findViewById(R.id.segmenteight);
        final Button button8 = (Button) findViewById(R.id.segmentnine);
        final Button button9 = (Button) findViewById(R.id.segmentten);

        // Requires the app's Application class to be QuizQuestions; otherwise this cast throws
        // ClassCastException.
        QuizQuestions quizQuestions = (QuizQuestions) getApplicationContext();
        QuizArrayOfQuestions = quizQuestions.getArrayOfQuestions();
        quizQuestions.setArrayOfQuestions(QuizArrayOfQuestions);

        // Every row must have at least five columns, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < QuizArrayOfQuestions.length; i++) {
            QuestionList.add(Arrays.asList(QuizArrayOfQuestions[i][0], QuizArrayOfQuestions[i][1],
                    QuizArrayOfQuestions[i][2], QuizArrayOfQuestions[i][3], QuizArrayOfQuestions[i][4]
            ));
        }

        // Get first question from QuestionList and show it on seeanswerbutton

        String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);
        // With zero rows, get(0) above throws IndexOutOfBoundsException, so the quiz needs at
        // least one question.
        seeanswerbutton.setText(QuestionEnglish);

        //Listener for truebutton which compares CorrectAnswer to button answer

        truebutton.setOnClickListener(new View.OnClickListener() {
            // Handles a "True" guess: flips the card, scores the row once, and shows the
            // explanation after a delay.
            @Override
            public void onClick(View v) {

                // Start Animation
                Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
                // Clearing first restarts the flip from its beginning even if a flip is still
                // running.
                seeanswerbutton.clearAnimation();
                seeanswerbutton.setAnimation(animation1);
                seeanswerbutton.startAnimation(animation1);

                // If question has not been answered then can proceed to compare CorrectAnwser
                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    // Marking the row "Y" before scoring means later presses on the same row still
                    // flip the card but skip the scoring block.
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    // write correct answer to  correctAnswer
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);

                    //If correctAnswer is True then introText shows True and the answer counts as correct
                    if (CorrectAnswer == "True") {
                        // Question to be answered has now been answered
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("It's True");
                        // A "True" guess scores only when the row's answer is "True".
                        QuizQuestionCorrectCounter++;
                    } else {
                        // Otherwise introText shows False
                        QuestionList.get(QuizQuestionCounter).set(4, "Y");
                        introtextview.setText("It's False");
                    }
                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    // The Handler binds to the main thread's looper, so the posted runnable may
                    // touch views. The explanation replaces the question 300 ms after the press.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (CorrectAnswer == "True") {

                                // For a correct guess the card also turns seagreen, on top of
                                // showing the explanation.
                                seeanswerbutton.setText(AnswerExplanation);
                                Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
                                seeanswerbutton.setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);     //0.3 seconds

                }

            }
        });

        //Listener for questionwrong which compares CorrectAnswer to button answer

        questionwrongbutton.setOnClickListener(new View.OnClickListener() {
            // Handles a "False" guess the same way as the true button, with the comparison
            // reversed.
            @Override
            public void onClick(View v) {

                // Start Animation
                Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
                seeanswerbutton.clearAnimation();
                seeanswerbutton.setAnimation(animation1);
                seeanswerbutton.startAnimation(animation1);

                // If question has not been asnwered then can proceed to compare CorrectAnwser
                if (QuestionList.get(QuizQuestionCounter).get(4) == "N") {
                    QuestionList.get(QuizQuestionCounter).set(4, "Y");
                    // write correct answer to  correctAnswer
                    final String CorrectAnswer = QuestionList.get(QuizQuestionCounter).get(2);


                    //If correctAnswer is False then introText displays False
                    if (CorrectAnswer == "False") {

                        //Intro title of Subject_Text is set to False if the correctAnswer is false
                        introtextview.setText("It's False");
                        // A "False" guess scores only when the row's answer is "False".
                        QuizQuestionCorrectCounter++;
                    } else {
                        // Otherwise introText shows True
                        introtextview.setText("It's True");
                    }
                    final String AnswerExplanation = QuestionList.get(QuizQuestionCounter).get(3);
                    // As in the true handler, the explanation is posted 300 ms later on the main
                    // thread, and a correct guess also turns the card seagreen.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (CorrectAnswer == "False") {
                                seeanswerbutton.setText(AnswerExplanation);
                                Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
                                seeanswerbutton.setBackgroundColor(getResources().getColor(R.color.seagreen));
                            }
                            seeanswerbutton.setText(AnswerExplanation);
                        }
                    }, 300);     //0.3 seconds

                }

            }
        });

        //Listener for nextquestionbutton

        nextquestionbutton.setOnClickListener(new View.OnClickListener() {
            // Handles the next button: flips the card back, then either ends the quiz or loads the
            // following row.
            @Override
            public void onClick(View v) {

                // Start Animation
                Button seeanswerbutton = (Button) findViewById(R.id.seeanswerbutton);
                seeanswerbutton.clearAnimation();
                seeanswerbutton.setAnimation(animation1);
                seeanswerbutton.startAnimation(animation1);

                //Sets button to not clickable until the next question is shown
                nextquestionbutton.setClickable(false);

                // changes displayed text to Pokemon Quiz
                introtextview.setText("Pokemon Quiz");

                // True when the row just shown is the final one.
                if (QuizQuestionCounter == QuestionList.size() - 1) {

                    //After the last question we move to the Score Activity

                    int Score = QuizQuestionCorrectCounter * 100;
                    // Integer division truncates: 7 correct of 10 gives 700 / 10 = 70, and 2 of 3
                    // gives 200 / 3 = 66.
                    int Percentage = Score / QuestionList.size();
                    String FinalScore = Integer.toString(Percentage);

                    // Implicit intent by action string, so an activity must declare this action in
                    // its intent filter. The receiver reads the percentage as a String under
                    // "score_to_pass".
                    Intent quiztoscoreIntent = new Intent ("com.telvotor.pokemonquizchallange.score");
                    Bundle extras = new Bundle();
                    extras.putString("score_to_pass", FinalScore);
                    quiztoscoreIntent.putExtras(extras);
                    startActivity(quiztoscoreIntent);
                    // Finishing removes the quiz from the back stack, so Back from the score
                    // screen does not return here.
                    finish();


                } else {
                    // The counter moves at once, but the new question text appears only when the
                    // posted runnable runs.
                    QuizQuestionCounter++;
                    // get question from next row
                    final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);

                    // After a short delay the nextquestion button is clickable again
                    // and the next question is shown

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            nextquestionbutton.setClickable(true);
                            seeanswerbutton.setText(QuestionEnglish);
                        }
                    }, 300);     //0.3 seconds

                }
                // Runs in both branches, after the counter has already been advanced.
                ProgressBar();
            }
        });
    }

    /**
     * Turns segment k (1 to 10) green once QuizQuestionCounter >= k * length / 10. Float division
     * keeps fractional steps: with 15 questions the step is 1.5, so counter 3 lights segments one
     * and two (3 >= 1.5 and 3 >= 3) but not three (3 < 4.5). Segments are only ever set green,
     * never reset.
     */
    public void ProgressBar() {
        float QuestionLength = QuizArrayOfQuestions.length;
        float QuestionLengthByTen = QuestionLength / 10;

        if (QuizQuestionCounter >= QuestionLengthByTen) {
            Button button = (Button) findViewById(R.id.segmentone);
            button.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 2 * QuestionLengthByTen) {
            Button button1 = (Button) findViewById(R.id.segmenttwo);
            button1.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 3 * QuestionLengthByTen) {
            Button button2 = (Button) findViewById(R.id.segmentthree);
            button2.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 4 * QuestionLengthByTen) {
            Button button3 = (Button) findViewById(R.id.segmentfour);
            button3.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 5 * QuestionLengthByTen) {
            Button button4 = (Button) findViewById(R.id.segmentfive);
            button4.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 6 * QuestionLengthByTen) {
            Button button5 = (Button) findViewById(R.id.segmentsix);
            button5.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 7 * QuestionLengthByTen) {
            Button button6 = (Button) findViewById(R.id.segmentseven);
            button6.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 8 * QuestionLengthByTen) {
            Button button7 = (Button) findViewById(R.id.segmenteight);
            button7.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 9 * QuestionLengthByTen) {
            Button button8 = (Button) findViewById(R.id.segmentnine);
            button8.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
        if (QuizQuestionCounter >= 10 * QuestionLengthByTen) {
            Button button9 = (Button) findViewById(R.id.segmentten);
            button9.setBackgroundColor(getResources().getColor(R.color.sysGreen));
        }
    }

    @Override
    public void onClick(View v) {
        // v is always seeanswerbutton, the only view registered with this listener. It is enabled
        // again when the second flip half ends.
        v.setEnabled(false); // Disable the button
        findViewById(R.id.seeanswerbutton).clearAnimation();
        findViewById(R.id.seeanswerbutton).setAnimation(animation1);
        findViewById(R.id.seeanswerbutton).startAnimation(animation1);

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs at the end of either half, keeping the card non-clickable throughout.
        findViewById(R.id.seeanswerbutton).setClickable(false);
//        When the first half of the flip has finished, switch the shown state
        if (animation == animation1) {
//            Change Button Colour and show the next question button
            if (isEnglishShowing) {
                // Question side was showing, so the midpoint draws the answer side: coral
                // background, true/false hidden, next shown.
                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.lightcoral));
                findViewById(R.id.seeanswerbutton).setClickable(false);
                findViewById(R.id.truebutton).setVisibility(View.GONE);
                findViewById(R.id.falsebutton).setVisibility(View.GONE);
                findViewById(R.id.nextQuestionbutton).setVisibility(View.VISIBLE);

            }
//            Otherwise change background colour, show the answer buttons and reset the wording
            else {
                // Answer side was showing, so the midpoint restores the question side, the answer
                // buttons and the title text.
                findViewById(R.id.seeanswerbutton).setBackgroundColor(getResources().getColor(R.color.lightseagreen));
                findViewById(R.id.seeanswerbutton).setClickable(false);
                findViewById(R.id.nextQuestionbutton).setVisibility(View.GONE);
                findViewById(R.id.truebutton).setVisibility(View.VISIBLE);
                findViewById(R.id.falsebutton).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.Subject_Text)).setText("Pokemon Quiz");
            }
//          Lastly clear animation and change animation
            findViewById(R.id.seeanswerbutton).clearAnimation();
            // Starts the second half from the midpoint so that the redrawn side rotates into view.
            findViewById(R.id.seeanswerbutton).setAnimation(animation2);
            findViewById(R.id.seeanswerbutton).startAnimation(animation2);

//          After the second half the shown state is toggled and the button enabled again.
        } else {
            // Toggled only here, so the midpoint check above always sees the side shown before the
            // flip began.
            isEnglishShowing = !isEnglishShowing;
            findViewById(R.id.seeanswerbutton).setEnabled(true);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onDestroy() {
        // Calls finish before the superclass teardown runs.
        finish();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause means leaving the screen in any way ends the quiz, and its progress
        // and score are not kept.
        finish();
    }

}
