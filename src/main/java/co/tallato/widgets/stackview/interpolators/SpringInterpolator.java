package co.tallato.widgets.stackview.interpolators;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    private double amp = 1;
    private double frequency = 10;

    public SpringInterpolator() {
    }

    /**
     * @param amp       : value between 0 and 1 and represent the oscillation size from the base curve
     * @param frequency : value represent the result curve repeatition
     */
    public SpringInterpolator(double amp, double frequency) {
        this.amp = amp;
        this.frequency = frequency;
    }

    public float getInterpolation(float input) {
        // Damped cosine: 1 - e^(-t/amp)·cos(frequency·t). At t=0 it gives 0; at t=1 with defaults
        // 1 - e^-1·cos(10) ≈ 1.31, so it can overshoot past 1.
        return (float) (-1 * Math.pow(Math.E, -input / amp) * Math.cos(frequency * input) + 1);
    }

}
