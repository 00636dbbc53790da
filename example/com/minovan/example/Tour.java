/*
 * Drives the app's native React Native side from a text script under Robolectric, with no
 * JavaScript engine. tour() runs start() once. start() builds MainActivity, a
 * ReactApplicationContext whose JS receiver records every emitted event, and all modules and view
 * managers from the application's extra packages. run() then handles each non-blank line that does
 * not begin with #. It fills in $key values captured from earlier events, then simulates touches,
 * sets a GPS fix, prints a feed, or reflectively calls a method through call() and toJava();
 * afterwards it advances the main looper and collects new toasts.
 */
package com.minovan.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.minovan.MainActivity;
import com.minovan.MainApplication;
import com.minovan.datamani.xmlmani.Message;
import com.minovan.datamani.xmlmani.XmlPullFeedParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The example: does React Native's part for the app under Robolectric, then runs a script of
 * calls, one a line (see README): mvn test -Dtest=Tour -Dtour=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Tour {
    /** Modules and view managers by getName(). */
    public final Map<String, Object> targets = new LinkedHashMap<>();
    /**
     * One view per view manager, keyed by the same name as in targets; tap, doubletap and
     * view-manager calls look the view up here.
     */
    public final Map<String, View> views = new HashMap<>();
    /** Each event that reached the JS side: its name, then its data. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Texts of toasts already printed; its size is the count of shown toasts that run() has
     * handled, so each line prints only the new ones.
     */
    public final List<String> toasts = new ArrayList<>();
    /** The last string that an event gave under each key: \$key in a script line stands for it. */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Both are set by start(), which must run before run() or call() can reach any target.
     */
    public Activity activity;
    public ReactApplicationContext context;

    @Test
    public void tour() throws Exception {
        // start() fills targets and views, which every script line is resolved against, so it has
        // to come first.
        start();
        // The script path comes from the tour system property and defaults to example/tour.txt.
        // Lines are trimmed before running, but the # test is made on the untrimmed line, so an
        // indented # line is run, not skipped.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("tour", "example/tour.txt"))))
            if (!line.trim().isEmpty() && !line.startsWith("#"))
                run(line.trim());
    }

    public void start() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = new ReactApplicationContext(app);
        context.setCurrentActivity(activity);
        context.setJSReceiver((proxy, method, args) -> {
            // The last two call arguments are taken as the event name and its data, so each event
            // is recorded as "name data".
            String event = args[args.length - 2] + " " + args[args.length - 1];
            System.out.println("event " + event);
            events.add(event);
            // Every "key":"value" pair with a string value in the event text is remembered for
            // $key; a later event with the same key overwrites it. Numbers and other non-string
            // values are not captured: from "mid":"7","n":3 only mid=7 is stored.
            Matcher value = Pattern.compile("\"(\\w+)\":\"([^\"]*)\"").matcher(event);
            while (value.find())
                values.put(value.group(1), value.group(2));
            return null;
        });
        ThemedReactContext themedContext = new ThemedReactContext(context, activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        for (ReactPackage reactPackage : app.createAdditionalReactPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context))
                targets.put(module.getName(), module);
            for (ViewManager<?> manager : reactPackage.createViewManagers(context)) {
                // Each manager gets exactly one view. Ids are 1, 2, ... in creation order, and the
                // size is 400 by 300 so that touches aimed at the centre land inside it.
                View view = manager.createView(themedContext);
                view.setId(views.size() + 1);
                root.addView(view, new FrameLayout.LayoutParams(400, 300));
                targets.put(manager.getName(), manager);
                views.put(manager.getName(), view);
            }
        }
        // the phone's SD card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Runs one line of a script and returns what a called method returned. */
    public Object run(String line) throws Exception {
        // Each $key is replaced by its captured value on the whole line; a key never captured
        // becomes the text null.
        Matcher variable = Pattern.compile("\\$(\\w+)").matcher(line);
        while (variable.find())
            line = line.replace(variable.group(), String.valueOf(values.get(variable.group(1))));
        System.out.println("> " + line);
        // Splits at the first run of whitespace into the command and the rest, which is a view
        // name, coordinates, a feed URL or a JSON argument array.
        String[] words = line.split("\\s+", 2);
        Object result = null;
        if (words[0].equals("tap") || words[0].equals("doubletap")) {
            View view = views.get(words[1]);
            // tap sends one down/up pair and doubletap two. Each pair is followed by 100 ms of
            // main-looper time, so queued tasks run between the taps.
            for (int i = words[0].equals("tap") ? 1 : 2; i > 0; i--) {
                touch(view, MotionEvent.ACTION_DOWN);
                touch(view, MotionEvent.ACTION_UP);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } else if (words[0].equals("gps")) {
            // gps LAT LNG stores the same fix as the last known location for both the GPS and
            // network providers, stamped with wall-clock time, so code reading either provider
            // sees it.
            String[] latLng = words[1].split("\\s+");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLng[0]));
            location.setLongitude(Double.parseDouble(latLng[1]));
            location.setTime(System.currentTimeMillis());
            LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
            shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        } else if (words[0].equals("feed")) {
            // feed URL parses the whole feed and prints each item's fields separated by |.
            for (Message message : new XmlPullFeedParser(words[1]).parse())
                System.out.println("item " + message.getTitle() + " | " + message.getLink() + " | "
                        + message.getDescription() + " | " + message.getDate());
        } else {
            // Any other command has the form Target.method, with an optional JSON array of
            // arguments: Name.m [1,"a"] calls m with 1 and "a".
            result = call(words[0], words.length > 1 ? new JSONArray(words[1]) : new JSONArray());
        }
        // half a second for background threads' replies, one second on the app's clock
        for (int i = 0; i < 20; i++) {
            // Real sleeps give background threads time to post their results, and each idleFor
            // runs the main-looper tasks due within the next 50 ms.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The shadow keeps every toast ever shown, so the sublist from toasts.size() holds exactly
        // those shown since the previous line.
        for (Toast toast : shown.subList(toasts.size(), shown.size())) {
            // The text is read from the shadow's private text field by reflection.
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("toast " + text);
            toasts.add(text);
        }
        if (result != null)
            System.out.println("-> " + result);
        return result;
    }

    private Object call(String name, JSONArray json) throws Exception {
        // parts[0] names the target as registered by getName() and parts[1] the method, so the
        // name must contain a dot.
        String[] parts = name.split("\\.");
        Object target = targets.get(parts[0]);
        List<Object> args = new ArrayList<>();
        // View-manager methods take the view first, so the manager's single view is put in front
        // of the script's arguments.
        if (target instanceof ViewManager)
            args.add(views.get(parts[0]));
        for (int i = 0; i < json.length(); i++)
            args.add(toJava(json.get(i)));
        // The first public method whose name and argument count both match is invoked. Overloads
        // with equal counts are not told apart; the winner follows getMethods() order.
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(parts[1]) || method.getParameterCount() != args.size())
                continue;
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < types.length; i++) {
                Object arg = args.get(i);
                // Arguments are converted to the declared parameter types in place: maps and lists
                // become the bridge's native map and array, and numbers are converted for int and
                // double. For example, 3 passed to a double becomes 3.0, and 2.7 passed to an int
                // becomes 2.
                if (types[i] == ReadableMap.class && arg != null)
                    args.set(i, Arguments.makeNativeMap((Map<String, Object>) arg));
                else if (types[i] == ReadableArray.class && arg != null)
                    args.set(i, Arguments.makeNativeArray((List<?>) arg));
                else if (types[i] == int.class)
                    args.set(i, ((Number) arg).intValue());
                else if (types[i] == double.class)
                    args.set(i, ((Number) arg).doubleValue());
            }
            return method.invoke(target, args.toArray());
        }
        // Reached when no public method matches both the name and the argument count.
        throw new NoSuchMethodException(name);
    }

    /**
     * Recursively turns org.json values into plain Java maps, lists and scalars, keeping object
     * key order, and maps JSONObject.NULL to null.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : (Iterable<String>) () -> ((JSONObject) json).keys())
                map.put(key, toJava(((JSONObject) json).get(key)));
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++)
                list.add(toJava(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The touch hits the view's centre at the current uptime, with down time equal to event
        // time.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event came from the shared pool through obtain, so it is recycled once dispatched.
        event.recycle();
    }
}
