/*
 * Presses and releases the soft button that carries the exit command's label, using the emulated
 * device's input method. It then waits for the game to stop being the current MIDlet and checks
 * that no thread is left inside GameLoop.run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/** In a JVM of its own (see the pom), as it ends the game. */
public class GameExitTest {

    @Test
    public void theExitSoftKeyEndsTheGame() throws Exception {
        MIDlet midlet = GameHost.start();
        GameHost.canvas().serviceRepaints();
        Vector buttons = DeviceFactory.getDevice().getSoftButtons();
        SoftButton exit = null;
        for (int i = 0; i < buttons.size(); i++) {
            SoftButton button = (SoftButton) buttons.elementAt(i);
            if (button.getCommand() != null && button.getCommand().getLabel().equals(GameText.commandNames[5][3])) {
                exit = button;
            }
        }
        J2SEInputMethod keys = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        keys.buttonPressed((J2SEButton) exit, '\0');
        keys.buttonReleased((J2SEButton) exit, '\0');
        // Polls up to 100 times at 50 ms, about 5 s, and stops early once the current MIDlet
        // changes.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        // Leaves time for a loop thread to finish its 100 ms sleep and see running cleared.
        Thread.sleep(300);
        assertEquals(0, GameHost.loopThreads());
    }
}
