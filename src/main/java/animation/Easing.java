/*
 * Maps an animation's elapsed fraction t, normally 0 to 1, to an eased progress value through
 * stateless EasingFunction constants. EasingFunction extends TimeInterpolator, so any constant can
 * be given to an Android animator as its interpolator. The curves return 0 at t = 0 and 1 at t = 1
 * up to float rounding, but the BACK and ELASTIC variants leave the 0..1 range in between. Most
 * IN_OUT variants double t and run one half-curve on each half of the input. BOUNCE_IN and
 * BOUNCE_IN_OUT call BOUNCE_OUT, so changing BOUNCE_OUT reshapes all three.
 */
package animation;

import android.animation.TimeInterpolator;

/**
 * Easing functions for specifying the rate of change of an animation.
 */
public abstract class Easing {

    public static final EasingFunction LINEAR = new EasingFunction() {
        /*
         * 线性
         */
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction QUAD_IN = new EasingFunction() {
        /*
         * 加速
         */
        @Override
        public float getInterpolation(float t) {
            return t * t;
        }
    };

    public static final EasingFunction QUAD_OUT = new EasingFunction() {
        /*
         * 减速
         */
        @Override
        public float getInterpolation(float t) {
            // Expands to 2t − t², so the slope falls from 2 at the start to 0 at the end; t = 0.5
            // gives 0.75.
            return -t * (t - 2.f);
        }
    };

    public static final EasingFunction QUAD_IN_OUT = new EasingFunction() {
        /*
         * 加速后减速
         */
        @Override
        public float getInterpolation(float t) {
            // Doubling t puts the split at input 0.5; input 0.25 becomes 0.5, and the first branch
            // returns 0.5 · 0.25 = 0.125.
            t *= 2f;
            if (t < 1f)
                return 0.5F * t * t;
            else {
                // The pre-decrement runs before (t - 2f) is read, so both factors use t − 1; input
                // 0.75 becomes 1.5, then 0.5, giving −0.5 · (0.5 · −1.5 − 1) = 0.875.
                return -0.5f * ((--t) * (t - 2f) - 1f);
            }
        }
    };

    public static final EasingFunction CUBIC_IN = new EasingFunction() {
        /*
         * 加加速
         */
        @Override
        public float getInterpolation(float t) {
            return (float) Math.pow(t, 3);
        }
    };

    public static final EasingFunction CUBIC_OUT = new EasingFunction() {
        /*
         * 减速
         */
        @Override
        public float getInterpolation(float t) {
            return (float) Math.pow(t - 1, 3) + 1;
        }
    };

    public static final EasingFunction CUBIC_IN_OUT = new EasingFunction() {
        /*
         * 加加速后减减速
         */
        @Override
        public float getInterpolation(float t) {
            t *= 2;
            // The second branch mirrors the first around the midpoint: input 0.75 becomes 1.5, and
            // 0.5 · ((−0.5)³ + 2) = 0.9375.
            return t < 1 ? 0.5f * (float) Math.pow(t, 3)
                    : 0.5f * ((float) Math.pow(t - 2f, 3) + 2f);
        }
    };

    public static final EasingFunction QUART_IN = new EasingFunction() {
        /*
         * 加加速
         */
        @Override
        public float getInterpolation(float t) {
            return (float) Math.pow(t, 4);
        }
    };

    public static final EasingFunction QUART_OUT = new EasingFunction() {
        /*
         * 减减速
         */
        @Override
        public float getInterpolation(float t) {
            return -((float) Math.pow(t - 1, 4) - 1);
        }
    };

    public static final EasingFunction QUART_IN_OUT = new EasingFunction() {
        /*
         * 加加速后减减速
         */
        @Override
        public float getInterpolation(float t) {
            return t * 2 < 1 ? 0.5f * (float) Math.pow(t * 2, 4)
                    : -0.5f * ((float) Math.pow(t * 2f - 2f, 4) - 2f);
        }
    };

    public static final EasingFunction SINE_OUT = new EasingFunction() {
        /*
         * 加正弦
         */
        @Override
        public float getInterpolation(float input) {
            // 1 − cos(t·π/2) has zero slope at t = 0 and its steepest slope at t = 1; t = 0.5
            // gives about 0.293.
            return -(float) Math.cos(input * (Math.PI / 2)) + 1;
        }
    };

    public static final EasingFunction SINE_IN = new EasingFunction() {
        /*
         * 减正弦
         */
        @Override
        public float getInterpolation(float t) {
            return (float) Math.sin(t * (Math.PI / 2))  ;
        }
    };

    public static final EasingFunction SINE_IN_OUT = new EasingFunction() {
        /*
         * 加正弦后减正弦
         */
        @Override
        public float getInterpolation(float input) {
            // Uses the input without doubling it, because half a cosine period already spans 0..1;
            // t = 0.25 gives −0.5 · (0.707 − 1) ≈ 0.146.
            return -0.5f * ((float) Math.cos(Math.PI * input) - 1f);
        }
    };

    public static final EasingFunction EXPO_IN = new EasingFunction() {
        /*
         * 加指数
         */
        @Override
        public float getInterpolation(float input) {
            // The guard is needed because the formula gives 2^−10 ≈ 0.00098 at input 0, not
            // exactly 0; EXPO_OUT pins input 1 for the same reason.
            return (input == 0) ? 0 : (float) Math.pow(2, 10 * (input - 1));
        }
    };

    public static final EasingFunction EXPO_OUT = new EasingFunction() {
        /*
         * 减指数
         */
        @Override
        public float getInterpolation(float input) {
            return (input == 1) ? 1 : -(float) Math.pow(2, -10 * input) + 1;
        }
    };

    public static final EasingFunction EXPO_IN_OUT = new EasingFunction() {
        /*
         * 加指数后减指数
         */
        @Override
        public float getInterpolation(float input) {

            if (input == 0)
                return 0;

            if (input == 1)
                return 1;

            input *= 2f;
            // Input 0.75 doubles to 1.5 and takes the second branch: 0.5 · (−2^−5 + 2) = 0.984375.
            return 0.5f
                    * ((input < 1) ? (float) Math.pow(2, 10 * (input - 1))
                            : (-(float) Math.pow(2, -10 * (input - 1)) + 2f));
        }
    };

    public static final EasingFunction CIRC_IN = new EasingFunction() {
        /*
         * 加圆
         */
        @Override
        public float getInterpolation(float t) {
            // Traces a quarter circle; any |t| > 1 makes the square-root argument negative, and
            // Math.sqrt then returns NaN.
            return -((float) Math.sqrt(1 - t * t) - 1);
        }
    };

    public static final EasingFunction CIRC_OUT = new EasingFunction() {
        /*
         * 减圆
         */
        @Override
        public float getInterpolation(float t) {
            t -= 1;
            return (float) Math.sqrt(1.f - t * t);
        }
    };

    public static final EasingFunction CIRC_IN_OUT = new EasingFunction() {
        /*
         * 加圆后减圆
         */
        @Override
        public float getInterpolation(float t) {
            t *= 2;
            // In the second branch (t -= 2) is evaluated before the right-hand t is read, so both
            // factors are t − 2; input 0.75 gives 0.5 · (√0.75 + 1) ≈ 0.933.
            return t < 1 ? -0.5f * ((float) Math.sqrt(1 - t * t) - 1)
                    : 0.5f * ((float) Math.sqrt(1 - (t -= 2) * t) + 1);
        }
    };

    public static final EasingFunction ELASTIC_IN = new EasingFunction() {
        /*
         * 加弹圆
         */
        @Override
        public float getInterpolation(float t) {

            if (t == 0)
                return 0f;
            if (t == 1)
                return 1f;

            // asin(1.0) is π/2, so s = 0.3 / 4 = 0.075; this phase makes the sine −1 when the
            // shifted t is 0, so the formula also meets 1 at input 1.
            float s = 0.3f / (2f * (float) Math.PI) * (float) Math.asin(1.0);
            return -((float) Math.pow(2, 10 * (t -= 1)) * (float) Math
                    .sin((t - s) * (2.f * (float) Math.PI) / 0.3f));
        }
    };

    public static final EasingFunction ELASTIC_OUT = new EasingFunction() {
        /*
         * 减弹圆
         */
        @Override
        public float getInterpolation(float t) {

            if (t == 0)
                return 0.f;
            if (t == 1)
                return 1f;

            float s = 0.3f / (2f * (float) Math.PI) * (float) Math.asin(1.0)  ;
            // The factor 2^(−10t) shrinks the swing as t grows, and the + 1 centres it on 1; t =
            // 0.1 gives 0.5 · 0.5 + 1 = 1.25, an overshoot.
            return ((float) Math.pow(2, -10 * t) * (float) Math
                    .sin((t - s) * (2.f * (float) Math.PI) / 0.3f) + 1f);
        }
    };

    public static final EasingFunction ELASTIC_IN_OUT = new EasingFunction() {
        /*
         * 加弹圆后减弹圆
         */
        @Override
        public float getInterpolation(float t) {

            if (t == 0)
                return 0f;

            t *= 2f;
            if (t == 2)
                return 1f;

            float s = 0.45f / (2f * (float) Math.PI) * (float) Math.asin(1.0);
            final float q = 10f;
            // Each branch shifts t by 1 in place: the first maps doubled input 0..1 to −1..0,
            // where 2^(10t) grows, and the second maps 1..2 to 0..1, where 2^(−10t) decays.
            return t < 1 ? -0.5f
                    * ((float) Math.pow(2, q * (t -= 1)) * (float) Math
                            .sin(((t * 1) - s) * (2.f * (float) Math.PI) *
                                    (1f / 0.45f)))
                    : (float) Math.pow(2, -q * (t -= 1)) * 0.5f
                            * (float) Math
                                    .sin(((t * 1) - s) * (2f * (float) Math.PI) * (1f / 0.45f)) +
                            1.0f;
        }
    };

    public static final EasingFunction BACK_IN = new EasingFunction() {
        /*
         * 加回
         */
        @Override
        public float getInterpolation(float input) {
            float s = 1.70158f;
            // Dips below 0 before rising: input 0.5 gives 0.25 · (2.70158 · 0.5 − 1.70158) ≈
            // −0.0877.
            return input * input * ((s + 1.f) * input - s);
        }
    };

    public static final EasingFunction BACK_OUT = new EasingFunction() {
        /*
         * 减回
         */
        @Override
        public float getInterpolation(float input) {
            float s = 1.70158f;
            // The input is shifted by −1 before the products read it; input 0.5 becomes −0.5 and
            // yields about 1.0877, an overshoot above 1.
            return (input -= 1.f) * input * ((s + 1.f) * input + s) + 1.f;
        }
    };

    public static final EasingFunction BACK_IN_OUT = new EasingFunction() {
        /*
         * 加回后减回
         */
        @Override
        public float getInterpolation(float input) {
            float s = 1.70158f * 1.525f;
            // Input 0.25 doubles to 0.5 and gives about −0.0997, so this curve dips below 0 and,
            // mirrored, rises to about 1.0997 at input 0.75.
            input *= 2f;
            return (input < 1) ? 0.5f * (input * input * ((s + 1.f) * input - s))
                    : 0.5f
                            * ((input -= 2f) * input * ((s + 1.f) * input + s) + 2f);
        }
    };

    public static final EasingFunction BOUNCE_IN = new EasingFunction() {
        /*
         * 加弹
         */
        @Override
        public float getInterpolation(float input) {
            // Mirrors BOUNCE_OUT in both axes; input 0.25 gives 1 − BOUNCE_OUT(0.75) ≈ 1 − 0.9727
            // = 0.0273.
            return 1f - BOUNCE_OUT.getInterpolation(1f - input);
        }
    };

    public static final EasingFunction BOUNCE_OUT = new EasingFunction() {
        /*
         * 减弹
         */
        @Override
        public float getInterpolation(float input) {
            float s = 7.5625f;
            // Four parabolic segments are split at 1/2.75, 2/2.75 and 2.5/2.75, and neighbouring
            // segments meet at value 1, where each bounce touches down. Each compound assignment
            // shifts the input before the second factor reads it. Input 0.5 falls in the second
            // segment: 7.5625 · (−0.04545)² + 0.75 ≈ 0.7656.
            if (input < (1 / 2.75f)) {
                return s * input * input;
            } else if (input < (2 / 2.75f)) {
                return s * (input -= (1.5f / 2.75f)) * input + 0.75f;
            } else if (input < (2.5f / 2.75f)) {
                return s * (input -= (2.25f / 2.75f)) * input + 0.9375f;
            } else {
                return s * (input -= (2.625f / 2.75f)) * input + 0.984375f;
            }
        }
    };

    public static final EasingFunction BOUNCE_IN_OUT = new EasingFunction() {
        /*
         * 加弹后减弹
         */
        @Override
        public float getInterpolation(float input) {
            // Each half squeezes a full curve into half the input and half the output; input 0.75
            // gives BOUNCE_OUT(0.5) · 0.5 + 0.5 ≈ 0.8828.
            return (input < 0.5f) ? BOUNCE_IN.getInterpolation(input * 2f) * 0.5f :
                    BOUNCE_OUT.getInterpolation(input * 2f - 1f) * 0.5f + 0.5f;
        }
    };

    /**
     * An interpolator that controls the rate of change of an animation.
     */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }
}
