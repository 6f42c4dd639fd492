/*
 * Checks the game right after start through the shared GameHost. It expects the start screen with
 * no error, a loop that points back at the canvas and exactly one loop thread. It also checks that
 * pausing and then restarting keeps that canvas and loop without starting a second thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class GameStartTest {

    @Test
    public void startShowsTheStartScreenWithARunningLoop() throws Exception {
        GameCanvas canvas = GameHost.canvas();
        assertEquals(0, canvas.screen);
        assertEquals(0, canvas.error);
        assertSame(canvas, canvas.gameLoop.canvas);
        assertTrue(canvas.gameLoop.running);
        assertEquals(1, GameHost.loopThreads());
    }

    @Test
    public void pauseAndResumeKeepTheCanvasAndTheLoop() throws Exception {
        MIDlet midlet = GameHost.start();
        GameCanvas canvas = GameHost.canvas();
        GameLoop loop = canvas.gameLoop;
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        // Calls the lifecycle methods directly, on the test thread.
        access.pauseApp();
        access.startApp();
        assertSame(canvas, GameHost.canvas());
        assertSame(loop, canvas.gameLoop);
        assertEquals(1, GameHost.loopThreads());
    }
}
