package com.telvotor.pokemonquizchallange;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;

// Drives the screens as Android would: an intent is resolved through the app's manifest and its activity set up.
class App {

    /**
     * Resolves the intent through the manifest and fails with the intent in the message when no
     * activity is declared for it; setup() then creates, starts and resumes the screen.
     */
    static Activity start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        // The declared class must extend Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Clicks the view as a player would (it must be shown and enabled); gives the intent that the click started
    static Intent click(Activity activity, int id) {
        shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        // Gives null when the click started nothing, and takes the intent off the queue, so each
        // started intent is returned once.
        return shadowOf(activity).getNextStartedActivity();
    }

    // Pauses and destroys the screen as Android does when the player leaves it
    static void leave(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        // Pause comes before destroy, as in the Android lifecycle.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnDestroy(activity);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int color(Activity activity, int id) {
        // Throws ClassCastException when the view's background is not a plain colour drawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    static int color(int colorId) {
        return RuntimeEnvironment.getApplication().getResources().getColor(colorId);
    }

    // The score screen as OnePlayer starts it after the last question
    static Activity score(String percent) throws Exception {
        return start(new Intent("com.telvotor.pokemonquizchallange.score").putExtra("score_to_pass", percent));
    }

    // What the file pokemonquizhighscore holds, or null when there is none
    static String stored() throws Exception {
        java.io.File file = RuntimeEnvironment.getApplication().getFileStreamPath("pokemonquizhighscore");
        // Null here lets tests check that the file was deleted, not just emptied.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
    }

    static void idle(long millis) {
        // Runs main-looper tasks that fall due within the time given; the tests wait 400 ms after
        // each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
