package unnamed;

/**
 * Repaints the canvas about every 100 ms on its own thread while the game runs.
 */
public final class GameLoop implements Runnable {
    public GameCanvas canvas;
    public boolean running;

    public GameLoop() {
    }

    public final void setCanvas(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void start() {
        // Set before the thread starts so run does not exit at once. Clearing it ends the thread
        // after at most one more sleep.
        this.running = true;
        new Thread(this).start();
    }

    public final void run() {
        while (this.running) {
            this.canvas.repaint();
            // Blocks until the paint is done, so repaint requests cannot pile up.
            this.canvas.serviceRepaints();
            try {
                Thread.sleep(100L);
            }
            catch (InterruptedException e) {
            }
        }
    }
}
