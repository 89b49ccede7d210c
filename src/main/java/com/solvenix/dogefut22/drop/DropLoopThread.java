/*
 * Draws frames of a DropView on its own thread. setRunning(true) must come before start, since
 * running starts false and run would end at once; setRunning(false) from another thread ends the
 * loop after the current frame, and an interrupt during the pause ends it at once.
 */
package com.solvenix.dogefut22.drop;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop of a DropView: while running, it locks the surface, lets the view draw a frame and
 * posts it, about 60 times a second.
 */
public class DropLoopThread extends Thread {

    /**
     * 16 ms per frame gives about 62 frames a second.
     */
    private static final long FRAME_MILLIS = 16;

    private final DropView view;
    /**
     * volatile so a change made on another thread is seen by the loop.
     */
    private volatile boolean running = false;

    public DropLoopThread(DropView view) {
        this.view = view;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        SurfaceHolder holder = view.getHolder();
        while (running) {
            long frameStart = System.currentTimeMillis();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                // lockCanvas returns null while the surface is not ready; the frame is skipped but
                // the loop still pauses.
                if (canvas != null) {
                    // Drawing holds the holder's lock, so code that synchronizes on the same
                    // holder waits until the frame is drawn.
                    synchronized (holder) {
                        view.onDrawGameView(canvas);
                    }
                }
            } finally {
                // Posted in finally so the canvas is released even if drawing throws.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // A 10 ms frame sleeps 6 ms; a 20 ms frame gives -4 and sleeps the 1 ms minimum.
            long sleepMillis = FRAME_MILLIS - (System.currentTimeMillis() - frameStart);
            try {
                sleep(Math.max(sleepMillis, 1));
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
