package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, once per test JVM.
 */
final class GameHost {
    private static MIDlet midlet;

    static synchronized MIDlet start() throws InterruptedException {
        // The host is started only once. Later calls reuse the first MIDlet, so all tests in one
        // JVM share one game.
        if (midlet == null) {
            Headless.main(new String[] {"--usesystemclassloader", "evsaria.Evsaria"});
            midlet = MIDletBridge.getCurrentMIDlet();
        }
        // startApp runs on the host's own thread.
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() == null; i++) {
            // Waits up to 100 × 50 ms = 5 s for a screen to appear.
            Thread.sleep(50);
        }
        return midlet;
    }

    static GameCanvas canvas() throws InterruptedException {
        // The cast holds only while the game's current screen is its GameCanvas.
        return (GameCanvas) Display.getDisplay(start()).getCurrent();
    }

    /** Counts the live threads that are inside GameLoop.run. */
    static int loopThreads() {
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Each thread counts once however many frames match, and only GameLoop's run
                // counts.
                if (frame.getClassName().equals(GameLoop.class.getName()) && frame.getMethodName().equals("run")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
