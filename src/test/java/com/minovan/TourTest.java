/*
 * Gives each test a freshly started Tour and a way to pull one event's data out of the host's log
 * of events sent to JS.
 */
package com.minovan;

import com.minovan.example.Tour;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the example's host does; tests drive it with script lines. */
@RunWith(RobolectricTestRunner.class)
public abstract class TourTest {
    /**
     * JUnit builds a new instance for each test, so no Tour is shared between tests.
     */
    protected final Tour tour = new Tour();

    @Before
    public void startApp() {
        tour.start();
    }

    /** The data of each event of that name that reached JS, in order. */
    protected List<String> events(String name) {
        List<String> data = new ArrayList<>();
        // Events are stored as "name data"; the space in the match keeps a name from matching a
        // longer name that starts with it.
        for (String event : tour.events)
            if (event.startsWith(name + " "))
                data.add(event.substring(name.length() + 1));
        return data;
    }
}
