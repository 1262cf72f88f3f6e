/*
 * Runs the game interactively from a terminal. main runs the play test through JUnit, which starts
 * a GameDriver and then reads standard input one line at a time. Each line becomes a touch, a
 * frame step, a back press, a view click, a text entry or a state dump. The app's log goes to
 * standard output through ShadowLog. The loop ends on quit or at end of input, and both paths quit
 * the driver.
 */
package com.solbelor.gunzombie;

import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (./play): runs GameActivity under Robolectric, prints the app's log, toasts and
 * dialogs, and takes commands on standard input, one a line.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private static final String COMMANDS = "commands: tap|down|move|up X Y (surface pixels, 854 x 480),"
            + " frames N, back, click ID, type ID TEXT, state, quit";

    public static void main(String[] args) {
        // Running through JUnitCore lets the RunWith annotation apply, so play() gets its
        // Robolectric environment, which a direct call would lack.
        Result result = new JUnitCore().run(Play.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, so a calling script can tell a crash from
        // a normal quit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException {
        ShadowLog.stream = System.out;
        GameDriver game = new GameDriver(System.out);
        game.start();
        System.out.println("[started] " + COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splitting into at most three words keeps everything after the id in w[2], so type
            // can take text with spaces: "type input two words" gives w[1] = "input" and w[2] =
            // "two words".
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "down": game.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "move": game.touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "up": game.touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "frames": game.frames(Integer.parseInt(w[1])); break;
                    case "back": game.back(); break;
                    case "click": System.out.println(game.click(w[1]) ? "[clicked " + w[1] + "]" : "[no view " + w[1] + "]"); break;
                    case "type": System.out.println(game.type(w[1], w[2]) ? "[typed]" : "[no text field " + w[1] + "]"); break;
                    case "state": System.out.println("[state] " + game.state()); break;
                    case "quit": game.quit(); return;
                    // A blank line trims to an empty first word and is ignored.
                    case "": break;
                    default: System.out.println(COMMANDS);
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                System.out.println(COMMANDS);
            }
        }
        // This is reached when standard input ends without a quit command.
        game.quit();
    }
}
