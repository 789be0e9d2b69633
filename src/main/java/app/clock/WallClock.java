package app.clock;

/**
 * The clock the analytics parts take their times from: the wall clock, System.currentTimeMillis.
 */
public final class WallClock {
}
