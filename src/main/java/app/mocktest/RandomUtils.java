/*
 * Wraps Random.ints, giving streamSize values from 0 up to bound exclusive; bound must be
 * positive.
 */
package app.mocktest;

import java.util.stream.IntStream;

import java.util.Random;

public abstract class RandomUtils {
    public static IntStream randomInts(final Random random, final long streamSize, final int bound) {
        return random.ints(streamSize, 0, bound);
    }
}
