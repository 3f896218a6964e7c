/*
 * Tests small helpers through their public methods: an array-backed byte list, a read-only map
 * with an implicit default, a lazy value, a comparator on a selected key, unsigned-short
 * conversion, null-tolerant hashing, an int array sequence and keyed coroutine context elements.
 * The last test checks that a context holds at most one element per key, and that adding or
 * removing elements keeps the order that fold walks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class LibraryPiecesTest {
    /**
     * Each anonymous subclass is its own key, so elements under A and B coexist, while a second
     * element under A replaces the first.
     */
    static final CoroutineContext.Key<Elem> A = new CoroutineContext.Key<Elem>() {};
    static final CoroutineContext.Key<Elem> B = new CoroutineContext.Key<Elem>() {};

    static class Elem extends ContextElement {
        final String name;
        Elem(CoroutineContext.Key<?> key, String name) { super(key); this.name = name; }
    }

    static String names(CoroutineContext c) {
        // Walks the elements in the context's order and appends each name; the cast assumes every
        // element is an Elem.
        return c.fold("", (acc, e) -> acc + ((Elem) e).name);
    }

    @Test
    public void byteArrayListReadsThroughArray() {
        byte[] bytes = {1, 2, 3, 2};
        List<Byte> list = new ByteArrayList(bytes);
        assertEquals(4, list.size());
        assertEquals(3, list.lastIndexOf((byte) 2));
        // The list must reflect later writes to the array it was built from, as the next assertion
        // expects 9 at index 0.
        bytes[0] = 9;
        assertEquals(Arrays.asList((byte) 9, (byte) 2, (byte) 3, (byte) 2), new ArrayList<>(list));
        assertTrue(list.contains((byte) 9));
    }

    @Test
    public void defaultOnlyForAbsentKeys() {
        Map<String, Integer> m = new HashMap<>();
        m.put("a", 1);
        m.put("n", null);
        // The default is the key length times ten, so "zzz" gives 30; "n" is present with null, so
        // it gets null and not its default, and get still returns null for an absent key.
        DefaultReadOnlyMap<String, Integer> d = new DefaultReadOnlyMap<>(m, k -> k.length() * 10);
        assertEquals(Integer.valueOf(1), d.getOrImplicitDefault("a"));
        assertNull(d.getOrImplicitDefault("n"));
        assertEquals(Integer.valueOf(30), d.getOrImplicitDefault("zzz"));
        assertNull(d.get("zzz"));
        assertEquals(m, d);
    }

    @Test
    public void lazyRunsOnce() {
        int[] runs = {0};
        // The run count lives in a one-element array because the lambda can only capture
        // effectively final locals; the second argument is null.
        SafeLazy<String> lazy = new SafeLazy<>(() -> "v" + ++runs[0], null);
        assertFalse(lazy.isInitialized());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals(1, runs[0]);
        assertTrue(lazy.isInitialized());
    }

    @Test
    public void selectorComparatorOrdersDescending() {
        List<String> words = new ArrayList<>(Arrays.asList("bb", "a", "ccc"));
        // The lengths 2, 1 and 3 are compared with an ascending Integer compareTo, yet the
        // expected result is "ccc", "bb", "a", so the order is descending.
        words.sort(new SelectorComparator<String>((x, y) -> ((Integer) x).compareTo((Integer) y), String::length));
        assertEquals(Arrays.asList("ccc", "bb", "a"), words);
    }

    @Test
    public void conversionsAndHashing() {
        // Byte -1 sign-extends to 0xFFFF; 0x12345 keeps its low 16 bits, 0x2345; -2L gives 0xFFFE.
        assertEquals(0xFFFF, Short.toUnsignedInt(UShortConversionsKt.toUShort((byte) -1)));
        assertEquals(0x2345, Short.toUnsignedInt(UShortConversionsKt.toUShort(0x12345)));
        assertEquals(0xFFFE, Short.toUnsignedInt(UShortConversionsKt.toUShort(-2L)));
        assertEquals(0, HashingKt.hashCodeOrZero(null));
        assertEquals("x".hashCode(), HashingKt.hashCodeOrZero("x"));
        IntArrayIterable seq = new IntArrayIterable(new int[]{4, 5});
        // Listing the same sequence twice checks that it can be iterated more than once.
        assertEquals(Arrays.asList(4, 5), SequencesKt.toList(seq));
        assertEquals(Arrays.asList(4, 5), SequencesKt.toList(seq));
    }

    @Test
    public void contextElementsCombineByKey() {
        Elem a = new Elem(A, "a"), b = new Elem(B, "b"), a2 = new Elem(A, "A");
        assertSame(a, a.get(A));
        assertNull(a.get(B));
        // Removing an element's own key leaves the empty context itself; removing A from a+b
        // returns b alone, not a wrapper.
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(A));
        CoroutineContext ab = a.plus(b);
        assertEquals("ab", names(ab));
        // Adding a2 under key A drops a and places a2 after b, so the names read "bA".
        assertEquals("bA", names(ab.plus(a2)));
        assertSame(a2, ab.plus(a2).get(A));
        assertSame(b, ab.minusKey(A));
    }
}
