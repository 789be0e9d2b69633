package t7;

import java.util.concurrent.ScheduledFuture;

import z5.c7_2;

// Stand-in for Firebase's scheduling step type (not served): schedules a job that reports to completer.
public interface g_2 {
    ScheduledFuture b(c7_2 completer);
}
