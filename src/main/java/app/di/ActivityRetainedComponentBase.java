package app.di;

/**
 * Base type that combines the two interfaces listed here.
 */
public abstract class ActivityRetainedComponentBase implements it.c_2.c_3, lt.a_2 {
}
