package com.pelvavik.engine;

/**
 * A handler that takes nothing and returns nothing: the type of the app's () -> ... lambdas.
 */
public interface ActionVoid {
    void Invoke();
}
