package platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the stat server that ad events are reported to: it keeps what it receives. */
public final class StatServer {
    public static final List<Map<String, String>> events = new ArrayList<>();

    public static void receive(Map<String, String> event) {
        events.add(event);
    }
}
