package daltetia;

/**
 * Named by the activity component's base; nothing calls a member of it.
 */
public interface DalteTiaInjector {
}
