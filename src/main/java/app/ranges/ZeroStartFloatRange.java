/*
 * Float range fixed to start at 0, with equality and hash based on its end; every range whose end
 * is negative or NaN counts as empty.
 */
package app.ranges;

public final class ZeroStartFloatRange {
    public final float end;

    public ZeroStartFloatRange(float end) {
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ZeroStartFloatRange) {
            float end = this.end;
            // Two empty ranges (negative or NaN end) are equal regardless of their ends.
            if (!(0.0f <= end) && !(0.0f <= ((ZeroStartFloatRange) obj).end) || end == ((ZeroStartFloatRange) obj).end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        float end = this.end;
        if (0.0f <= end) {
            return (Float.valueOf(0.0f).hashCode() * 31) + Float.valueOf(end).hashCode();
        }
        // Negative and NaN ends all hash to -1, matching equals, which treats them as one empty
        // range.
        return -1;
    }

    public String toString() {
        return "0.0.." + this.end;
    }
}
