package app.mocktest;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.Random;

public abstract class RandomUtils {
    /**
     * Gives streamSize values in [0, bound); bound must be positive, for example 5 gives 0 to 4.
     */
    public static IntStream randomInts(final Random random, final long streamSize, final int bound) {
        return IntStream$VivifiedWrapper.convert(random.ints(streamSize, 0, bound));
    }
}
