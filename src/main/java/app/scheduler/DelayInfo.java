/*
 * Immutable pair of a work id and a trigger time in milliseconds, both fixed at construction.
 */
package app.scheduler;

public final class DelayInfo {
    public final int workId;
    public final long triggerAtMillis;

    public DelayInfo(int workId, long triggerAtMillis) {
        this.workId = workId;
        this.triggerAtMillis = triggerAtMillis;
    }
}
