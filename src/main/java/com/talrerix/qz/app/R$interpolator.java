/*
 * Maps interpolator resource names to consecutive int IDs that animation code uses to load them.
 */
package com.talrerix.qz.app;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 0x7f0b0000;
    public static final int mtrl_fast_out_slow_in = 0x7f0b0001;
    public static final int mtrl_linear = 0x7f0b0002;
    public static final int mtrl_linear_out_slow_in = 0x7f0b0003;
}
