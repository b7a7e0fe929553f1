/*
 * Shows the result of a two-player round from the extras passed to it. The winner string picks the
 * headline and bragging line, and the passed score is shown as it is. Two buttons either close the
 * screen or start a fresh two-player round. Nothing is written to storage, unlike the one-player
 * score screen.
 */
package com.telvotor.pokemonquizchallange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TwoPlayerScore extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_player_score);
        //Setup Fields
        final TextView FinalScore = (TextView) findViewById(R.id.Final_Score);
        final TextView FinishStatement = (TextView) findViewById(R.id.Finish_Statement);
        TextView view = (TextView) findViewById(R.id.Subject_Text);
        final Button finishbutton = (Button) findViewById(R.id.finishbutton);
        final Button tryagainbutton = (Button) findViewById(R.id.tryagainbutton);
        final TextView HighScoreStatement = (TextView) findViewById(R.id.Highscore_Statement);
        //Get Information passed on
        Intent quiztoscoreIntent = getIntent();
        // The four values below are read with getString, so the sender must put them as Strings; a
        // key stored as another type reads back as null here.
        Bundle extras = quiztoscoreIntent.getExtras();
        //assign values
        String ScoreFromQuiz = extras.getString("score_to_pass");
        String WinningPlayer = extras.getString("Player");
        String FinalPlayerOneScore = extras.getString("PlayerOneScore");
        String FinalPlayerTwoScore = extras.getString("PlayerTwoScore");
        //Check that the scores are numeric
        try
        {
            Integer.parseInt(FinalPlayerOneScore);
            Integer.parseInt(FinalPlayerTwoScore);
        }
        catch(NumberFormatException nfe)
        {
            System.out.println("Could not parse " + nfe);
        }
        //Set Results
        if (WinningPlayer.equals("One")) {
            FinishStatement.setText("Player One You Won With A Score Of");
            HighScoreStatement.setText("You win Bragging rights and a free victory dance");
        } else if (WinningPlayer.equals("Two")) {
            FinishStatement.setText("Player Two You Won With A Score Of");
            HighScoreStatement.setText("You win Bragging rights and a free victory dance");
        } else {
            FinishStatement.setText("You both Scored");
            HighScoreStatement.setText("So yay a uneventful draw");
        }
        // The score string is displayed unchanged, with no percent sign, in both the win and the
        // draw cases.
        FinalScore.setText(ScoreFromQuiz);
        //Setup Buttons
        finishbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishbutton.setTextColor(getResources().getColor(R.color.lightcoral));
                finish();
            }
        });
        tryagainbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the two-player quiz again by its action name, which Android resolves
                // through an intent filter declaring that action; finish then drops this result
                // screen so Back does not return to it.
                Intent scoretotwoplayerIntent = new Intent("com.telvotor.pokemonquizchallange.TwoPlayer");
                startActivity(scoretotwoplayerIntent);
                finish();
            }
        });
    }
}
