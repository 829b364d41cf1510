/*
 * Holds the start, end and offset animations of a trim and relays their change notifications. The
 * constructor takes each one from the model, passes it to layer.g and subscribes to it. a() then
 * forwards to every listener added through addListener, in the order added; this is how
 * ShapeContent learns that a trim changed. A trim needs no other contents, so setContents does
 * nothing.
 */
package app.anim.content;

import java.util.ArrayList;
import java.util.List;

public final class TrimPath implements Content, d7.a_2.a_3 {
  public final d7.d_2 startAnimation;
  public final d7.d_2 endAnimation;
  public final d7.d_2 offsetAnimation;
  public final i7.s_2.a_2 type;
  public final boolean hidden;
  public final List<d7.a_2.a_3> listeners = new ArrayList<>();

  public TrimPath(j7.b_2 layer, i7.s_2 trimPath) {
    hidden = trimPath.f;
    type = trimPath.b;
    startAnimation = (d7.d_2) trimPath.c.a();
    endAnimation = (d7.d_2) trimPath.d.a();
    offsetAnimation = (d7.d_2) trimPath.e.a();

    layer.g(startAnimation);
    layer.g(endAnimation);
    layer.g(offsetAnimation);

    startAnimation.a(this);
    endAnimation.a(this);
    offsetAnimation.a(this);
  }

  @Override public void a() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).a();
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Do nothing.
  }

  public final void addListener(d7.a_2.a_3 listener) {
    listeners.add(listener);
  }

}
