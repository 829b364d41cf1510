package models;

/**
 * Provides nothing the application component reads; built only because the component takes it.
 */
public final class ModelModule {
}
