package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.RandomSource;
import checks.ParcelReader;

/**
 * Hands out the calling thread's own generator, so threads never share one.
 */
public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        ParcelReader.checkExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
