package app.timers;

/**
 * One queued timer of TimerQueue: the handler kind, the target slot, the tag (the target sprite's
 * serial, so a recycled slot drops stale timers), the time in ms relative to the last queue
 * update, and the flag read by TimerQueue.nextTimerTime.
 */
public final class TimerEvent {
    final int kind;
    final int target;
    final int tag;
    long time;
    final boolean flagged;

    /**
     * Made through Timeline.schedule, time is the delay plus Timeline.inAdvance.
     */
    public TimerEvent(int kind, int target, int tag, long time, boolean flagged) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.time = time;
        this.flagged = flagged;
    }
}
