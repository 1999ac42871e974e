/*
 * Runs SessionManager against Robolectric's SharedPreferences. The first test reads keys that were
 * never written, to check each getter's default. The second writes through every setter and reads
 * back through a new SessionManager, which shows the values live in the shared file and not in the
 * instance.
 */
package com.zenlatia.barcodescanner.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void absentKeysReadByTheirDefaults() {
        SessionManager session = new SessionManager(context);
        // With the one-argument getter, KEY_BEEP defaults to true. The two-argument form returns
        // the default it is given.
        assertTrue(session.GetKEY(SessionManager.KEY_BEEP));
        assertFalse(session.GetKEY(SessionManager.KEY_BEEP, false));
        assertFalse(session.getBooleanUserDetailsByKey(SessionManager.KEY_COPYTOCLIPBOARD));
        // A missing string key reads as the empty string, not null.
        assertEquals("", session.getUserDetailsbyKey("name"));
    }

    @Test
    public void writtenValuesAreReadBackFromTheAppNamedFile() {
        SessionManager session = new SessionManager(context);
        session.UpdateKey(SessionManager.KEY_BEEP, false);
        session.UpdateBooleanDetailsByKey(SessionManager.KEY_COPYTOCLIPBOARD, true);
        session.storeKey("name", "Ann");
        session.UpdateDetailsByKey("city", "Oslo");
        HashMap<String, String> details = new HashMap<String, String>();
        details.put("email", "ann@example.org");
        // createLoginSession stores each map entry under its own key, which getUserDetailsbyKey
        // reads back below.
        session.createLoginSession(details);

        SessionManager again = new SessionManager(context);
        assertFalse(again.GetKEY(SessionManager.KEY_BEEP));
        assertTrue(again.getBooleanUserDetailsByKey(SessionManager.KEY_COPYTOCLIPBOARD));
        assertEquals("Ann", again.getUserDetailsbyKey("name"));
        // "x" is returned only when city is missing, so getting "Oslo" shows the stored value
        // wins.
        assertEquals("Oslo", again.getUserDetailsbyKey("city", "x"));
        assertEquals("ann@example.org", again.getUserDetailsbyKey("email"));
        // The file is named "QR Code Scanner", the same app name that appears in the report
        // subject.
        assertTrue(context.getSharedPreferences("QR Code Scanner", Context.MODE_PRIVATE).contains("city"));
    }
}
