/*
 * Stand-in for android_extend's AbsLoop: a thread that runs setup(), then loop() over and over
 * until shutdown(), then over().
 */
package com.guo.android_extend.java;

public abstract class AbsLoop extends Thread {

    private volatile boolean running = true;

    public abstract void setup();

    public abstract void loop();

    public abstract void over();

    @Override
    public void run() {
        setup();
        while (running) {
            loop();
        }
        over();
    }

    /**
     * Stops the loop and waits for the thread to end.
     */
    public void shutdown() {
        running = false;
        if (Thread.currentThread() != this) {
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
