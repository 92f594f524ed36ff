/*
 * Models a 2D line as Ax + By + C = 0, also keeping slope and y-intercept, built from
 * coefficients, two points, or slope and intercept. Every field is set once in a constructor.
 * evaluate gives a point's signed value, sidesDiffer compares two such values, and intersect
 * solves two lines' equations together.
 */
package app.geometry

import android.graphics.PointF

/**
 * Line is represented by equation
 *
 * Ax + By + C = 0 or y = mx + b
 */
class Line {
    val coefficientA: Float
    val coefficientB: Float
    val coefficientC: Float
    /**
     * Derived as -A/B and -C/B; when B is 0, float division yields infinity or NaN.
     */
    val slope: Float
    val yIntercept: Float

    constructor(a: Float, b: Float, c: Float) {
        coefficientA = a
        coefficientB = b
        coefficientC = c
        slope = -coefficientA / coefficientB
        yIntercept = -coefficientC / coefficientB
    }

    /**
     * E.g. (0,0) and (2,4) give A=4, B=-2, C=0, so slope 2 and yIntercept 0.
     */
    constructor(M1: PointF, M2: PointF) {
        if (M1.x == M2.x) {
            // A line parallel to Y-axis
            coefficientA = 1f
            coefficientB = 0f
            coefficientC = -M1.x
        } else if (M1.y == M2.y) {
            // A line parallel to X-axis
            coefficientA = 0f
            coefficientB = 1f
            coefficientC = -M1.y
        } else {
            coefficientA = M2.y - M1.y
            coefficientB = -(M2.x - M1.x)
            coefficientC = -M1.x * coefficientA + -M1.y * coefficientB
        }
        slope = -coefficientA / coefficientB
        yIntercept = -coefficientC / coefficientB
    }

    /**
     * Stores mx - y + b = 0, so A=m, B=-1, C=b.
     */
    constructor(m: Float, b: Float) {
        coefficientA = m
        coefficientB = -1f

        slope = m
        yIntercept = b
        coefficientC = yIntercept
    }

    // The trailing marker keeps this signature apart from the (a, b, c) constructor
    constructor(start: Float, end: Float, alpha: Float, marker: Int) : this(PointF(10f, start), PointF(end, alpha))

    fun evaluate(p: PointF): Float {
        return coefficientA * p.x + coefficientB * p.y + coefficientC
    }

    fun sidesDiffer(m1: PointF, m2: PointF): Boolean {
        val side1 = evaluate(m1)
        val side2 = evaluate(m2)
        // True when the signs are strictly opposite, or when exactly one point lies on the line;
        // both on it gives false.
        return side1 > 0f && side2 < 0f || side2 > 0f && side1 < 0f || side1 == 0f && side2 != 0f || side1 != 0f && side2 == 0f
    }

    /**
     * The intersection point of intersecting two lines
     */
    fun intersect(line: Line): PointF {
        val cB1 = coefficientB
        val cB2 = line.coefficientB
        val cC2 = line.coefficientC
        val cA2 = line.coefficientA
        val cA1 = coefficientA
        val cC1 = coefficientC

        if (cB1 == 0f) { // line1 is parallel to Y-axis
            val x0 = -cC1 / cA1
            return PointF(x0, -(cA2 * x0 + cC2) / cB2)
        }

        // E.g. secondSample.intersect(firstSample): x0 = 10/1 = 10, then y0 = 10, giving (10, 10).
        val x0 = (cB2 * cC1 - cC2 * cB1) / (cA2 * cB1 - cB2 * cA1)
        val y0 = (-cC1 - cA1 * x0) / (cB1)
        return PointF(x0, y0)
    }

    override fun toString(): String {
        return "Line: $coefficientA" + "x + $coefficientB" + "y + $coefficientC" + " = 0    or y = $slope" + "x + $yIntercept"
    }

    companion object {
        /**
         * firstSample passes through (10,10) and (10,20), the vertical line x = 10; secondSample
         * passes through (10,10) and (20,10), the horizontal line y = 10.
         */
        @JvmField
        val firstSample = Line(10f, 10f, 20f, 0)
        @JvmField
        val secondSample = Line(10f, 20f, 10f, 0)
    }
}
