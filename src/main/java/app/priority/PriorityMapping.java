/*
 * Maps three transport Priority values to small ints and back. The static block fills
 * priorityValues first, then builds the reverse SparseArray from that map, so the two tables
 * always agree. A value with no mapping throws an exception instead of returning a default.
 */
package app.priority;

import android.util.SparseArray;

import events.EventLogger;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {

    public static final SparseArray<Priority> keyedPriorities = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityValues = new HashMap<>();

    static {
        // The mapping is DEFAULT→0, VERY_LOW→1, HIGHEST→2. For example, valueToPriority(2) returns
        // HIGHEST, while valueToPriority(3) throws IllegalArgumentException.
        priorityValues.put(Priority.DEFAULT, 0);
        priorityValues.put(Priority.VERY_LOW, 1);
        priorityValues.put(Priority.HIGHEST, 2);
        Set<Priority> set = priorityValues.keySet();
        for (Priority priority : set) {
            keyedPriorities.append(priorityValues.get(priority), priority);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer val = priorityValues.get(priority);
        if (val == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return val;
    }

    public static Priority valueToPriority(int value) {
        Priority priority = keyedPriorities.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(EventLogger.concat(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
