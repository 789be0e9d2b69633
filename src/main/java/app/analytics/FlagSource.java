/*
 * One flag's current value, which callers cast to the type they need.
 */
package app.analytics;

/**
 * Reads the current value of one flag.
 */
public interface FlagSource {
    Object read();
}
