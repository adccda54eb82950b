/*
 * Finds two bar patterns in a binary image, each given as a list of relative run widths. The start
 * pattern is scanned from the top-left, and the end pattern from where the start pattern ends. A
 * pattern is accepted on a row when its runs of alternating set and unset pixels match the ratios
 * closely enough. It is then traced down the image while its edges stay within a few pixels. The
 * corners of both patterns go into one eight-slot array of points.
 */
package barcode.detector;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PatternFinder {
    /**
     * These are result slots for the start pattern's corners, in the order scanForPattern returns
     * them: left and right end on the top row, then on the bottom row. colIndexOrder does the same
     * for the end pattern.
     */
    public static final int[] rowIndexOrder = {0, 4, 1, 5};
    public static final int[] colIndexOrder = {6, 2, 7, 3};
    /**
     * startRatios has eight runs summing to 17 units and endRatios nine summing to 18; both begin
     * with a set run.
     */
    public static final int[] startRatios = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] endRatios = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static int[] scanForRatio(BitMatrix bitMatrix, int startOffset, int columnRow, int limitOffset, int[] ratios, int[] counts) {
        // counts is reused by the caller across scans, so it is zeroed first; its length sets how
        // many runs are compared.
        Arrays.fill(counts, 0, counts.length, 0);
        int offset = startOffset;
        int errorCount = 0;
        // Step back over at most three set pixels before the start offset
        while (bitMatrix.get(offset, columnRow) && offset > 0) {
            if (errorCount >= 3) {
                break;
            }
            offset--;
            errorCount++;
        }
        int patternLength = ratios.length;
        int patternStartOffset = offset;
        int counterPosition = 0;
        // false means the current run is of set pixels, so every match starts on a set run. If the
        // first pixel is unset, counts[0] stays 0, and with these ratio tables that attempt cannot
        // pass.
        boolean isWhite = false;
        while (offset < limitOffset) {
            if (bitMatrix.get(offset, columnRow) != isWhite) {
                counts[counterPosition] = counts[counterPosition] + 1;
            } else {
                // The colour changed after the last run, so the full window is tested; offset is
                // now the first pixel after it.
                if (counterPosition == patternLength - 1) {
                    float variance = patternVariance(counts, ratios);
                    if (variance < 0.42f) {
                        return new int[]{patternStartOffset, offset};
                    }
                    // On a miss the window slides by one set and one unset run, so index 0 stays a
                    // set run. With eight runs, counts[2..7] move to [0..5], slots 6 and 7 are
                    // cleared, and the new run starts in slot 6.
                    patternStartOffset += counts[0] + counts[1];
                    System.arraycopy(counts, 2, counts, 0, counterPosition - 1);
                    counts[counterPosition - 1] = 0;
                    counts[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counts[counterPosition] = 1;
                isWhite = !isWhite;
            }
            offset++;
        }
        // A window that ends at the limit is still tested; here the end returned is the last
        // scanned pixel.
        if (counterPosition == patternLength - 1 && patternVariance(counts, ratios) < 0.42f) {
            return new int[]{patternStartOffset, offset - 1};
        }
        return null;
    }

    public static ResultPoint[] scanForPattern(BitMatrix bitMatrix, int maxHeight, int maxWidth, int startRow, int startColumn, int[] ratios) {
        boolean found;
        ResultPoint[] points = new ResultPoint[4];
        int[] counts = new int[ratios.length];
        int row = startRow;
        int[] range;
        while (true) {
            // Rows are sampled every fifth row until one matches, and the loop below then climbs
            // back to the first matching row.
            if (row >= maxHeight) {
                found = false;
                break;
            }
            range = scanForRatio(bitMatrix, startColumn, row, maxWidth, ratios, counts);
            if (range != null) {
                // Move up while the pattern is still found on the previous row
                while (row > 0) {
                    int[] newRange = scanForRatio(bitMatrix, startColumn, row - 1, maxWidth, ratios, counts);
                    if (newRange == null) {
                        break;
                    }
                    range = newRange;
                    row--;
                }
                points[0] = new ResultPoint(range[0], row);
                points[1] = new ResultPoint(range[1], row);
                found = true;
                break;
            }
            row += 5;
        }
        // If nothing matched, row is at least maxHeight and lastRow - row is 1, so the check below
        // nulls the points.
        int lastRow = row + 1;
        if (found) {
            range = new int[]{(int) points[0].getX(), (int) points[1].getX()};
            int badRows = 0;
            while (lastRow < maxHeight) {
                // Each lower row is searched from the last accepted left edge, and is accepted
                // only if both edges moved less than 5 pixels.
                int[] newRange = scanForRatio(bitMatrix, range[0], lastRow, maxWidth, ratios, counts);
                if (newRange != null && Math.abs(range[0] - newRange[0]) < 5 && Math.abs(range[1] - newRange[1]) < 5) {
                    range = newRange;
                    badRows = 0;
                } else {
                    // The trace stops on the 27th miss in a row, when badRows is already 26.
                    if (badRows > 25) {
                        break;
                    }
                    badRows++;
                }
                lastRow++;
            }
            // This steps back over the trailing misses plus the row that ended the loop, landing
            // on the last accepted row. Misses at r+1..r+26 and a break at r+27 give r+27 - 27 =
            // r.
            lastRow -= badRows + 1;
            points[2] = new ResultPoint(range[0], lastRow);
            points[3] = new ResultPoint(range[1], lastRow);
        }
        // The bottom row must lie at least 10 rows below the top row, or every point is dropped.
        if (lastRow - row < 10) {
            Arrays.fill(points, null);
        }
        return points;
    }

    public static ArrayList findFinderPatterns(BitMatrix bitMatrix) {
        ArrayList findings = new ArrayList();
        int maxHeight = bitMatrix.getHeight();
        // An image with no rows gives an empty list; otherwise the list holds at most one
        // eight-point array.
        if (maxHeight <= 0) {
            return findings;
        }
        int maxWidth = bitMatrix.getWidth();
        ResultPoint[] result = new ResultPoint[8];
        int[] patternSet = startRatios;
        int[] startOrder = rowIndexOrder;
        ResultPoint[] startPoints = scanForPattern(bitMatrix, maxHeight, maxWidth, 0, 0, patternSet);
        for (int i = 0; i < 4; i++) {
            result[startOrder[i]] = startPoints[i];
        }
        int startRow;
        int startColumn;
        // The end pattern is searched from the start pattern's top-right corner, or from the
        // origin when no start pattern was found.
        if (result[4] != null) {
            startColumn = (int) result[4].getX();
            startRow = (int) result[4].getY();
        } else {
            startRow = 0;
            startColumn = 0;
        }
        ResultPoint[] stopPoints = scanForPattern(bitMatrix, maxHeight, maxWidth, startRow, startColumn, endRatios);
        int[] stopOrder = colIndexOrder;
        for (int i = 0; i < 4; i++) {
            result[stopOrder[i]] = stopPoints[i];
        }
        // The array is kept if the start pattern's top-left or the end pattern's bottom-right
        // corner was found; other slots may still be null.
        if (result[0] != null || result[3] != null) {
            findings.add(result);
        }
        return findings;
    }

    public static float patternVariance(int[] counters, int[] pattern) {
        // The loop runs over the length of counters, so pattern must be at least as long.
        int length = counters.length;
        int total = 0;
        int patternTotal = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            patternTotal += pattern[i];
        }
        // Fewer pixels than pattern units cannot be scaled to the pattern, so the match is
        // rejected outright.
        if (total < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = ((float) total) / ((float) patternTotal);
        // Any single run off by more than 0.8 of a unit rejects the match; otherwise the summed
        // deviations are divided by the total pixel count.
        float maxIndividualVariance = 0.8f * unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < length; x++) {
            int counter = counters[x];
            float scaledPattern = ((float) pattern[x]) * unitBarWidth;
            float variance;
            if (counter > scaledPattern) {
                variance = counter - scaledPattern;
            } else {
                variance = scaledPattern - counter;
            }
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // With startRatios and counts 17,2,2,2,2,2,2,5 (34 pixels, unit 2), only the first and
        // last runs differ by 1. That gives 2 / 34 ≈ 0.059, well under the 0.42 used by
        // scanForRatio.
        return totalVariance / ((float) total);
    }
}
