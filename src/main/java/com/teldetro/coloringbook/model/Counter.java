/*
 * Holds a timed window as start and finish strings plus the seconds left. No method in the class
 * parses the strings or assigns any field.
 */
package com.teldetro.coloringbook.model;

public class Counter {

    private String start_date_time;
    private String finish_date_time;
    /**
     * A long that is never recomputed from the two date strings.
     */
    private long remaining_time_in_seconds;

    public String getStart_date_time() {
        return start_date_time;
    }

    public String getFinish_date_time() {
        return finish_date_time;
    }

    public long getRemaining_time_in_seconds() {
        return remaining_time_in_seconds;
    }
}
