// Stand-in for the game's RandomSource (the game is a host program that can't be had here).
package net.minecraft.util;

import java.util.Random;

/** Números al azar. */
public interface RandomSource {
    double nextDouble();

    int nextInt(int limite);

    double nextGaussian();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long semilla) {
        Random random = new Random(semilla);
        return new RandomSource() {
            @Override
            public double nextDouble() {
                return random.nextDouble();
            }

            @Override
            public int nextInt(int limite) {
                return random.nextInt(limite);
            }

            @Override
            public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }
}
