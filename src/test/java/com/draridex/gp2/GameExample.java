/*
 * Shows the order a game follows. It writes an OAID into the Global settings, starts the SDK
 * singleton with debug on, then sends each kind of upload once. Each upload goes out on its own
 * thread to the URL in the VXY_NewGG_Url meta-data. Nothing is asserted; the results show up in
 * the debug log and on the server.
 */
package com.draridex.gp2;

import android.app.Application;
import android.provider.Settings;

import com.lorbetra.newgg.NewGGManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's part: start the stub server (java stubs/NewGGServer.java 8080), then
 * mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        Application game = RuntimeEnvironment.getApplication();
        Settings.Global.putString(game.getContentResolver(), "pps_oaid", "example-oaid");
        NewGGManager sdk = NewGGManager.getInstance();
        // Debug true makes Logger.log print each upload's response code. The listener prints the
        // OAID that init finds.
        sdk.init(game, "draridex", true, oaid -> System.out.println("OAID: " + oaid));
        sdk.uploadRegister(game, "player1", 1765000000);
        sdk.uploadLogin(game, "player1", "hero1", 1765000060);
        sdk.uploadRoleCreate(game, "player1", "hero1", "Hero", "s1", 1765000120);
        sdk.uploadRoleUpgrade(game, "player1", "hero1", "2", "s1", 1765000180);
        sdk.uploadCharge(game, "player1", "hero1", "order1", 600, 1765000240);
        sdk.uploadEvent(game, "tutorial_done", 1765000300);
        Thread.sleep(3000); // the uploads leave on background threads
    }
}
