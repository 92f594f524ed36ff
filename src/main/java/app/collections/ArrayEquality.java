/*
 * Compares two object arrays element by element, treating nested arrays by content rather than by
 * reference. Nested object arrays recurse through deepEquals, nested primitive arrays of matching
 * type go to Arrays.equals, and every other pair uses equals. The class extends IndexChecks, and
 * both constructors pass 0 to it whatever argument they get.
 */
package app.collections;

import java.util.Arrays;

public class ArrayEquality extends IndexChecks {
    public ArrayEquality() {
        super(0);
    }

    public static boolean deepEquals(Object[] objArr, Object[] objArr2) {
        // The same reference, including both being null, counts as equal without any element being
        // read.
        if (objArr == objArr2) {
            return true;
        }
        // A single null side or a length mismatch gives false; two empty arrays enter the loop,
        // run it zero times and return true.
        if (objArr != null && objArr2 != null && objArr.length == objArr2.length) {
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                Object obj = objArr[i];
                Object obj2 = objArr2[i];
                // Identical element references, including two null elements, are skipped; a null
                // on only one side makes the arrays unequal.
                if (obj != obj2) {
                    if (obj == null || obj2 == null) {
                        return false;
                    }
                    boolean equal;
                    if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
                        equal = deepEquals((Object[]) obj, (Object[]) obj2);
                    } else if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
                        equal = Arrays.equals((byte[]) obj, (byte[]) obj2);
                    } else if ((obj instanceof short[]) && (obj2 instanceof short[])) {
                        equal = Arrays.equals((short[]) obj, (short[]) obj2);
                    } else if ((obj instanceof int[]) && (obj2 instanceof int[])) {
                        equal = Arrays.equals((int[]) obj, (int[]) obj2);
                    } else if ((obj instanceof long[]) && (obj2 instanceof long[])) {
                        equal = Arrays.equals((long[]) obj, (long[]) obj2);
                    } else if ((obj instanceof float[]) && (obj2 instanceof float[])) {
                        equal = Arrays.equals((float[]) obj, (float[]) obj2);
                    } else if ((obj instanceof double[]) && (obj2 instanceof double[])) {
                        equal = Arrays.equals((double[]) obj, (double[]) obj2);
                    } else if ((obj instanceof char[]) && (obj2 instanceof char[])) {
                        equal = Arrays.equals((char[]) obj, (char[]) obj2);
                    } else if (!(obj instanceof boolean[]) || !(obj2 instanceof boolean[])) {
                        equal = obj.equals(obj2);
                    } else {
                        equal = Arrays.equals((boolean[]) obj, (boolean[]) obj2);
                    }
                    if (!equal) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public ArrayEquality(int i) {
        super(0);
    }
}
