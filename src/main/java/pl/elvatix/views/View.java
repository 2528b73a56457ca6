package pl.elvatix.views;

/**
 * Base interface for views to have MVP pattern
 */
public interface View {
}
