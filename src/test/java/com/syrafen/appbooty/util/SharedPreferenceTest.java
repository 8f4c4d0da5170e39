/*
 * A single Robolectric test: a value written through one SharedPreference instance is read by a
 * new instance, and a key that was never written gives read's second argument.
 */
package com.syrafen.appbooty.util;

import static org.junit.Assert.assertEquals;

import com.syrafen.appbooty.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

    @Test
    public void aWrittenValueIsReadByAnyInstanceAndAnUnwrittenKeyReadsTheDefault() {
        new SharedPreference(Screens.context()).write("FINISH4", "", "TRUE");
        assertEquals("TRUE", new SharedPreference(Screens.context()).read("FINISH4", ""));
        assertEquals("none", new SharedPreference(Screens.context()).read("FINISH5", "none"));
    }
}
