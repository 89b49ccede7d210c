/*
 * Flood-fills a connected region of a bitmap's pixel array with one colour, then can shade the
 * unfilled pixels bordering that region. A bitmap is loaded into the int array pixels in one of
 * two ways: copyImage loads a new RGB_565 copy, and useImage loads the bitmap itself. floodFill
 * seeds from one pixel and fills whole horizontal runs with linearFill, queueing each run. It then
 * scans the rows above and below every dequeued run for matching pixels until the queue empties,
 * and finally writes pixels back into image. pixelsChecked records which pixels were filled, so
 * the anti-alias passes must run after floodFill on the same image.
 */
package com.solvenix.dogefut22.custombadge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.Queue;

public class QueueLinearFloodFiller {
    protected Bitmap image = null;
    /**
     * Per-channel tolerance for red, green and blue; a pixel matches when each channel lies within
     * plus or minus this amount of startColor.
     */
    protected int[] tolerance = new int[]{0, 0, 0};
    protected int width = 0;
    protected int height = 0;
    protected int[] pixels = null;
    protected int fillColor = 0;
    protected int[] startColor = new int[]{0, 0, 0};
    /**
     * One flag per pixel, set when linearFill paints it; it stops runs from being refilled and
     * marks the region for the anti-alias passes. Allocated by prepare.
     */
    protected boolean[] pixelsChecked;
    /**
     * FIFO of filled runs whose rows above and below still have to be scanned.
     */
    protected Queue<FloodFillRange> ranges;

    public QueueLinearFloodFiller(Bitmap argImage) {
        this.copyImage(argImage);
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public Bitmap getImage() {
        return this.image;
    }

    /**
     * Drawing onto a new RGB_565 bitmap leaves argImage unchanged but reduces colours to 5-6-5
     * bits, so matching is done against the reduced values.
     */
    public void copyImage(Bitmap argImage) {
        this.width = argImage.getWidth();
        this.height = argImage.getHeight();
        this.image = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(this.image);
        canvas.drawBitmap(argImage, 0.0F, 0.0F, null);
        this.pixels = new int[this.width * this.height];
        this.image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Called at the start of each floodFill so the flags and the queue start empty for that fill.
     */
    protected void prepare() {
        this.pixelsChecked = new boolean[this.pixels.length];
        this.ranges = new LinkedList<>();
    }

    /**
     * floodFill overwrites startColor from the seed pixel, so a target set here only lasts until
     * the next floodFill; antiAliasPixel reads it.
     */
    public void setTargetColor(int targetColor) {
        this.startColor[0] = Color.red(targetColor);
        this.startColor[1] = Color.green(targetColor);
        this.startColor[2] = Color.blue(targetColor);
    }

    public int[] getTolerance() {
        return this.tolerance;
    }

    public void setTolerance(int[] tolerance) {
        this.tolerance = tolerance;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = new int[]{tolerance, tolerance, tolerance};
    }

    public void floodFill(int x, int y) {
        this.prepare();
        // The seed's own colour becomes the match colour, so the seed always matches and
        // linearFill can paint it untested. x and y must lie inside the image.
        int startColor = this.pixels[x + this.width * y];
        this.startColor[0] = startColor >> 16 & 255;
        this.startColor[1] = startColor >> 8 & 255;
        this.startColor[2] = startColor & 255;
        this.linearFill(x, y);

        while (this.ranges.size() > 0) {
            FloodFillRange range = this.ranges.remove();
            // On row 0 upPxIdx is negative, but the range.Y > 0 test runs first so it is never
            // read; the same holds for downPxIdx past the last row.
            int upPxIdx = this.width * (range.Y - 1) + range.startX;
            int downPxIdx = this.width * (range.Y + 1) + range.startX;
            int upY = range.Y - 1;
            int downY = range.Y + 1;

            // Each pixel of the run is tested above and below; a match starts a new run through
            // linearFill, which marks its pixels checked so later iterations over this run skip
            // them.
            for (int i = range.startX; i <= range.endX; ++i) {
                if (range.Y > 0 && !this.pixelsChecked[upPxIdx] && this.checkPixel(upPxIdx)) {
                    this.linearFill(i, upY);
                }

                if (range.Y < this.height - 1 && !this.pixelsChecked[downPxIdx] && this.checkPixel(downPxIdx)) {
                    this.linearFill(i, downY);
                }

                ++downPxIdx;
                ++upPxIdx;
            }
        }

        // The filled result reaches the bitmap only here.
        this.image.setPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Paints leftward from x, then rightward, while pixels are unchecked and match, and queues the
     * inclusive run. For seed x=5 where x=2 fails, the left loop paints 5, 4, 3 and stops with
     * lFillLoc 2, and the increment makes the start 3. The first pass of each do loop paints x
     * without testing it, so callers must test x first.
     */
    protected void linearFill(int x, int y) {
        int lFillLoc = x;
        int pxIdx = this.width * y + x;

        do {
            this.pixels[pxIdx] = this.fillColor;
            this.pixelsChecked[pxIdx] = true;
            --lFillLoc;
            --pxIdx;
        } while (lFillLoc >= 0 && !this.pixelsChecked[pxIdx] && this.checkPixel(pxIdx));

        ++lFillLoc;
        int rFillLoc = x;
        pxIdx = this.width * y + x;

        do {
            this.pixels[pxIdx] = this.fillColor;
            this.pixelsChecked[pxIdx] = true;
            ++rFillLoc;
            ++pxIdx;
        } while (rFillLoc < this.width && !this.pixelsChecked[pxIdx] && this.checkPixel(pxIdx));

        // The right loop stops one past the last painted pixel, or at width, hence the decrement.
        --rFillLoc;
        FloodFillRange r = new FloodFillRange(lFillLoc, rFillLoc, y);
        this.ranges.offer(r);
    }

    /**
     * Inclusive per-channel window: with a start red of 100 and tolerance 10, reds from 90 to 110
     * pass.
     */
    protected boolean checkPixel(int px) {
        int red = this.pixels[px] >>> 16 & 255;
        int green = this.pixels[px] >>> 8 & 255;
        int blue = this.pixels[px] & 255;
        return red >= this.startColor[0] - this.tolerance[0] && red <= this.startColor[0] + this.tolerance[0] && green >= this.startColor[1] - this.tolerance[1] && green <= this.startColor[1] + this.tolerance[1] && blue >= this.startColor[2] - this.tolerance[2] && blue <= this.startColor[2] + this.tolerance[2];
    }

    public int getFillColor() {
        return this.fillColor;
    }

    /**
     * Unlike copyImage, the bitmap is kept as given, so floodFill's setPixels writes into the
     * caller's bitmap.
     */
    public void useImage(Bitmap argImage) {
        this.width = argImage.getWidth();
        this.height = argImage.getHeight();
        this.image = argImage;
        this.pixels = new int[(this.width) * (this.height)];
        // Pixels are read from offset (0,0), so the array lines up with the bitmap.
        this.image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Skips the outermost rows and columns so all eight neighbour indexes stay inside the array. i
     * tracks x + width*y and advances together with x at the end of each step. Needs pixelsChecked
     * from a prior floodFill.
     */
    public void antiAliasFillOutlineFaster() {
        for (int y = 1; y < this.height - 1; ++y) {
            int i = 1 + this.width * y;

            for (int x = 1; x < this.width - 1; ++i) {
                if (!this.pixelsChecked[i] && (this.pixelsChecked[i - 1] || this.pixelsChecked[i + 1] || this.pixelsChecked[i - this.width - 1] || this.pixelsChecked[i - this.width] || this.pixelsChecked[i - this.width + 1] || this.pixelsChecked[i + this.width - 1] || this.pixelsChecked[i + this.width] || this.pixelsChecked[i + this.width + 1])) {
                    this.antiAliasPixel(x, y);
                }

                ++x;
            }
        }

    }

    /**
     * Coordinates outside the image count as unfilled.
     */
    public boolean isFilled(int x, int y) {
        return x >= 0 && y >= 0 && x < this.width && y < this.height ? this.pixelsChecked[this.width * y + x] : false;
    }

    public boolean isNeighbourFilled(int x, int y) {
        for (int xOff = -1; xOff <= 1; ++xOff) {
            for (int yOff = -1; yOff <= 1; ++yOff) {
                if (xOff != 0 && yOff != 0 && this.isFilled(x + xOff, y + yOff)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Covers every pixel including the borders, using the bounds-checked isFilled instead of raw
     * array indexes.
     */
    public void antiAliasFillOutline() {
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                if (!this.isFilled(x, y) && this.isNeighbourFilled(x, y)) {
                    this.antiAliasPixel(x, y);
                }
            }
        }

    }

    public void antiAliasPixel(int x, int y) {
        int pixel = this.pixels[x + y * this.width];
        int red = this.fillColor >>> 16 & 255;
        int green = this.fillColor >>> 8 & 255;
        int blue = this.fillColor & 255;
        // Strength scales the pixel's brightness against the start colour's channel sum, times
        // 256; for example a sum of 300 against 600 gives 128, half of fillColor. A start colour
        // of pure black uses a divisor of 1.
        int strength = ((pixel >>> 16 & 255) + (pixel >>> 8 & 255) + (pixel & 255)) * 256 / Math.max(1, this.startColor[0] + this.startColor[1] + this.startColor[2]);

        // Capped at 256 so a pixel brighter than the start colour yields the full fill colour
        // instead of overflowing a channel.
        strength = strength <= 256 ? strength : 256;
        // Alpha is forced opaque; each fill channel is multiplied by strength and shifted right by
        // 8, so with strength 128 a red of 200 becomes 100.
        this.pixels[x + y * this.width] = -16777216 | red * strength >> 8 << 16 | green * strength >> 8 << 8 | blue * strength >> 8;
    }

    /**
     * A filled run on row Y, from startX to endX inclusive.
     */
    protected static class FloodFillRange {
        public int startX;
        public int endX;
        public int Y;

        public FloodFillRange(int startX, int endX, int y) {
            this.startX = startX;
            this.endX = endX;
            this.Y = y;
        }
    }
}
