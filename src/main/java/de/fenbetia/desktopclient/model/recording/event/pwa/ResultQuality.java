/*
 * Maps result quality codes 1 to 4 to shared ResultQuality instances through get(int), which
 * returns null for any other code, including 0. Unlike the two error classes it compares by value,
 * so equal codes mean equal objects.
 */
package de.fenbetia.desktopclient.model.recording.event.pwa;

import java.util.HashMap;
import java.util.Map;

public class ResultQuality {

    public static final int GOOD = 1;
    public static final int MEDIUM = 2;
    public static final int POOR = 3;
    public static final int CANCELLED = 4;

    private static final Map<Integer, ResultQuality> errorMap = new HashMap<>() {
        {
            put(GOOD, new ResultQuality(GOOD));
            put(MEDIUM, new ResultQuality(MEDIUM));
            put(POOR, new ResultQuality(POOR));
            put(CANCELLED, new ResultQuality(CANCELLED));
        }
    };

    private final int value;

    ResultQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResultQuality get(int value) {
        return errorMap.get(value);
    }

    @Override
    public boolean equals(Object quality) {
        if (this == quality) return true;
        // Requires exactly the same class, so a subclass instance with the same code is never
        // equal to this one.
        if (quality == null || getClass() != quality.getClass()) return false;

        return value == ((ResultQuality) quality).value;
    }

    @Override
    public int hashCode() {
        // Hashes the same int that equals compares, so equal objects always get equal hash codes.
        return Integer.hashCode(value);
    }
}
