/*
 * Abstract overlay-creator stub that hands AdapterStubBase null instead of an interface name.
 */
package ads.binder;

public abstract class BinderStubBase extends AdapterStubBase implements OverlayCreator {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BinderStubBase() {
        super(null);
    }
}
