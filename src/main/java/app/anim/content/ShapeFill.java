/*
 * Fills a shape with a color driven by an animation, optionally passed through a color filter that
 * a callback supplies. The constructor hands cap, join and other values from the model to
 * PaintContent, then subscribes to the color animation and passes it to layer.g. setValueCallback
 * routes two property keys: f0_2.b goes to the color animation, and f0_2.K replaces the
 * color-filter animation. draw sets the paint's color and filter, then delegates to
 * PaintContent.draw.
 */
package app.anim.content;

import a7.b0_2;
import a7.f0_2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public final class ShapeFill extends PaintContent {
  public final j7.b_2 layer;
  public final boolean hidden;
  public final String shapeName;
  public final d7.g_2 colorAnimation;
  public d7.p_2 colorFilterAnimation;

  public ShapeFill(b0_2 lottieDrawable, j7.b_2 layer, i7.r_2 stroke) {
    super(lottieDrawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(),
        stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);

    this.layer = layer;
    shapeName = stroke.a_5;
    hidden = stroke.j;

    colorAnimation = (d7.g_2) stroke.d.a();
    colorAnimation.a(this);
    layer.g(colorAnimation);
  }


  @Override public <T> void setValueCallback(T property,
      o7.c_2<T> callback) {
    super.setValueCallback(property, callback);

    if (property == f0_2.b) {
      colorAnimation.k(callback);
    } else if (property == f0_2.K) {
      // Any previous filter animation goes to layer.s before the field is replaced; a null
      // callback leaves no filter animation.
      if (colorFilterAnimation != null) {
        layer.s(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new d7.p_2<>(callback, null);
        colorFilterAnimation.a(this);
        layer.g(colorFilterAnimation);
      }
    }
  }


  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Hidden fills draw nothing and skip even the paint updates.
    if (hidden) {
      return;
    }

    d7.b_2 colorKeyframes = (d7.b_2) colorAnimation;
    paint.setColor(colorKeyframes.l(colorKeyframes.b(), colorKeyframes.d()));
    // The paint's filter is only updated while a filter animation exists.
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.f());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return shapeName;
  }
}
