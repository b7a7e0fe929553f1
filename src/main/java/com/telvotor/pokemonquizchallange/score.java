/*
 * Shows the one-player quiz result and keeps a single high score in a private file named
 * pokemonquizhighscore, which the high-score screen reads. The passed score is parsed to an int
 * and compared with the stored value when the file exists. The file is overwritten with the new
 * score text only when that score is higher or when no file existed yet. The message chosen
 * depends on both the comparison and where the score falls against 50 and 100. Two buttons close
 * the screen or start a new one-player quiz.
 */
package com.telvotor.pokemonquizchallange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class score extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        //Setup Fields
        final TextView FinalScore = (TextView) findViewById(R.id.Final_Score);
        final TextView FinishStatement = (TextView) findViewById(R.id.Finish_Statement);
        TextView view = (TextView) findViewById(R.id.Subject_Text);
        final Button finishbutton = (Button) findViewById(R.id.finishbutton);
        final Button tryagainbutton = (Button) findViewById(R.id.tryagainbutton);
        final TextView HighScoreStatement = (TextView) findViewById(R.id.Highscore_Statement);
        //Get Quiz Information
        Intent quiztoscoreIntent = getIntent();
        Bundle extras = quiztoscoreIntent.getExtras();
        //Assign
        String ScoreFromQuiz = extras.getString("score_to_pass");
        // The score string from the quiz is shown with a percent sign before any parsing, so a
        // non-numeric value still appears as passed.
        FinalScore.setText(ScoreFromQuiz + "%");
        String filename = "pokemonquizhighscore";
        FinishStatement.setText("Great Work, You Have Completed The Quiz With a score of ");
        //Assign score value
        int Score = 0;
        int OldScore = 0;
        try {
            // If parsing fails, Score stays 0 and every comparison below uses 0.
            Score = Integer.parseInt(ScoreFromQuiz);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        //Determine whether to compare with the old highscore or to set a new one
        File file = getBaseContext().getFileStreamPath(filename);
        if (file.exists()) {
            //Grab and assign File Data
            try {
                FileInputStream inputStream = openFileInput(filename);
                InputStreamReader is = new InputStreamReader((inputStream));
                StringBuilder OldScoreStringBuilder = new StringBuilder();
                BufferedReader br = new BufferedReader(is);
                String read = br.readLine();
                // Lines are joined without separators; the file is written below with no newline,
                // so its contents read back as the exact digits saved.
                while ((read != null)) {
                    OldScoreStringBuilder.append(read);
                    read = br.readLine();
                }
                br.close();
                String HS = OldScoreStringBuilder.toString();
                //Convert to int
                try {
                    // A stored value that is not a whole number leaves OldScore at 0, so any
                    // positive score then counts as beating it.
                    OldScore = Integer.parseInt(HS);
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //Setup Text View
            if (Score == 100 && OldScore == Score) {
                HighScoreStatement.setText("Perfect Score Again. Welldone!!! I'm loving your victory dance");
            } else if (OldScore == Score) {
                HighScoreStatement.setText("So close, you matched the High Score but you didn't beat it. Try Again");
            }
            //Determine outcome
            if (OldScore > Score) {
                HighScoreStatement.setText("But you didn't beat the highscore of " + OldScore + "%");
            } else if (OldScore < Score && Score < 50) {
                HighScoreStatement.setText("Wow you bet the highscore but not by much, Try again and I'm sure you can do better.");
                //Rewrite highscore
                try {
                    // MODE_PRIVATE replaces the file contents rather than appending, and the raw
                    // quiz string is written, not the parsed int, so the file holds exactly what
                    // was displayed, without the percent sign.
                    FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                    outputStream.write(ScoreFromQuiz.getBytes());
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (OldScore < Score) {
                HighScoreStatement.setText("Congratulations, you have beaten the high score of " + OldScore + "%");
                try {
                    FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                    outputStream.write(ScoreFromQuiz.getBytes());
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //Setup Initial High Score
            if (Score < 50) {
                HighScoreStatement.setText("Your low score of :" + Score + "%" + " has been recorded as the first High Score. You haven't set the bar very high.");
                try {
                    FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                    outputStream.write(ScoreFromQuiz.getBytes());
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Score == 100) {
                HighScoreStatement.setText("Congratulations on a perfect score and first highscore, you're star!!! And likely a very cool person.");
                try {
                    FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                    outputStream.write(ScoreFromQuiz.getBytes());
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                HighScoreStatement.setText("Very good. Your score of " + Score + "%" + " has been recorded as the first High Score. Now Beat IT!!!");
                try {
                    FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                    outputStream.write(ScoreFromQuiz.getBytes());
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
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
                // Starts a new one-player quiz through the action name and finishes this screen so
                // Back does not return to the old result.
                Intent menutooneplayerIntent = new Intent("com.telvotor.pokemonquizchallange.OnePlayer");
                startActivity(menutooneplayerIntent);
                finish();
            }
        });
    }

}
