/*
 * Entry point that, on first start, builds the game canvas and game loop, links each to the other,
 * shows screen 0 and starts the loop, while pause and destroy do nothing.
 */
package evsaria;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameLoop;

public class Evsaria extends MIDlet {

    public Evsaria() {
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean force) {
    }

    public final void exitApp() {
        notifyDestroyed();
    }

    public final void startApp() {
        Display display = Display.getDisplay(this);
        Displayable current = display.getCurrent();
        // A display that already has a screen means startApp is being called again on resume, so
        // the existing canvas and running loop are kept rather than rebuilt.
        if (current == null) {
            GameCanvas gameCanvas = new GameCanvas(this);
            GameLoop gameLoop = new GameLoop();
            gameLoop.setCanvas(gameCanvas);
            gameCanvas.gameLoop = gameLoop;
            gameCanvas.showScreen((byte) 0);
            display.setCurrent(gameCanvas);
            gameLoop.start();
        }
    }

}
