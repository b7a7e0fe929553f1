/*
 * Shows the main menu and turns each of its three buttons into a launcher for another screen. Each
 * click builds an implicit intent that carries only an action string and passes it to the system,
 * which opens whichever activity declares that action.
 */
package com.telvotor.pokemonquizchallange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and setOnClickListener throws.
        setContentView(R.layout.activity_menu);
        //Setup Buttons
        final Button oneplayerbutton = (Button) findViewById(R.id.oneplayerbutton);
        final Button twoplayerbutton = (Button) findViewById(R.id.twoplayerbutton);
        final Button highscorebutton = (Button) findViewById(R.id.highscorebutton);
        oneplayerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is resolved by action name alone, so this string must exactly match
                // an intent filter; if nothing matches, startActivity throws
                // ActivityNotFoundException.
                Intent menutooneplayerIntent = new Intent("com.telvotor.pokemonquizchallange.OnePlayer");
                // The menu is not finished here, so pressing Back on the launched screen returns
                // to it.
                startActivity(menutooneplayerIntent);
            }
        });
        twoplayerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menutotwoplayerIntent = new Intent("com.telvotor.pokemonquizchallange.TwoPlayer");
                startActivity(menutotwoplayerIntent);
            }
        });
        highscorebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menutohighscoreIntent = new Intent("com.telvotor.pokemonquizchallange.highscore");
                startActivity(menutohighscoreIntent);
            }
        });
    }
}
