package app.stage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import render.SwitchInvoker;

/**
 * SelectionHandle - Draws selection handle icons on a canvas.
 *
 * The handle size is compensated for the zoom level so that handles keep a
 * consistent screen-space size.
 */
public final class SelectionHandle {
   public final SwitchInvoker callbacks;

   // Handle drawing parameters
   private final int handleRadius = 32;
   /**
    * Half the icon's side: bounds run from -24 to 24, so the 48-unit icon sits inside the 64-unit
    * circle of radius 32.
    */
   private final int handleSize = 24;

   // Tint color for handle icons
   public int color;

   // Icon drawables for visual handle representation
   public Drawable startIcon;
   public Drawable endIcon;

   // Fill background paint for handle circle
   public final Paint fillPaint;

   // Stroke paint for selection indicator
   public final Paint strokePaint;

   public final RectF bounds;

   public StageElement shape;

   public final RectF innerBounds;

   // Scratch rects of the corner hit test: the shape's frame and one corner's touch area.
   public final RectF frameRect = new RectF();
   public final RectF handleRect = new RectF();

   public HitResult anchor;

   // Scaling factor to maintain consistent visual size across zoom levels
   public float scale;

    public SelectionHandle(SwitchInvoker callbacks) {
        this.callbacks = callbacks;
        // Default tint. It is applied with SRC_IN, so it replaces the icon's own colors.
        this.color = -16777216;

      this.bounds = new RectF();

      // Stroke paint for shape border
      Paint strokePaint = new Paint();
      strokePaint.setColor(-5056);
      strokePaint.setStrokeWidth(4.0F);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setAntiAlias(true);
      this.strokePaint = strokePaint;

      // Fill paint for handle circle background
      Paint fillPaint = new Paint();
      fillPaint.setColor(-5056);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
      this.fillPaint = fillPaint;

      this.innerBounds = new RectF();

      // Debug paint (green), not kept
      Paint debugRectPaint = new Paint();
      debugRectPaint.setColor(-16711936); // Green
      debugRectPaint.setStrokeWidth(1.0F);

      // Debug paint (yellow), not kept
      Paint debugRectPaint1 = new Paint();
      debugRectPaint1.setColor(-256); // Yellow
      debugRectPaint1.setStrokeWidth(1.0F);

      // Default scale factor
      this.scale = 1.0F;
   }

   /**
    * Draw individual handle icon with specified opacity.
    *
    * Renders the handle as a filled circle with the tinted icon on top,
    * applying the given alpha and compensating for the zoom level.
    */
   public final void drawHandle(Drawable icon, Canvas canvas, RectF rect, int alpha, float zoom) {
      // Translate to the handle center
      canvas.save();
      // Only the rect's center is used; its size never affects the handle's size.
      canvas.translate(rect.centerX(), rect.centerY());

      // Apply zoom compensation to maintain consistent screen-space size
      float adjustedScale = 1 / zoom * this.scale;
      canvas.scale(adjustedScale, adjustedScale);

      // Draw circular background for the icon
      canvas.drawCircle(0.0F, 0.0F, (float)this.handleRadius, this.fillPaint);

      // Apply opacity to action icon and draw centered
      Drawable actionIcon = icon;
      // These calls change the Drawable itself, so alpha, bounds and tint stay on it after this
      // method returns.
      actionIcon.setAlpha(alpha);
      int iconEnd = -this.handleSize;
      actionIcon.setBounds(iconEnd, iconEnd,
              this.handleSize, this.handleSize);

      // Tint the icon with the handle color
      actionIcon.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_IN));
      actionIcon.draw(canvas);

      canvas.restore();
   }
}
