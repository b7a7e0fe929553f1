/*
 * Holds a fixed bank of fifty true/false quiz statements as a table of strings, stored on the
 * app's Application object so one copy lasts for the life of the process. Each row carries its
 * number, the statement, the expected answer as the text "True" or "False", an explanation to show
 * afterwards and a flag column that starts as "N". The getter hands out the live table and the
 * setter swaps in another, so every caller that reaches the table through this object sees the
 * same rows and any change made to them.
 */
package com.telvotor.pokemonquizchallange;

import android.app.Application;

/**
 * Extending Application gives one instance per app process, reachable from any Context through
 * getApplicationContext, which is what lets the question state be shared rather than rebuilt per
 * screen.
 */
public class QuizQuestions extends Application {

    /**
     * Rows sit in question order, so a row's number string is its index plus one: index 0 holds
     * "1" and index 49 holds "50". Every cell is a String, including the answer and the flag, so
     * any check against them is a text comparison and not a boolean one. All 50 rows start with
     * "N" in the last column. The field is not final so the setter can replace the whole table.
     */
    private String[][] arrayOfQuestions = {
            // Format is question number, question, answer boolean, answer explanation, answer given?
            {"1","Squirtle evolves to Blastoise and then Wartortle", "False", "Squirtle evolves to Wartortle then Blastoise", "N"},
            {"2","There is a Pokemon called Illumise", "True", "There is a Pokemon called Illumise", "N"},
            {"3","There are three Generation III Pokemon whose name starts with I", "False", "There is only one that starts with I", "N"},
            {"4","Shellder is attached to Slowbro's tail", "True", "Shelldor is attached", "N"},
            {"5","Alakazam had a six pointed star on its forehead", "True", "It does have a six pointed star", "N"},
            {"6","Horsea shoots ink", "True", "Horsea can shoot ink", "N"},
            {"7","Ash's real name is Ashquire", "False", "Ashquire is not Ash's real name", "N"},
            {"8","Heatran can be male or female", "True", "It can be Male or Female", "N"},
            {"9","Both Ash and Misty owned a Pokemon called Seaking", "True", "This is the only one they both owned", "N"},
            {"10","Kabutops get their name from a Japanese war hammer", "False", "Its name is from a war helmet", "N"},
            {"11","Meowth is capable of speaking human language without using telepathy", "True", "Meowth can speak human language", "N"},
            {"12","A Poison Pokemon cannot be poisoned", "True", "They can't be poisoned", "N"},
            {"13","Jynx has its own language", "True", "Jynx do have their own language", "N"},
            {"14","Haunter is one of the lightest weight Pokemon", "True", "yes Very light", "N"},
            {"15","Gastly is one of the heaviest weight Pokemon ", "False", "Gastly is one of the lightest", "N"},
            {"16","Pikachu was the first trademark received for the Pokemon series", "False", "It was actually Mew", "N"},
            {"17","Bulbasaur starts with one type", "False", "Bulbasaur starts with two types", "N"},
            {"18","Spirittomb has no weakness", "True", "Spirittomb has no weakness", "N"},
            {"19","A Steel Pokemon can be poisoned", "False", "Steel Pkemon cannot be poisoned", "N"},
            {"20","Mew was the first trademark received for the Pokemon series", "True", "Mew was the first trademark received", "N"},
            {"21","Wartortle is a evolved Squirtle", "True", "Squirtle evolves into Wartortle", "N"},
            {"22","Haunter has no weakness", "False", "Haunter does have weakness", "N"},
            {"23","Mew was the first Pokemon to appear in the animated series", "False", "Gengar was the first Pokemon in the series", "N"},
            {"24","Most Pokemon names start with P", "False", "Most Pokemon names start with S", "N"},
            {"25","Misty hates peppers", "True", "Misty does hate peppers and so do I", "N"},
            {"26","Lorelei is named legendary from Germanic sea sirens", "True", "That is where the name came from", "N"},
            {"27","Meowth has the Pay Day ability", "False", "He lost this ability when learning to walk and talk", "N"},
            {"28","There is a Pokemon game called Pokemon WaterPark", "False", "It's a made up name", "N"},
            {"29","Alakazam had a five pointed star on its forehead", "False", "It's not a five pointed star", "N"},
            {"30","Gloom evolved into Bellossom", "True", "Gloom does evolve into Bellossom", "N"},
            {"31","Professor Oak's Japanese name is Professor Okido", "True", "Professor Okido is Oak's Japanese name", "N"},
            {"32","Brock has 950 siblings", "True", "Brock does have 950 siblings which is 949 more then me", "N"},
            {"33","Ash and Gary are the same height", "False", "Gary is clearly taller", "N"},
            {"34","Ditto's can be hatched", "False", "Ditto's cannot be hatched", "N"},
            {"35","Ash wrecks Misty's, May's and Gary's bikes", "False", "Ash does not wreck Gary's bike", "N"},
            {"36","May wrecked Misty's bike", "False", "It wasn't May that wrecked Misty's bike.", "N"},
            {"37","Alakazam had a nine pointed star on its forehead", "False", "It's not a nine pointed star", "N"},
            {"38","There are three forms of Deoxys", "True", "There are three forms of Deoxys", "N"},
            {"39","The draconian Pokemon Reshiram represents truth", "True", "Reshiram does represent truth", "N"},
            {"40","Bellossom evolves into Lorelei", "False", "Bellossom and Lorelei are completely different Pokemon", "N"},
            {"41","The Captain Cup is not a Pokemon Stadium Cup", "True", "I made Captain Cup up", "N"},
            {"42","There is a Pokemon called Alkamise", "False", "There is no Pokemon called Alkamise", "N"},
            {"43","Meowth is still a wild Pokemon", "True", "Meowth is still a wild Pokemon", "N"},
            {"44","Pikachu has a fondness for ketchup", "True", "Pikachu does have a fondness for ketchup", "N"},
            {"45","Exposure to magnetic fields will cause Pikachu to get a cold", "True", "Magnetic fields do give Pikachu a cold", "N"},
            {"46","Professor Juniper and Dr Fennel are enemies", "False", "Juniper and Fennel are friends", "N"},
            {"47","Ash's mother is named Debbie", "False", "Ash's mother is named Delia", "N"},
            {"48","Charizard is a fire type Pokemon", "True", "Charizard is a fire type Pokemon", "N"},
            {"49","Zakrom evolves to Drakmor", "False", "Zakrom does not evolve", "N"},
            {"50","Zakrom is dark blue", "False", "Zakrom is actually black", "N"},
    };

    /**
     * Returns the stored array itself, not a copy, so writing into a row, for example changing
     * index 4 of a row away from "N", changes the table every later caller sees until the process
     * ends or the setter replaces it.
     */
    public String[][] getArrayOfQuestions() {
        return arrayOfQuestions;
    }

    /**
     * Stores the given reference as is, with no copy and no check, so a null argument is accepted
     * and the getter will then return null. Nothing here enforces five columns per row, so a
     * replacement table keeps that layout only if the caller builds it that way.
     */
    public void setArrayOfQuestions(String[][] arrayOfQuestions) {
        this.arrayOfQuestions = arrayOfQuestions;
    }
}
