package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.widget.KeyWidgetListConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The single-key widget: configured as the launcher adds it, then tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SingleKeyWidgetTest extends AgainstStandIn {

    /** Waits until the home screen's widgets show every one of these texts. */
    private static void waitForWidget(ProgramHost host, String... texts) throws Exception {
        boolean shown = host.runUntil(() -> {
            try {
                String widgets = host.widgetScreen();
                for (String text : texts) {
                    if (!widgets.contains(text)) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(host.widgetScreen(), shown);
    }

    @Test
    public void addingTheWidgetOpensItsConfigurationWhoseKeyAndAliasMakeTheWidget() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("KeyWidgetSingleProvider");
        host.waitFor(KeyWidgetListConfigurationActivity.class, "Front door", "Lift");
        System.out.println(host.screen());
        assertTrue(host.tap("Front door"));
        System.out.println(host.screen());
        assertTrue(host.type("Update key name", "Main entrance"));
        assertTrue(host.tap("Update"));
        waitForWidget(host, "Main entrance", "Front door");
        System.out.println(host.widgetScreen());
    }
}
