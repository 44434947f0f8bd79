package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.UsherKeyConsumerResultActivity;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;
import com.ralrerix.usher.widget.KeyWidgetListConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The single-key widget: configured as the launcher adds it, then tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SingleKeyWidgetTest extends AgainstStandIn {

    /** Adds a single-key widget of this user's key, named by this alias, through its configuration. */
    private static void addWidget(ProgramHost host, String key, String alias) throws Exception {
        host.addWidget("KeyWidgetSingleProvider");
        host.waitFor(KeyWidgetListConfigurationActivity.class, key);
        assertTrue(host.tap(key));
        assertTrue(host.type("Update key name", alias));
        assertTrue(host.tap("Update"));
        host.waitForWidget(alias, key);
    }

    @Test
    public void addingTheWidgetOpensItsConfigurationWhosePickedKeyAndAliasMakeTheWidget() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("KeyWidgetSingleProvider");
        // the keys with no group or a batch group; the garage's lanes are a group of their own
        host.waitFor(KeyWidgetListConfigurationActivity.class, "Front door", "Lift", "Server room", "Intranet", "4 keys");
        assertFalse(host.shows("Garage"));
        assertTrue(host.menu("Search"));
        assertTrue(host.search("li"));
        host.waitFor(KeyWidgetListConfigurationActivity.class, "Lift", "1 key");
        assertFalse(host.shows("Front door"));
        assertTrue(host.search(""));
        assertTrue(host.refresh());
        host.waitFor(KeyWidgetListConfigurationActivity.class, "Front door", "Lift", "4 keys");
        assertTrue(host.tap("Front door"));
        assertTrue(host.type("Update key name", "Main entrance"));
        assertTrue(host.tap("Update"));
        host.waitFor(UsherActivity.class);
        host.waitForWidget("Main entrance", "Front door");
        // back without a pick adds no widget
        host.addWidget("KeyWidgetSingleProvider");
        host.waitFor(KeyWidgetListConfigurationActivity.class, "Front door");
        host.back();
        host.waitFor(UsherActivity.class);
        assertEquals(1, host.widgetScreen().split("== widget").length - 1);
    }

    @Test
    public void tappingTheWidgetUsesItsKeyAndEveryWidgetReloadsOnAnUpdate() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        addWidget(host, "Front door", "Main entrance");
        assertTrue(host.tapWidget("ll_key_name"));
        host.waitForWidget("<Granted>");
        // the result shows for a moment, then the key again
        host.waitForWidget("[ll_key_name]", "Main entrance");
        addWidget(host, "Lift", "Goods lift");
        host.restartLauncher();
        host.waitForWidget("Main entrance", "Front door", "Goods lift", "Lift");
    }

    @Test
    public void theWidgetShowsDeniedWhenTheServerCannotBeReached() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        addWidget(host, "Lift", "Goods lift");
        server.close();
        server.process.waitFor();
        try {
            assertTrue(host.tapWidget("ll_key_name"));
            host.waitForWidget("<Denied>");
            host.waitForWidget("[ll_key_name]", "Goods lift");
        } finally {
            server = StandIn.start();
        }
    }

    @Test
    public void aKeyTheWidgetCannotUseHereOpensInTheApp() throws Exception {
        // Ruth's badge asks for a passcode that this device has not set: the widget hands the key
        // to the app (10020), whose key screen asks for it
        ProgramHost host = loggedIn("ruth", "ruth-pass-32", "Passcode required");
        addWidget(host, "Vault", "Vault door");
        assertTrue(host.tapWidget("ll_key_name"));
        host.waitFor(PasscodeValidationActivity.class, "Set passcode");
        for (String code : new String[] {"1234", "1234"}) {
            for (char digit : code.toCharArray()) {
                assertTrue(host.tap(String.valueOf(digit)));
                host.run(200);
            }
        }
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Vault");
    }
}
