/*
 * Stores the same plaintext under two keys through a SecureStorage backed by a private
 * SharedPreferences file, then reads the raw preference strings to check they differ while get
 * returns the original for both.
 */
package com.dralanor.scratch.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Values kept through the Android keystore (its stand-in here, see src/test/resources/java.security).
 */
@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {

    @Test
    public void theSameValueUnderTwoKeysIsStoredDifferentlyAndReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("secureStorageTest", Context.MODE_PRIVATE);
        // The test keeps its own reference to the same preferences object, so the raw getString
        // calls below see exactly what put wrote.
        SecureStorage storage = new SecureStorage(context, preferences);

        storage.put("token", "same secret");
        storage.put("copy", "same secret");

        assertNotEquals(preferences.getString("token", null), preferences.getString("copy", null));
        assertEquals("same secret", storage.get("token"));
        assertEquals("same secret", storage.get("copy"));
    }
}
