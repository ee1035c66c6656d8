/*
 * Checks the exact results of small static helpers, the sequence-to-list conversion and the
 * gamepad handler. Each test calls a helper directly with chosen inputs and compares the return
 * value or the exception type.
 */
package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility;

import org.junit.Test;

/** The helpers from the build, and the runner's gamepad handler. */
public class HelpersTest {
    @Test
    public void httpCodesMapAndAnythingElseThrows() {
        // Inputs 1, 4, 5 and 11 map to 0, 3, 7 and 13, while 0 and 12 throw NullPointerException.
        assertEquals(0, ErrorCode$EnumUnboxingLocalUtility.getHttpCode(1));
        assertEquals(3, ErrorCode$EnumUnboxingLocalUtility.getHttpCode(4));
        assertEquals(7, ErrorCode$EnumUnboxingLocalUtility.getHttpCode(5));
        assertEquals(13, ErrorCode$EnumUnboxingLocalUtility.getHttpCode(11));
        assertThrows(NullPointerException.class, () -> ErrorCode$EnumUnboxingLocalUtility.getHttpCode(0));
        assertThrows(NullPointerException.class, () -> ErrorCode$EnumUnboxingLocalUtility.getHttpCode(12));
    }

    @Test
    public void sumsCountTheFirstArgumentAsVarintBytes() {
        // The first argument counts as the number of bytes of its varint, 7 bits per byte: 127
        // takes 1 byte, 128 takes 2, 1 << 21 takes 4, and -1 as unsigned 32-bit takes 5. The other
        // arguments are added as they are.
        assertEquals(1 + 2 + 3, ErrorCode$EnumUnboxingLocalUtility.sumThree(127, 2, 3));
        assertEquals(2 + 3, ErrorCode$EnumUnboxingLocalUtility.sumThreeAlt(128, 1, 2));
        assertEquals(4 + 3, ErrorCode$EnumUnboxingLocalUtility.sumFour(1 << 21, 1, 1, 1));
        assertEquals(5 + 3, ErrorCode$EnumUnboxingLocalUtility.sumFourAlt(-1, 1, 1, 1));
    }

    @Test
    public void stringHelpers() {
        // The string comes first and the int second.
        assertEquals("value: 5", ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(5, "value: "));
        assertEquals("a1b2", ErrorCode$EnumUnboxingLocalUtility.concatStringsAndInts("a", "b", 1, 2));
        StringBuilder builder = new StringBuilder("x");
        assertEquals("xyz", ErrorCode$EnumUnboxingLocalUtility.appendTwoStrings(builder, "y", "z"));
        // appendTwoStrings changes the builder it is given as well as returning its text.
        assertEquals("xyz", builder.toString());
        assertEquals("Startup", ErrorCode$EnumUnboxingLocalUtility.stringValueOf(1));
        assertEquals("Process", ErrorCode$EnumUnboxingLocalUtility.stringValueOf(9));
        // Inputs 1 and 9 give names, while 10 gives the text "null".
        assertEquals("null", ErrorCode$EnumUnboxingLocalUtility.stringValueOf(10));
    }

    @Test
    public void assertNullThrowsOnAnyValue() {
        ErrorCode$EnumUnboxingLocalUtility.assertNull((Object) null);
        // Only null passes; any other value throws ClassCastException.
        assertThrows(ClassCastException.class, () -> ErrorCode$EnumUnboxingLocalUtility.assertNull("value"));
    }

    @Test
    public void toListKeepsEveryElement() {
        // An empty sequence gives the shared EmptyList instance, and three elements give an
        // ArrayList.
        assertSame(EmptyList.INSTANCE, SequencesKt.toList(sequence()));
        assertEquals(List.of("a"), SequencesKt.toList(sequence("a")));
        List<?> several = SequencesKt.toList(sequence("a", "b", "c"));
        assertEquals(List.of("a", "b", "c"), several);
        assertEquals(ArrayList.class, several.getClass());
    }

    private static Sequence<String> sequence(String... elements) {
        // Sequence's single method returns an iterator, so a lambda implements it, and each call
        // starts a fresh iterator.
        return () -> List.of(elements).iterator();
    }

    @Test
    public void gamepadEventsAreLeftUnconsumed() {
        GamepadHandler handler = new GamepadHandler();
        handler.PollInputDevices();
        // Both handlers return false, so neither a key event nor a motion event is consumed.
        assertFalse(handler.HandleKeyEvent(96, null));
        assertFalse(handler.HandleMotionEvent(null));
    }
}
