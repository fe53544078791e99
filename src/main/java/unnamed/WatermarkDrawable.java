/*
 * Drawable that tiles its text across the bounds in staggered rows, rotated by angle, in the given
 * color and text size. It draws nothing while text is null or empty.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public final class WatermarkDrawable extends Drawable {

	public final Paint paint = new Paint();

	public final WatermarkSettings owner;
	public String text;
	public float angle;
	public int color;
	public float textSize;

	public WatermarkDrawable(WatermarkSettings owner) {
		this.owner = owner;
	}

	@Override
	public final void draw(Canvas canvas) {
		if (TextUtils.isEmpty(this.text)) {
			return;
		}
		// This is the diagonal from the origin, and it spaces the rows: right 300 and bottom 400
		// give 500, so a row falls every 50 px.
		int maxDim = (int) Math.sqrt(this.getBounds().right * this.getBounds().right + this.getBounds().bottom * this.getBounds().bottom);

		Paint paint = this.paint;
		paint.setColor(this.color);
		// Converts textSize from scaled pixels with the system density and rounds to nearest, so
		// 14 at density 2 gives 28.
		paint.setTextSize((int) (this.textSize * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
		paint.setAntiAlias(true);
		float textWidth = paint.measureText(this.text);
		canvas.drawColor(Color.TRANSPARENT);
		canvas.save();
		canvas.rotate(this.angle);

		int rowIdx = 0;

		// rows are staggered by one text width so the tiles alternate
		for (int yPos = maxDim / 10; maxDim / 10 > 0 && yPos <= maxDim; ++rowIdx, yPos += maxDim / 10) {
			// Each row starts one bounds width left of the origin, with odd rows shifted one text
			// width.
			float xStart = -this.getBounds().right + (float) (rowIdx % 2) * textWidth;

			while (xStart < this.getBounds().right) {
				canvas.drawText(this.text, xStart, (float) yPos, paint);
				xStart += textWidth * 2.0f;
			}
		}

		canvas.restore();
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final void setAlpha(int alpha) {
		// Alpha requests are ignored; only the alpha in color applies.
		return;
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
	}
}
