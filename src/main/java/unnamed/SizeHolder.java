/*
 * Mutable holder for a width, height and ratio; the full constructor takes them in the order
 * width, ratio, height.
 */
package unnamed;

public final class SizeHolder {
    public float ratio;
    public int width;
    public int height;

    public SizeHolder(int width, float ratio, int height) {
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    public SizeHolder() {
    }
}
