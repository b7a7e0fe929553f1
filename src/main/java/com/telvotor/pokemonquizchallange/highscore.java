/*
 * Displays the stored high score, read from the private file that the one-player score screen
 * writes, with a rating phrase chosen by range, and lets the user delete that file. A banner ad is
 * loaded first. If the file is missing, the text field is left as the layout defines it. The
 * delete handler removes the file and switches the view to a no-highscore message once the file is
 * confirmed gone.
 */
package com.telvotor.pokemonquizchallange;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class highscore extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        // The Mobile Ads SDK is initialized before the banner's request is built and loaded.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //setup strings and files
        String HighScore = "";
        int HighScoreInt = 0;
        String HighScoreText = "";
        // Resolves the path of the app-private file without opening it, so exists can tell whether
        // a high score has been saved.
        final File FileAll = getBaseContext().getFileStreamPath("pokemonquizhighscore");
        // Hardware volume keys adjust media volume while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        final Button InstructToMenuButton = (Button) findViewById(R.id.highscoretomenubutton);
        final Button DeleteHighScoreButton = (Button) findViewById(R.id.deletehighscore);
        final TextView HighscoreFieldTextView = (TextView) findViewById(R.id.highscorefield);
        if (FileAll.exists()) {
            //display highscore
            DeleteHighScoreButton.setVisibility(View.VISIBLE);
            DeleteHighScoreButton.setText("Delete current Highscore");
            try {
                FileInputStream inputStream = openFileInput("pokemonquizhighscore");
                InputStreamReader is = new InputStreamReader((inputStream));
                StringBuilder OldScoreStringBuilder = new StringBuilder();
                BufferedReader br = new BufferedReader(is);
                // All lines are joined with no separator, so a score written without a newline
                // reads back as the same digits, for example 85.
                String read = br.readLine();
                while ((read != null)) {
                    OldScoreStringBuilder.append(read);
                    read = br.readLine();
                }
                br.close();
                HighScore = OldScoreStringBuilder.toString();
                //Convert to int
                try {
                    // If the text is not a whole number, HighScoreInt stays 0 and the joke rating
                    // is used, but the raw text is still shown.
                    HighScoreInt = Integer.parseInt(HighScore);
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Ranges are 0 to 19 joke (negatives too), 20 to 49 very low, 50 to 74 ok, 75 to 84
            // good, 85 to 99 great, and 100 unbeatable. A value above 100 matches no branch and
            // leaves the phrase empty. For example, 80 fails the first three tests and lands on
            // good.
            if (HighScoreInt < 20)
                HighScoreText = "Is a joke score of";
            else if (HighScoreInt > 19 && HighScoreInt < 50)
                HighScoreText = "Is a very low score of";
            else if (HighScoreInt > 49 && HighScoreInt < 75)
                HighScoreText = "Is an ok score of ";
            else if (HighScoreInt > 74 && HighScoreInt < 85)
                HighScoreText = "Is an good score of ";
            else if (HighScoreInt > 84 && HighScoreInt < 100)
                HighScoreText = "Is an great score of ";
            else if (HighScoreInt == 100)
                HighScoreText = "Is a unbeatable score of ";

            HighscoreFieldTextView.setText(HighScoreText + HighScore + "%");
        }
        //Setup Buttons
        InstructToMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructToMenuButton.setTextColor(getResources().getColor(R.color.lightcoral));
                finish();
            }
        });
        DeleteHighScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteHighScoreButton.setTextColor(getResources().getColor(R.color.lightcoral));
                if (FileAll.exists()) {
                    deleteFile("pokemonquizhighscore");
                }
                // The path is looked up again after deleting, so the button is hidden and the
                // message changed only when the file is really absent; if deleteFile failed, the
                // screen keeps showing the old score.
                final File FileAll = getBaseContext().getFileStreamPath("pokemonquizhighscore");
                if (!FileAll.exists()) {
                    DeleteHighScoreButton.setVisibility(View.GONE);
                    HighscoreFieldTextView.setText("THERE IS NO HIGHSCORE");
                }
            }
        });
    }
}
