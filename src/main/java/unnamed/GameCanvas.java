/*
 * Paints a black screen with at most one centred white line and owns the game's exit command.
 * showScreen and showError only set fields and request a repaint, so the drawing happens later, on
 * the next paint pass or the game loop's repaint.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import evsaria.Evsaria;

/**
 * The game's screen. Screen 0 is the start screen; while an error is set its code is shown
 * instead, until the next showScreen.
 */
public final class GameCanvas extends Canvas implements CommandListener {
    /**
     * Must be set before the exit command fires, since commandAction reads its running flag.
     */
    public GameLoop gameLoop;
    public Evsaria midlet;
    public byte screen;
    // 0 = none; else HttpLoader's code: 10 opening or sending, 11 reading, 12 closing, 13 a non-200 status
    public byte error;
    private Command exitCommand;

    public GameCanvas(Evsaria midlet) {
        this.midlet = midlet;
        // GameExitTest finds the exit soft key by this same label.
        this.exitCommand = new Command(GameText.commandNames[5][3], Command.EXIT, 1);
        addCommand(this.exitCommand);
        setCommandListener(this);
    }

    public final void showScreen(byte screen) {
        this.screen = screen;
        this.error = 0;
        repaint();
    }

    public final void showError(byte error) {
        this.error = error;
        repaint();
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.exitCommand) {
            // Cleared first so GameLoop.run leaves its loop after its current sleep.
            this.gameLoop.running = false;
            this.midlet.exitApp();
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        String text = null;
        // With error 13 on any screen, the prefix and 13 are drawn. With no error, screens other
        // than 0 draw nothing over the black fill.
        if (this.error != 0) {
            text = new StringBuffer("错误 ").append(this.error).toString();
        }
        else if (this.screen == 0) {
            text = "Evsaria";
        }
        if (text != null) {
            g.drawString(text, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }
}
