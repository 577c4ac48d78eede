package game;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ServiceLocator's background worker: one daemon thread running WorkerLoop, which runs {@link #task}
 * each time {@link #work} is signalled and then signals {@link #done}.
 */
final class TaskRunner {
    /**
     * The no-op that task holds when idle: at first, after stop and after each run.
     */
    static final Runnable IDLE = new Runnable() {
        public void run() {
        }
    };

    final ReentrantLock lock = new ReentrantLock();
    final Condition work = lock.newCondition();
    final Condition done = lock.newCondition();
    final AtomicBoolean stopped = new AtomicBoolean();
    Runnable task = IDLE;
    private Thread thread;

    /** Starts the worker and returns once it waits on work, so that no signal is lost. */
    void start() {
        thread = new Thread(new WorkerLoop(this), "TaskRunner");
        thread.setDaemon(true);
        thread.start();
        lock.lock();
        try {
            // done.await releases the lock while it waits, so the worker can take it and wait on
            // work; hasWaiters must be called under the lock.
            while (!lock.hasWaiters(work)) {
                done.await(1, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            lock.unlock();
        }
    }

    /** Wakes the worker for the last time and waits (at most a second) for it to end. */
    void stop() {
        lock.lock();
        try {
            // Set under the lock before the signal, so the woken worker sees both the stop flag
            // and the no-op task.
            stopped.set(true);
            task = IDLE;
            work.signal();
        } finally {
            lock.unlock();
        }
        try {
            // Bounded so a stuck task cannot hang stop; as a daemon the thread does not keep the
            // process alive.
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Called by the worker, under the lock, after each run. */
    static void completeTask(TaskRunner runner) {
        // A finished task is dropped, leaving the no-op until the next one is set.
        runner.task = IDLE;
    }
}
