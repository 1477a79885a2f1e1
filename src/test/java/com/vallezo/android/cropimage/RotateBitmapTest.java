/*
 * Checks that RotateBitmap swaps width and height at quarter turns and that its rotate matrix
 * moves the bitmap's own rectangle onto the rotated bounds at the origin. A null bitmap is
 * expected to give zero size and an identity matrix.
 */
package com.vallezo.android.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotateBitmapTest {

    /**
     * Maps the unrotated rectangle (0, 0, width, height) through the rotate matrix, so the result
     * shows where the rotated image lands. For example, a 201 by 100 bitmap at 90 degrees should
     * land on (0, 0, 100, 201).
     */
    private static RectF mapped(RotateBitmap rotateBitmap) {
        Bitmap bitmap = rotateBitmap.getBitmap();
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        rotateBitmap.getRotateMatrix().mapRect(rect);
        return rect;
    }

    @Test
    public void rotatedSizeAndMatrixAtRightAngles() {
        Bitmap bitmap = Bitmap.createBitmap(201, 100, Bitmap.Config.ARGB_8888);
        // Each row holds degrees, the expected width and the expected height. The odd width of 201
        // keeps a swapped size distinct from the unswapped one.
        int[][] expected = {{0, 201, 100}, {90, 100, 201}, {180, 201, 100}, {270, 100, 201}};
        for (int[] row : expected) {
            RotateBitmap rotateBitmap = new RotateBitmap(bitmap, row[0]);
            assertEquals(row[1], rotateBitmap.getRotatedWidth());
            assertEquals(row[2], rotateBitmap.getRotatedHeight());
            // The rotated image fills exactly its rotated bounds.
            assertEquals(new RectF(0, 0, row[1], row[2]), mapped(rotateBitmap));
        }
        // At zero degrees the matrix must be the identity, not merely one that maps the rectangle
        // onto itself.
        assertTrue(new RotateBitmap(bitmap, 0).getRotateMatrix().isIdentity());
    }

    @Test
    public void nullBitmapHasNoSizeAndIdentityMatrix() {
        RotateBitmap rotateBitmap = new RotateBitmap(null, 90);
        assertEquals(0, rotateBitmap.getRotatedWidth());
        assertEquals(0, rotateBitmap.getRotatedHeight());
        // A freshly built Matrix is the identity, so this checks that nothing was applied for the
        // null bitmap.
        assertEquals(new Matrix(), rotateBitmap.getRotateMatrix());
    }
}
