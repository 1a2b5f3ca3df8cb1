/*
 * Static Rect geometry for ranking focus candidates from a source rect in one of four directions.
 * isBetterCandidate first asks overlapsInDirection whether each rect shares the source's extent
 * across the direction. For up and down it then compares getMajorAxisDistance against how far the
 * other rect reaches. isFartherInDirection and getCenterDistance are separate measures, and every
 * method throws IllegalArgumentException for any other direction value.
 */
package app.core;

import android.graphics.Rect;

/**
 * Directional focus helpers. Directions are the View focus constants:
 * 17 = left, 33 = up, 66 = right, 130 = down.
 */
public abstract class FocusSearchUtil {
    /**
     * True when currentCandidate beats other as the next focus from source in this direction. That
     * needs currentCandidate to overlap source's beam and other not to. Unknown directions throw.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect currentCandidate, Rect other) {
        // Both overlap checks run first, so an unknown direction throws here, before any later
        // branch.
        boolean candidateOverlaps = overlapsInDirection(direction, source, currentCandidate);
        boolean otherOverlaps = overlapsInDirection(direction, source, other);
        boolean beats = false;
        // Only a lone overlapping candidate can win; if both rects overlap, or neither does, the
        // method returns false.
        if (!otherOverlaps && candidateOverlaps) {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        // If other does not lie wholly past source in this direction, the
                        // overlapping candidate wins outright.
                        if (source.bottom > other.top) {
                            return true;
                        }
                    } else if (source.right > other.left) {
                        return true;
                    }
                } else if (source.top < other.bottom) {
                    return true;
                }
            } else if (source.left < other.right) {
                return true;
            }
            // Only up and down reach the distance test; left and right go to the unconditional
            // true below.
            if (direction != 17 && direction != 66) {
                int candidateDistance = getMajorAxisDistance(direction, source, currentCandidate);
                int farEdge;
                int nearEdge;
                // For up and down, farEdge minus nearEdge is how far other reaches past source's
                // matching edge. Going up, source.top 100 and other.top 40 give 60.
                switch (direction) {
                    case 17:
                        farEdge = source.left;
                        nearEdge = other.left;
                        break;
                    case 33:
                        farEdge = source.top;
                        nearEdge = other.top;
                        break;
                    case 66:
                        farEdge = other.right;
                        nearEdge = source.right;
                        break;
                    case 130:
                        farEdge = other.bottom;
                        nearEdge = source.bottom;
                        break;
                    default:
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                // Example going down: source.bottom 100, candidate.top 120 gives distance 20.
                // other.bottom 150 gives 50, and 20 < 50, so the candidate wins. The floor of 1
                // lets a touching candidate (distance 0) win.
                if (candidateDistance < Math.max(1, farEdge - nearEdge)) {
                    beats = true;
                }
                return beats;
            }
            // For left and right, the overlapping candidate wins even when other lies wholly past
            // source, with no distance comparison.
            return true;
        }
        return false;
    }

    /**
     * Edges are compared strictly, so rects that only touch still overlap. Left (17) and right
     * (66) fall through to the vertical test at the end, while up and down test horizontal
     * extents. Going right, source top 100 bottom 200 and other top 200 bottom 260 give neither
     * 260 < 100 nor 200 > 200, so the result is true.
     */
    public static boolean overlapsInDirection(int direction, Rect source, Rect other) {
        boolean overlaps = true;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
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
            overlaps = false;
        }
        return overlaps;
    }

    /**
     * True when other lies in this direction from source. Example going left: source spans 100–200 and
     * other spans 50–150; then 200 > 150 and 100 > 50, so it holds.
     */
    public static boolean isFartherInDirection(int direction, Rect source, Rect other) {
        switch (direction) {
            case 17:
                // Other's left edge must be strictly left of source's, and its right edge must
                // either end before source's right or lie at or left of source's left.
                return (source.right > other.right || source.left >= other.right) && source.left > other.left;
            case 33:
                return (source.bottom > other.bottom || source.top >= other.bottom) && source.top > other.top;
            case 66:
                return (source.left < other.left || source.right <= other.left) && source.right < other.right;
            case 130:
                return (source.top < other.top || source.bottom <= other.top) && source.bottom < other.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gap between source's leading edge and other's facing edge, clamped at 0 so overlapping rects
     * read as touching. Going right, source.right 100 and other.left 130 give 30, while other.left
     * 90 gives 0.
     */
    public static int getMajorAxisDistance(int direction, Rect source, Rect other) {
        switch (direction) {
            case 17:
                return Math.max(0, source.left - other.right);
            case 33:
                return Math.max(0, source.top - other.bottom);
            case 66:
                return Math.max(0, other.left - source.right);
            case 130:
                return Math.max(0, other.top - source.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance between centers on the minor axis, using integer halves: vertical centers for left
     * and right, horizontal ones for up and down. Going left, source top 0 height 100 centers at
     * 50 and other top 70 height 20 centers at 80, giving 30.
     */
    public static int getCenterDistance(int direction, Rect source, Rect other) {
        switch (direction) {
            case 17:
            case 66:
                int top = source.top;
                int halfHeight = source.height() / 2;
                int otherTop = other.top;
                return Math.abs((halfHeight + top) - (otherTop + (other.height() / 2)));
            case 33:
            case 130:
                int left = source.left;
                int halfWidth = source.width() / 2;
                int otherLeft = other.left;
                return Math.abs((halfWidth + left) - (otherLeft + (other.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
