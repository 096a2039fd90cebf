/*
 * Uniform random numbers in half-open ranges, drawn from one shared Random.
 */
package com.hopenebula.obf;

import java.util.Random;

/**
 * 区间随机数
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * [min, max) 内的随机数
     */
    public static long randomLong(long min, long max) {
        return min + (long) (RANDOM.nextDouble() * (max - min));
    }

    /**
     * max must be greater than min; for example, (3, 6) yields 3, 4 or 5.
     */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
