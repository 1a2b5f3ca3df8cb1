package app.core;

import android.graphics.Rect;

/**
 * Directional focus helpers. Directions are the View focus constants:
 * 17 = left, 33 = up, 66 = right, 130 = down.
 */
public abstract class FocusSearchUtil {
    /**
     * True when currentCandidate beats rect3 as the next focus from rect in direction i. That
     * needs currentCandidate to overlap rect's beam and rect3 not to. Unknown directions throw.
     */
    public static boolean isBetterCandidate(int i, Rect rect, Rect currentCandidate, Rect rect3) {
        boolean candidateOverlaps = overlapsInDirection(i, rect, currentCandidate);
        boolean otherOverlaps = overlapsInDirection(i, rect, rect3);
        boolean z = false;
        if (!otherOverlaps && candidateOverlaps) {
            if (i != 17) {
                if (i != 33) {
                    if (i != 66) {
                        if (i != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        // If rect3 does not lie wholly past rect in this direction, the
                        // overlapping candidate wins outright.
                        if (rect.bottom > rect3.top) {
                            return true;
                        }
                    } else if (rect.right > rect3.left) {
                        return true;
                    }
                } else if (rect.top < rect3.bottom) {
                    return true;
                }
            } else if (rect.left < rect3.right) {
                return true;
            }
            // For left and right, a beam-overlapping candidate always wins at this point. Up and
            // down also compare distances.
            if (i != 17 && i != 66) {
                int directionalDistance2 = getMajorAxisDistance(i, rect, currentCandidate);
                int farEdge;
                int nearEdge;
                switch (i) {
                    case 17:
                        farEdge = rect.left;
                        nearEdge = rect3.left;
                        break;
                    case 33:
                        farEdge = rect.top;
                        nearEdge = rect3.top;
                        break;
                    case 66:
                        farEdge = rect3.right;
                        nearEdge = rect.right;
                        break;
                    case 130:
                        farEdge = rect3.bottom;
                        nearEdge = rect.bottom;
                        break;
                    default:
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                // Example going down: rect.bottom 100, candidate.top 120 gives distance 20.
                // rect3.bottom 150 gives 50, and 20 < 50, so the candidate wins. The floor of 1
                // lets a touching candidate (distance 0) win.
                if (directionalDistance2 < Math.max(1, farEdge - nearEdge)) {
                    z = true;
                }
                return z;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks overlap on the axis across the direction. Left and right compare vertical extents, up
     * and down compare horizontal ones. Shared edges count as overlapping.
     */
    public static boolean overlapsInDirection(int i, Rect source, Rect other) {
        boolean z = true;
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    if (other.right < source.left || other.left > source.right) {
                        return false;
                    }
                    return true;
                }
            } else {
                if (other.right < source.left || other.left > source.right) {
                    return false;
                }
                return true;
            }
        }
        if (other.bottom < source.top || other.top > source.bottom) {
            z = false;
        }
        return z;
    }

    /**
     * True when other lies in direction i from rect. Example going left: rect spans 100–200 and
     * other spans 50–150; then 200 > 150 and 100 > 50, so it holds.
     */
    public static boolean isFartherInDirection(int i, Rect rect, Rect other) {
        switch (i) {
            case 17:
                return (rect.right > other.right || rect.left >= other.right) && rect.left > other.left;
            case 33:
                return (rect.bottom > other.bottom || rect.top >= other.bottom) && rect.top > other.top;
            case 66:
                return (rect.left < other.left || rect.right <= other.left) && rect.right < other.right;
            case 130:
                return (rect.top < other.top || rect.bottom <= other.top) && rect.bottom < other.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gap along the direction from source's leading edge to other's near edge. Overlap clamps to
     * 0. Example going right: source.right 100, other.left 130 gives 30.
     */
    public static int getMajorAxisDistance(int direction, Rect source, Rect other) {
        int i;
        switch (direction) {
            case 17:
                i = source.left;
                return Math.max(0, i - other.right);
            case 33:
                i = other.bottom;
                return Math.max(0, source.top - i);
            case 66:
                i = other.left;
                return Math.max(0, i - source.right);
            case 130:
                i = source.bottom;
                return Math.max(0, other.top - i);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance between centres across the direction. Halves round down, e.g. a top of 0 with
     * height 10 and a top of 20 with height 7 give centres 5 and 23, so 18.
     */
    public static int getCenterDistance(int direction, Rect rect, Rect other) {
        switch (direction) {
            case 17:
            case 66:
                int top = rect.top;
                int height = rect.height() / 2;
                int top2 = other.top;
                return Math.abs((height + top) - (top2 + (other.height() / 2)));
            case 33:
            case 130:
                int left = rect.left;
                int width = rect.width() / 2;
                int left2 = other.left;
                return Math.abs((width + left) - (left2 + (other.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
