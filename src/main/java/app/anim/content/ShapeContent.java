/*
 * Builds the path for a shape and keeps it until a change notification clears the cache. The
 * constructor subscribes this object to the path animation taken from the data. A call to a() then
 * drops the cached path and calls invalidateSelf on the drawable. setContents must run before
 * getPath, so that trim paths and modifiers are wired in first. getPath then copies the
 * animation's current path, sets even-odd fill and applies the trims.
 */
package app.anim.content;

import a7.b0_2;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements PathContent, d7.a_2.a_3 {
  public final b0_2 drawable;
  public final boolean hidden;
  public final d7.k_2 pathAnimation;
  public final Path path = new Path();
  public final PathTrimmer trimmer = new PathTrimmer();

  /**
   * True once getPath has built path; a() clears it so the next getPath rebuilds.
   */
  public boolean pathCached;

  public ShapeContent(
      b0_2 drawable, j7.b_2 layer, i7.q_2 data) {
    hidden = data.d;
    this.drawable = drawable;
    pathAnimation = data.c.g();
    layer.g(pathAnimation);
    pathAnimation.a(this);
  }

  @Override public void a() {
    pathCached = false;
    drawable.invalidateSelf();
  }

  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    List<ShapeModifierContent> modifiers = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only SIMULTANEOUSLY trims go to the trimmer, and this object subscribes to each so a trim
      // change also clears the cache; other trim types are ignored here.
      if (content instanceof TrimPath && ((TrimPath) content).type == i7.s_2.a_2.SIMULTANEOUSLY) {
        TrimPath tp = (TrimPath) content;
        trimmer.addTrimPath(tp);
        tp.addListener(this);
      } else if (content instanceof ShapeModifierContent) {
        if (modifiers == null) {
          modifiers = new ArrayList<>();
        }
        modifiers.add((ShapeModifierContent) content);
      }
    }
    // Stays null, not an empty list, when no modifier precedes this content.
    pathAnimation.k = modifiers;
  }

  @Override public Path getPath() {
    if (pathCached) {
      return path;
    }

    path.reset();

    // A hidden shape caches the just-reset empty path, so later calls return it without work.
    if (hidden) {
      pathCached = true;
      return path;
    }

    Path modifiedPath = (Path) pathAnimation.f();
    // When no path is available the empty path is returned but pathCached stays false, so the next
    // call tries again.
    if (modifiedPath == null) {
      return path;
    }

    path.set(modifiedPath);
    path.setFillType(Path.FillType.EVEN_ODD);

    trimmer.applyTrimPath(path);

    pathCached = true;
    return path;
  }
}
