package example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts ExampleActivity with Robolectric as the host: mvn test -Dtest=ExampleLauncher */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    @Test
    public void run() {
        // setup() runs create, start and resume, so onCreate and all its output run in this test.
        Robolectric.buildActivity(ExampleActivity.class).setup();
    }
}
